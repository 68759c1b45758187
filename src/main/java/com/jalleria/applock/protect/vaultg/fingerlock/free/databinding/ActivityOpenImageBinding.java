/*
 * Binds the activity_open_image layout, which holds an included sub-layout found at back and a
 * zoomable image view. Either inflate method ends in bind, which finds both children by id and
 * throws, naming the first missing one, if either is absent.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jsibbold.zoomage.ZoomageView;

public final class ActivityOpenImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the child found at back in its own binding, so that sub-layout's views are reached
   * through this object.
   */
  @NonNull
  public final LayoutBackBinding back;

  @NonNull
  public final ZoomageView image;

  private ActivityOpenImageBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutBackBinding back,
      @NonNull ZoomageView image) {
    this.rootView = rootView;
    this.back = back;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true it is added by hand, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_open_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and may throw its own
      // missing-view error before image is looked up.
      LayoutBackBinding binding_back = LayoutBackBinding.bind(back);

      id = R.id.image;
      ZoomageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ActivityOpenImageBinding((ConstraintLayout) rootView, binding_back, image);
    }
    // id still holds whichever lookup failed, so the message names either back or image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
