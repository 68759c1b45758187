/*
 * Binds the folders_dialog layout to typed fields: an inner ConstraintLayout, one EditText and
 * four TextViews. The inflate overloads build the view tree and delegate to bind. bind verifies
 * the six children in a fixed order before calling the private constructor. If any child is
 * absent, it throws NullPointerException with that child's resource name, and no binding exists.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class FoldersDialogBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so folders_dialog must use that type at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout found by id, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout below;

  /**
   * The only editable view in this binding. The field holds the view, so its text is read from it
   * when needed.
   */
  @NonNull
  public final EditText edtEnterName;

  @NonNull
  public final TextView enterName;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances are made only by bind, after every argument has been checked against
   * null.
   */
  private FoldersDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout below,
      @NonNull EditText edtEnterName, @NonNull TextView enterName, @NonNull TextView fileName,
      @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.below = below;
    this.edtEnterName = edtEnterName;
    this.enterName = enterName;
    this.fileName = fileName;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoldersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment return a detached root with no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoldersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned View is the root that bind expects. Attachment is handled
    // separately below.
    View root = inflater.inflate(R.layout.folders_dialog, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoldersDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Children are checked in this order, so when both below and tv_save are missing, the error
      // names below.
      id = R.id.below;
      ConstraintLayout below = ViewBindings.findChildViewById(rootView, id);
      if (below == null) {
        break missingId;
      }

      id = R.id.edt_enter_name;
      EditText edtEnterName = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterName == null) {
        break missingId;
      }

      id = R.id.enter_name;
      TextView enterName = ViewBindings.findChildViewById(rootView, id);
      if (enterName == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FoldersDialogBinding((ConstraintLayout) rootView, below, edtEnterName, enterName,
          fileName, tvCancel, tvSave);
    }
    // Example: a missing tv_cancel leaves id at R.id.tv_cancel, so the message ends in
    // ":id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
