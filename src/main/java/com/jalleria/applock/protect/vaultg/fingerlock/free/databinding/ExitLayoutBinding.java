/*
 * Binds the exit_layout layout to four typed fields: a FrameLayout, a Guideline and two TextViews.
 * inflate creates the view tree and passes its root to bind. bind checks each required child in
 * order and constructs the object only when none is missing. Otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class ExitLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameBanner;

  /**
   * A ConstraintLayout helper that positions other views and is not drawn itself, yet bind still
   * requires it to exist.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tMassage;

  @NonNull
  public final TextView tvExit;

  private ExitLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameBanner,
      @NonNull Guideline guideline, @NonNull TextView tMassage, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.frameBanner = frameBanner;
    this.guideline = guideline;
    this.tMassage = tMassage;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back unattached and without layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned View is the layout root. Attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.exit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are missing, the error names the earliest
      // one, starting with frameBanner.
      id = R.id.frameBanner;
      FrameLayout frameBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBanner == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tMassage;
      TextView tMassage = ViewBindings.findChildViewById(rootView, id);
      if (tMassage == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // Requires the exit_layout root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after all lookups pass.
      return new ExitLayoutBinding((ConstraintLayout) rootView, frameBanner, guideline, tMassage,
          tvExit);
    }
    // Example: with guideline absent, id still holds R.id.guideline, so the message ends in
    // ":id/guideline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
