/*
 * Holds typed references for the activity_videos layout: a ConstraintLayout root with an included
 * back block and a small native block, each wrapped in its own binding, plus a TabLayout, a
 * LinearLayout and a ViewPager2. bind checks the five children in the order layout_back,
 * liner_tab, load_native, tabLayout, viewPager. It builds the holder only when all five exist;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class ActivityVideosBinding implements ViewBinding {
    /**
     * A binding for an included layout rather than a view; it is built from the found view during
     * bind.
     */
    public final LayoutBackBinding layoutBack;
    public final LinearLayout linerTab;
    public final SmallNativeLayoutBinding loadNative;
    private final ConstraintLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private ActivityVideosBinding(ConstraintLayout rootView, LayoutBackBinding layoutBack, LinearLayout linerTab, SmallNativeLayoutBinding loadNative, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.layoutBack = layoutBack;
        this.linerTab = linerTab;
        this.loadNative = loadNative;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityVideosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The inflater does not attach, so the parent only provides layout params. Passing true with a
     * null parent throws a NullPointerException at addView.
     */
    public static ActivityVideosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the lookup that failed: each null result sets it in an else branch that unwinds to
     * the single throw, and any lookup after the failure is skipped.
     */
    public static ActivityVideosBinding bind(View rootView) {
        int id = R.id.layout_back;
        View layoutBackView = ViewBindings.findChildViewById(rootView, R.id.layout_back);
        if (layoutBackView != null) {
            LayoutBackBinding layoutBackBinding = LayoutBackBinding.bind(layoutBackView);
            int linerTabId = R.id.liner_tab;
            LinearLayout linerTabView = ViewBindings.findChildViewById(rootView, R.id.liner_tab);
            if (linerTabView != null) {
                int loadNativeId = R.id.load_native;
                View loadNativeView = ViewBindings.findChildViewById(rootView, R.id.load_native);
                if (loadNativeView != null) {
                    // Bound before tabLayout is looked up, so this binding is built even when a
                    // later lookup then fails and it is discarded.
                    SmallNativeLayoutBinding loadNativeBinding = SmallNativeLayoutBinding.bind(loadNativeView);
                    int tabLayoutId = R.id.tabLayout;
                    TabLayout tabLayoutView = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
                    if (tabLayoutView != null) {
                        int viewPagerId = R.id.viewPager;
                        ViewPager2 viewPagerView = ViewBindings.findChildViewById(rootView, R.id.viewPager);
                        if (viewPagerView != null) {
                            // The root is cast to ConstraintLayout only here, after all five
                            // lookups; a root of another type throws ClassCastException at this
                            // point.
                            return new ActivityVideosBinding((ConstraintLayout) rootView, layoutBackBinding, linerTabView, loadNativeBinding, tabLayoutView, viewPagerView);
                        }
                        id = viewPagerId;
                    } else {
                        id = tabLayoutId;
                    }
                } else {
                    // Example: with layout_back and liner_tab present but load_native absent, id
                    // becomes load_native's id, and tabLayout and viewPager are never checked.
                    id = loadNativeId;
                }
            } else {
                id = linerTabId;
            }
        }
        // The message is "Missing required view with ID: " followed by the package:type/entry name
        // of the stored id, for example ending in id/viewPager when only the pager is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
