/*
 * Binds the layout_slider_app_locker resource: the root ConstraintLayout, a top section, next and
 * title text views, and three plain Views. The root fills two fields, rootView and collageMaker,
 * because bind casts the root for collageMaker instead of searching for it. The other six children
 * are looked up in order, and the first absent id is reported in a NullPointerException.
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

public final class LayoutSliderAppLockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; it is never found by id.
   */
  @NonNull
  public final ConstraintLayout collageMaker;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private LayoutSliderAppLockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout collageMaker, @NonNull ConstraintLayout layoutTop,
      @NonNull TextView tvNext, @NonNull TextView tvTitle, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.collageMaker = collageMaker;
    this.layoutTop = layoutTop;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSliderAppLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSliderAppLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when attachToParent is true, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.layout_slider_app_locker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSliderAppLockerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    ConstraintLayout collageMaker = (ConstraintLayout) rootView;

    // Declared after the root cast because the root needs no lookup. A non-ConstraintLayout root
    // fails with ClassCastException before any child is checked.
    int id;
    // For example, if only view3 is absent, five lookups succeed, id ends at R.id.view3, and the
    // message names that resource.
    missingId: {
      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 to view3 are typed as plain View, so any view class with these ids is accepted.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast again here; the result is the same object already held in collageMaker.
      return new LayoutSliderAppLockerBinding((ConstraintLayout) rootView, collageMaker, layoutTop,
          tvNext, tvTitle, view1, view2, view3);
    }
    // Only reached through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
