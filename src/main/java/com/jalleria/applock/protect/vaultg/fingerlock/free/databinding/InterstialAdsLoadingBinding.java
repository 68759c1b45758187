/*
 * Binds the interstial_ads_loading layout to typed references: a constraint container, a Lottie
 * animation view and a text view under a ConstraintLayout root. Both inflate overloads end in
 * bind, and bind can also be called on a view tree that already exists. bind finds each child by
 * id once, and the binding then holds those references for reuse.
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

import com.airbnb.lottie.LottieAnimationView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class InterstialAdsLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id as a descendant of the root, so it is a different container from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layAdLoading;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView textView7;

  private InterstialAdsLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layAdLoading, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.layAdLoading = layAdLoading;
    this.lottieAnimationView = lottieAnimationView;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstialAdsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterstialAdsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching turned off lets the parent supply layout params, and the
    // attach is done by hand below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.interstial_ads_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterstialAdsLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.lay_adLoading;
      ConstraintLayout layAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (layAdLoading == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new InterstialAdsLoadingBinding((ConstraintLayout) rootView, layAdLoading,
          lottieAnimationView, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
