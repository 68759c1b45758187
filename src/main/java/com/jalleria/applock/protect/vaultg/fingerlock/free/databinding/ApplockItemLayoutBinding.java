/*
 * Builds the binding for applock_item_layout: inflate creates the view tree unattached and
 * optionally adds it to a parent, then bind looks up each required child by id and fails with the
 * name of the first one missing. The binding holds only these references and the root, with no
 * other state.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

/**
 * Typed references to the views of applock_item_layout that the code uses, under a ConstraintLayout root.
 */
public final class ApplockItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appPackgeName;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ConstraintLayout lockParent;

  private ApplockItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon, @NonNull TextView appPackgeName, @NonNull ImageView ivLock, @NonNull ConstraintLayout lockParent) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appPackgeName = appPackgeName;
    this.ivLock = ivLock;
    this.lockParent = lockParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplockItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplockItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs, while parent still supplies layout params; when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.applock_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplockItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the failure exit: a failed lookup breaks out with id still holding the
    // id just tried, so with app_icon present and app_packge_name absent the message names
    // app_packge_name.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_packge_name;
      TextView appPackgeName = ViewBindings.findChildViewById(rootView, id);
      if (appPackgeName == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.lock_parent;
      ConstraintLayout lockParent = ViewBindings.findChildViewById(rootView, id);
      if (lockParent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ApplockItemLayoutBinding((ConstraintLayout) rootView, appIcon, appPackgeName, ivLock, lockParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
