/*
 * Holds typed references to the views of the activity_recover_set_password layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, and a caller holding an already inflated
 * root can call bind directly. bind looks up twelve required children in a fixed order and turns
 * the two included layouts, load_native and loading, into SmallNativeLayoutBinding and
 * InterstialAdsLoadingBinding objects. The private constructor is reached only after every lookup
 * succeeds, so a returned binding never holds a null field. The first missing ID ends the lookups
 * with a NullPointerException that names that ID.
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

public final class ActivityRecoverSetPasswordBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; typed as RelativeLayout because bind casts the root
   * it receives to that type.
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

  /**
   * Nested binding for the included load_native view; its inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final SmallNativeLayoutBinding loadNative;

  /**
   * Nested binding for the included loading view, created from that include's root after it has
   * been found.
   */
  @NonNull
  public final InterstialAdsLoadingBinding loading;

  @NonNull
  public final Spinner questionsSpinner;

  @NonNull
  public final TextView skip;

  @NonNull
  public final LinearLayout spLiner;

  @NonNull
  public final TextView view;

  /**
   * Private so that instances come only from bind, which passes only references it has already
   * checked for null.
   */
  private ActivityRecoverSetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answ, @NonNull EditText answer, @NonNull ImageView clearButton,
      @NonNull Button confirmButton, @NonNull TextView contentRecovery,
      @NonNull LinearLayout inputLayoutName, @NonNull SmallNativeLayoutBinding loadNative,
      @NonNull InterstialAdsLoadingBinding loading, @NonNull Spinner questionsSpinner,
      @NonNull TextView skip, @NonNull LinearLayout spLiner, @NonNull TextView view) {
    this.rootView = rootView;
    this.answ = answ;
    this.answer = answer;
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
    this.contentRecovery = contentRecovery;
    this.inputLayoutName = inputLayoutName;
    this.loadNative = loadNative;
    this.loading = loading;
    this.questionsSpinner = questionsSpinner;
    this.skip = skip;
    this.spLiner = spLiner;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoverSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: no container layout parameters are applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation; the actual attach
    // happens through addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recover_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoverSetPasswordBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so a layout lacking both answ
      // and skip reports only answ.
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

      id = R.id.load_native;
      View loadNative = ViewBindings.findChildViewById(rootView, id);
      if (loadNative == null) {
        break missingId;
      }
      // The include's root is located as a plain View and then handed to
      // SmallNativeLayoutBinding.bind, because the field stores the nested binding rather than the
      // view.
      SmallNativeLayoutBinding binding_loadNative = SmallNativeLayoutBinding.bind(loadNative);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern for the loading include: only after its root is found is it wrapped by
      // InterstialAdsLoadingBinding.bind.
      InterstialAdsLoadingBinding binding_loading = InterstialAdsLoadingBinding.bind(loading);

      id = R.id.questionsSpinner;
      Spinner questionsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (questionsSpinner == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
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

      // Reached only when all twelve lookups succeeded; the cast requires the layout's root to be
      // a RelativeLayout.
      return new ActivityRecoverSetPasswordBinding((RelativeLayout) rootView, answ, answer,
          clearButton, confirmButton, contentRecovery, inputLayoutName, binding_loadNative,
          binding_loading, questionsSpinner, skip, spLiner, view);
    }
    // id still holds the ID whose lookup failed; getResourceName converts it to its resource name
    // so the message reads as, for example, a name ending in id/questionsSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
