/*
 * Wraps layout_slider_unlocked_method: bind looks up tvNext and tvTitle among the root's children
 * and exposes the root twice, as getRoot() and as the unlocked field.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

/**
 * Typed references to the views of layout_slider_unlocked_method that the code uses, under a ConstraintLayout root.
 */
public final class LayoutSliderUnlockedMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as rootView, not a separate child, so changes made through either reference affect
   * the one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout unlocked;

  private LayoutSliderUnlockedMethodBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNext, @NonNull TextView tvTitle, @NonNull ConstraintLayout unlocked) {
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.unlocked = unlocked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSliderUnlockedMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSliderUnlockedMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_slider_unlocked_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSliderUnlockedMethodBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups run: findChildViewById searches the root's children and would not match the
    // root itself, so unlocked is filled from the root directly instead of being searched for.
    missingId: {
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast twice because both fields share it; a root of another type throws
      // ClassCastException before any binding is built.
      return new LayoutSliderUnlockedMethodBinding((ConstraintLayout) rootView, tvNext, tvTitle, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
