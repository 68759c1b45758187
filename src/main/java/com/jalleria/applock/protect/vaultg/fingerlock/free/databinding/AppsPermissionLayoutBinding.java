/*
 * Wraps apps_permission_layout: inflate builds the tree, and bind resolves imgAllow and the four
 * text views in a fixed order. The private constructor receives them only once all five are found,
 * so every field of a built binding is non-null.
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
 * Typed references to the views of apps_permission_layout that the code uses, under a ConstraintLayout root.
 */
public final class AppsPermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAllow;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvMassage;

  @NonNull
  public final TextView tvUsageData;

  @NonNull
  public final TextView tvValues;

  private AppsPermissionLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAllow, @NonNull TextView tvAllow, @NonNull TextView tvMassage, @NonNull TextView tvUsageData, @NonNull TextView tvValues) {
    this.rootView = rootView;
    this.imgAllow = imgAllow;
    this.tvAllow = tvAllow;
    this.tvMassage = tvMassage;
    this.tvUsageData = tvUsageData;
    this.tvValues = tvValues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the new view parent-based layout params while
    // returning the layout root itself; the optional addView then attaches it, and a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.apps_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsPermissionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break names the view that failed; lookups stop at
    // the first miss, so if tv_massage and tv_values are both absent only tv_massage is reported.
    missingId: {
      id = R.id.img_allow;
      ImageView imgAllow = ViewBindings.findChildViewById(rootView, id);
      if (imgAllow == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_massage;
      TextView tvMassage = ViewBindings.findChildViewById(rootView, id);
      if (tvMassage == null) {
        break missingId;
      }

      id = R.id.tv_usage_data;
      TextView tvUsageData = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageData == null) {
        break missingId;
      }

      id = R.id.tv_values;
      TextView tvValues = ViewBindings.findChildViewById(rootView, id);
      if (tvValues == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new AppsPermissionLayoutBinding((ConstraintLayout) rootView, imgAllow, tvAllow, tvMassage, tvUsageData, tvValues);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
