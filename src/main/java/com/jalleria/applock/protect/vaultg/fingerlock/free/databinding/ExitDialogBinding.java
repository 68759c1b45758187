/*
 * Wraps the exit_dialog layout so callers reach its nine child views as typed final fields. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child in a fixed order and calls the private constructor only when all of them are present.
 * Otherwise it throws, and no object is created. The loadNative field is a nested binding, built
 * from an included subview rather than held as a plain view.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class ExitDialogBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so exit_dialog must use that type at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView Icon;

  @NonNull
  public final ConstraintLayout layoutExit;

  /**
   * A nested binding over the view with id load_native, giving typed access to the views inside
   * that include.
   */
  @NonNull
  public final SmallNativeLayoutBinding loadNative;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tMassage;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvExitMassage;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView Icon,
      @NonNull ConstraintLayout layoutExit, @NonNull SmallNativeLayoutBinding loadNative,
      @NonNull RatingBar ratingBar, @NonNull TextView tMassage, @NonNull TextView tvExit,
      @NonNull TextView tvExitMassage, @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.Icon = Icon;
    this.layoutExit = layoutExit;
    this.loadNative = loadNative;
    this.ratingBar = ratingBar;
    this.tMassage = tMassage;
    this.tvExit = tvExit;
    this.tvExitMassage = tvExitMassage;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment returns a detached root that has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachment is requested, so the layout root, not the parent, is
    // what bind receives.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found.
      id = R.id.Icon;
      ImageView Icon = ViewBindings.findChildViewById(rootView, id);
      if (Icon == null) {
        break missingId;
      }

      id = R.id.layoutExit;
      ConstraintLayout layoutExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutExit == null) {
        break missingId;
      }

      id = R.id.load_native;
      // Kept as a plain View because it is only handed to SmallNativeLayoutBinding.bind below,
      // before ratingBar and the later views are looked up.
      View load_native = ViewBindings.findChildViewById(rootView, id);
      if (load_native == null) {
        break missingId;
      }
      SmallNativeLayoutBinding loadNative = SmallNativeLayoutBinding.bind(load_native);

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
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

      id = R.id.tvExitMassage;
      TextView tvExitMassage = ViewBindings.findChildViewById(rootView, id);
      if (tvExitMassage == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ExitDialogBinding((ConstraintLayout) rootView, Icon, layoutExit, loadNative,
          ratingBar, tMassage, tvExit, tvExitMassage, tvNo, tvYes);
    }
    // Converts the numeric id into its full resource name. For example, a missing tvYes yields
    // "Missing required view with ID: <package>:id/tvYes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
