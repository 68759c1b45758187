/*
 * Holds typed references to the views of the activity_password_set layout so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and a caller that already has an
 * inflated root can call bind directly. bind finds every required child by ID in a fixed order and
 * wraps the included load_native view in its own SmallNativeLayoutBinding. Only then does it call
 * the private constructor, so a returned instance has all ten view fields set. A layout lacking
 * any of these IDs makes bind throw instead of returning a partial binding.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.takwolf.android.lock9.Lock9View;

public final class ActivityPasswordSetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; typed as ConstraintLayout because
   * bind casts the passed root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView dddaa;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Stores the nested binding for the included load_native view rather than the raw view, so that
   * layout's children are reached through it.
   */
  @NonNull
  public final SmallNativeLayoutBinding loadNative;

  @NonNull
  public final Lock9View lock9View;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final TextView textView;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityPasswordSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull Button confirmButton,
      @NonNull TextView dddaa, @NonNull Guideline guideline, @NonNull Guideline guidelineTop,
      @NonNull SmallNativeLayoutBinding loadNative, @NonNull Lock9View lock9View,
      @NonNull LinearLayout rcLayout, @NonNull TextView retryButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.confirmButton = confirmButton;
    this.dddaa = dddaa;
    this.guideline = guideline;
    this.guidelineTop = guidelineTop;
    this.loadNative = loadNative;
    this.lock9View = lock9View;
    this.rcLayout = rcLayout;
    this.retryButton = retryButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left false here and done by addView below when requested, so the returned view
    // is the layout's own root either way.
    View root = inflater.inflate(R.layout.activity_password_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordSetBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and its ID is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it names the view that failed;
      // if two views are missing, only the earlier one in this order is reported.
      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dddaa;
      TextView dddaa = ViewBindings.findChildViewById(rootView, id);
      if (dddaa == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.load_native;
      View loadNative = ViewBindings.findChildViewById(rootView, id);
      if (loadNative == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to SmallNativeLayoutBinding.bind, whose
      // result is what the loadNative field keeps.
      SmallNativeLayoutBinding binding_loadNative = SmallNativeLayoutBinding.bind(loadNative);

      id = R.id.lock_9_view;
      Lock9View lock9View = ViewBindings.findChildViewById(rootView, id);
      if (lock9View == null) {
        break missingId;
      }

      id = R.id.rc_layout;
      LinearLayout rcLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcLayout == null) {
        break missingId;
      }

      id = R.id.retryButton;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type would
      // throw ClassCastException here even after every child lookup succeeded.
      return new ActivityPasswordSetBinding((ConstraintLayout) rootView, backIcon, confirmButton,
          dddaa, guideline, guidelineTop, binding_loadNative, lock9View, rcLayout, retryButton,
          textView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing confirmButton is reported by a name ending in id/confirmButton rather
    // than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
