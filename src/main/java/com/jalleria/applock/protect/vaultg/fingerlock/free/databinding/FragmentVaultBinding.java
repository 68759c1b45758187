/*
 * Binds the fragment_vault_ layout, whose root is a ScrollView, to five typed fields: two
 * CardViews, a RecyclerView and two FrameLayouts. Callers either use one of the inflate overloads
 * or bind a view that is already inflated, and all three paths end in bind. bind walks the ids in
 * a fixed order and stops at the first absent one, so a holder either has every view or is never
 * built.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class FragmentVaultBinding implements ViewBinding {
  /**
   * The root is the only view not found by id. It is the view handed to bind, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView adNativeLayout;

  @NonNull
  public final RecyclerView lvBoxes;

  @NonNull
  public final CardView mainlayoutTop;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final FrameLayout nativeAdPlacehoder;

  private FragmentVaultBinding(@NonNull ScrollView rootView, @NonNull CardView adNativeLayout,
      @NonNull RecyclerView lvBoxes, @NonNull CardView mainlayoutTop,
      @NonNull FrameLayout nativeAdContainer, @NonNull FrameLayout nativeAdPlacehoder) {
    this.rootView = rootView;
    this.adNativeLayout = adNativeLayout;
    this.lvBoxes = lvBoxes;
    this.mainlayoutTop = mainlayoutTop;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeAdPlacehoder = nativeAdPlacehoder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, for when the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view the layout
    // root, which bind needs. Inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_vault_, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and id tracks the current one. For example,
      // if ad_native_layout is found but lv_boxes is not, the failure message names lv_boxes.
      id = R.id.ad_native_layout;
      CardView adNativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (adNativeLayout == null) {
        break missingId;
      }

      id = R.id.lv_boxes;
      RecyclerView lvBoxes = ViewBindings.findChildViewById(rootView, id);
      if (lvBoxes == null) {
        break missingId;
      }

      id = R.id.mainlayout_Top;
      CardView mainlayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (mainlayoutTop == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // The lookup uses R.id.native_ad_placehoder exactly as spelled, so the layout id must have
      // the same spelling or bind fails at this step.
      id = R.id.native_ad_placehoder;
      FrameLayout nativeAdPlacehoder = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdPlacehoder == null) {
        break missingId;
      }

      // The root must be a ScrollView; another root type throws ClassCastException here, after all
      // five children have been found.
      return new FragmentVaultBinding((ScrollView) rootView, adNativeLayout, lvBoxes,
          mainlayoutTop, nativeAdContainer, nativeAdPlacehoder);
    }
    // Builds the message from the id left by the last assignment above, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
