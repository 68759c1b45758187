/*
 * Holds typed references to the views of the activity_recovery_password layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which a caller may also call directly on an
 * already inflated root. bind finds nine required children by ID, in a fixed order, and builds an
 * instance only when every lookup returns a view. Unlike the related set-password bindings, this
 * layout has no included sub-layouts, so every field is a plain view. Any missing ID ends the
 * lookups with a NullPointerException that names it.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class ActivityRecoveryPasswordBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; typed as RelativeLayout because bind casts the
   * received root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answ;

  @NonNull
  public final EditText answer;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView contentRecovery;

  @NonNull
  public final LinearLayout inputLayoutName;

  @NonNull
  public final Spinner questionsSpinner;

  @NonNull
  public final LinearLayout spLiner;

  @NonNull
  public final TextView view;

  /**
   * Private so that every instance is built by bind, after each argument has been checked for
   * null.
   */
  private ActivityRecoveryPasswordBinding(@NonNull RelativeLayout rootView, @NonNull TextView answ,
      @NonNull EditText answer, @NonNull ImageView clearButton, @NonNull Button confirmButton,
      @NonNull TextView contentRecovery, @NonNull LinearLayout inputLayoutName,
      @NonNull Spinner questionsSpinner, @NonNull LinearLayout spLiner, @NonNull TextView view) {
    this.rootView = rootView;
    this.answ = answ;
    this.answer = answer;
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
    this.contentRecovery = contentRecovery;
    this.inputLayoutName = inputLayoutName;
    this.questionsSpinner = questionsSpinner;
    this.spLiner = spLiner;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; inflation never attaches, and
    // the addView below attaches only when attachToParent is true, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_recovery_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoveryPasswordBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and its ID is reported.
    int id;
    missingId: {
      // Each lookup first stores its ID in id so that a break leaves the failing ID there; lookups
      // stop at the first miss, so only that one view is reported.
      id = R.id.answ;
      TextView answ = ViewBindings.findChildViewById(rootView, id);
      if (answ == null) {
        break missingId;
      }

      id = R.id.answer;
      EditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_recovery;
      TextView contentRecovery = ViewBindings.findChildViewById(rootView, id);
      if (contentRecovery == null) {
        break missingId;
      }

      id = R.id.input_layout_name;
      LinearLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
        break missingId;
      }

      id = R.id.questionsSpinner;
      Spinner questionsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (questionsSpinner == null) {
        break missingId;
      }

      id = R.id.sp_liner;
      LinearLayout spLiner = ViewBindings.findChildViewById(rootView, id);
      if (spLiner == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout's root to be a
      // RelativeLayout or throws ClassCastException.
      return new ActivityRecoveryPasswordBinding((RelativeLayout) rootView, answ, answer,
          clearButton, confirmButton, contentRecovery, inputLayoutName, questionsSpinner, spLiner,
          view);
    }
    // Converts the numeric id to its resource name, so a missing clear_button yields a message
    // ending in id/clear_button instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
