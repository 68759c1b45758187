/*
 * Gives typed, non-null access to the views of the activity_app_locker layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up six required children in
 * a fixed order, wraps the layout_back, load_native and loading subtrees in their own binding
 * objects, and hands all of them to the private constructor. A missing child ends binding with an
 * exception, so a returned instance always has every field set.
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

public final class ActivityAppLockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rooted at the layout_back view rather than the view itself, so its
   * inner views are reached through this object.
   */
  @NonNull
  public final LayoutBackBinding layoutBack;

  @NonNull
  public final LinearLayout linerTab;

  @NonNull
  public final SmallNativeLayoutBinding loadNative;

  @NonNull
  public final InterstialAdsLoadingBinding loading;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAppLockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBackBinding layoutBack, @NonNull LinearLayout linerTab,
      @NonNull SmallNativeLayoutBinding loadNative, @NonNull InterstialAdsLoadingBinding loading,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.linerTab = linerTab;
    this.loadNative = loadNative;
    this.loading = loading;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppLockerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root. When attachToParent
    // is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_locker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppLockerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names the first absent view.
      // If layout_back exists but liner_tab does not, id is R.id.liner_tab and the later views are
      // not searched.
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

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      InterstialAdsLoadingBinding binding_loading = InterstialAdsLoadingBinding.bind(loading);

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

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityAppLockerBinding((ConstraintLayout) rootView, binding_layoutBack, linerTab,
          binding_loadNative, binding_loading, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
