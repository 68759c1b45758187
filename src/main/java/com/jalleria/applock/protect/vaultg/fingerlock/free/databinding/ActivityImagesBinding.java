/*
 * Gives typed, non-null access to the views of the activity_images layout. The inflate overloads
 * build the tree and call bind. bind looks up five required children in order, wraps the
 * layout_back and load_native subtrees in nested bindings, and passes everything to the private
 * constructor. The field set matches the app locker screen's binding without its loading part.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class ActivityImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the layout_back subtree; its inner views are fields of that object.
   */
  @NonNull
  public final LayoutBackBinding layoutBack;

  @NonNull
  public final LinearLayout linerTab;

  @NonNull
  public final SmallNativeLayoutBinding loadNative;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBackBinding layoutBack, @NonNull LinearLayout linerTab,
      @NonNull SmallNativeLayoutBinding loadNative, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.linerTab = linerTab;
    this.loadNative = loadNative;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, leaving the root detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the layout root is returned. With
    // attachToParent true it is added to parent by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.activity_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first failing lookup breaks out with id still holding its own id. If tabLayout is
      // absent, layout_back, liner_tab and load_native have already been found and bound, and
      // viewPager is never searched.
      id = R.id.layout_back;
      View layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }
      LayoutBackBinding binding_layoutBack = LayoutBackBinding.bind(layoutBack);

      id = R.id.liner_tab;
      LinearLayout linerTab = ViewBindings.findChildViewById(rootView, id);
      if (linerTab == null) {
        break missingId;
      }

      id = R.id.load_native;
      View loadNative = ViewBindings.findChildViewById(rootView, id);
      if (loadNative == null) {
        break missingId;
      }
      SmallNativeLayoutBinding binding_loadNative = SmallNativeLayoutBinding.bind(loadNative);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // ClassCastException here means the root passed in is not a ConstraintLayout.
      return new ActivityImagesBinding((ConstraintLayout) rootView, binding_layoutBack, linerTab,
          binding_loadNative, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
