/*
 * Binds the four child views of the large_native_layout resource to typed fields. inflate builds
 * the tree from that resource and passes the root to bind. bind looks up flAdPlaceholder,
 * loadingAd, loadingCard and nativeAdContainer in that order. It throws NullPointerException
 * naming the first absent id; otherwise it returns an instance whose fields never change.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class LargeNativeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdPlaceholder;

  @NonNull
  public final TextView loadingAd;

  @NonNull
  public final LinearLayout loadingCard;

  @NonNull
  public final CardView nativeAdContainer;

  private LargeNativeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdPlaceholder, @NonNull TextView loadingAd,
      @NonNull LinearLayout loadingCard, @NonNull CardView nativeAdContainer) {
    this.rootView = rootView;
    this.flAdPlaceholder = flAdPlaceholder;
    this.loadingAd = loadingAd;
    this.loadingCard = loadingCard;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only when attachToParent is true, so it is
    // added to parent at most once.
    View root = inflater.inflate(R.layout.large_native_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeNativeLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // If loadingAd is missing, id holds R.id.loadingAd at the break, the first result is dropped,
    // and the last two ids are never searched.
    missingId: {
      id = R.id.fl_adPlaceholder;
      FrameLayout flAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.loadingAd;
      TextView loadingAd = ViewBindings.findChildViewById(rootView, id);
      if (loadingAd == null) {
        break missingId;
      }

      id = R.id.loadingCard;
      LinearLayout loadingCard = ViewBindings.findChildViewById(rootView, id);
      if (loadingCard == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      CardView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown even
      // though all four children were found.
      return new LargeNativeLayoutBinding((ConstraintLayout) rootView, flAdPlaceholder, loadingAd,
          loadingCard, nativeAdContainer);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
