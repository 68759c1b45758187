/*
 * Wraps small_native_layout under a CardView root, exposing flAdPlaceholder and loadingCard. bind
 * finds both among the root's children, placeholder first, and builds the binding only when both
 * exist.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

/**
 * Typed references to the views of small_native_layout that the code uses, under a CardView root.
 */
public final class SmallNativeLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A FrameLayout container; the binding itself puts nothing into it.
   */
  @NonNull
  public final FrameLayout flAdPlaceholder;

  /**
   * Typed as LinearLayout, so at runtime the view with id loadingCard must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout loadingCard;

  private SmallNativeLayoutBinding(@NonNull CardView rootView, @NonNull FrameLayout flAdPlaceholder, @NonNull LinearLayout loadingCard) {
    this.rootView = rootView;
    this.flAdPlaceholder = flAdPlaceholder;
    this.loadingCard = loadingCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the card root itself; addView attaches it only on request, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.small_native_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallNativeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so if fl_adPlaceholder is present and loadingCard is
    // absent the exception names loadingCard.
    missingId: {
      id = R.id.fl_adPlaceholder;
      FrameLayout flAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.loadingCard;
      LinearLayout loadingCard = ViewBindings.findChildViewById(rootView, id);
      if (loadingCard == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView.
      return new SmallNativeLayoutBinding((CardView) rootView, flAdPlaceholder, loadingCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
