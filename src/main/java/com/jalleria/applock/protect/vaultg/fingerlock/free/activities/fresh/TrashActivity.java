package com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh;

import androidx.core.content.ContextCompat;

import bundles.BundleFactory;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference;


import tabs.TabItem;
import tabs.TabLayoutMediator;
import tabs.TabSelectedListener;

import java.util.List;

import utils.AppConfig;

import trash.TrashTabConfigurator;

import adapters.ThemePagerAdapter;

import graphics.ColorFilters;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;
import ui.TrashPageListener;

import clicks.ViewClickListener;


import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.LayoutBackBinding;
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding;
import databinding.TrashBinding;

/**
 * Trash screen. It has two tabbed pages (image and video trash) and an optional native ad.
 */
public final class TrashActivity extends BaseActivity {
    public static final int defaultCode = 0;

    /**
     * Same tint rule as the theme screen: selected or unselected colour, and a null tab or icon is
     * skipped.
     */
    public final void applyTabTint(TabItem tab, boolean selected) {
        Drawable icon;
        if (tab != null) {
            icon = tab.icon;
        } else {
            icon = null;
        }
        if (icon != null) {
            int colorRes;
            if (selected) {
                colorRes = R.color.tab_selected;
            } else {
                colorRes = R.color.tab_unselected;
            }
            int color = ContextCompat.getColor(this, colorRes);
            // BlendMode filters need API 29 or later. Below that, the PorterDuff overload gives
            // the same SRC_IN result.
            if (Build.VERSION.SDK_INT >= 29) {
                ColorFilters.prepare();
                icon.setColorFilter(ColorFilters.blendModeFilter(color, BlendMode.SRC_IN));
            } else {
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent. The root must be a ConstraintLayout for the cast below.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_trash, null, false);
        int i = R.id.childLayout;
        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.childLayout)) != null) {
            i = R.id.layoutBack;
            View viewN = ViewBindings.findChildViewById(viewInflate, R.id.layoutBack);
            if (viewN != null) {
                LayoutBackBinding layoutBackBindingA = LayoutBackBinding.bind(viewN);
                i = R.id.load_native;
                View viewN2 = ViewBindings.findChildViewById(viewInflate, R.id.load_native);
                if (viewN2 != null) {
                    SmallNativeLayoutBinding nativeAdBindingC = SmallNativeLayoutBinding.bind(viewN2);
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                    i = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(viewInflate, R.id.tabLayout);
                    if (tabLayout != null) {
                        i = R.id.toolBar;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.toolBar)) != null) {
                            i = R.id.viewPager;
                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(viewInflate, R.id.viewPager);
                            if (viewPager2 != null) {
                                return new TrashBinding(constraintLayout, layoutBackBindingA, nativeAdBindingC, tabLayout, viewPager2);
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID of the first required view that was not found.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The event bundle carries item_id "launch", item_name "trash_activity_launch" and
        // content_type "lunch".
        Bundle bundleG = BundleFactory.bundleOf("item_id", "launch", "item_name", "trash_activity_launch");
        bundleG.putString("content_type", "lunch");
        // AppConfig.firebaseAnalytics is a static field read directly. It must be set before this
        // screen opens, or logEvent throws NullPointerException.
        FirebaseAnalytics firebaseAnalytics = AppConfig.firebaseAnalytics;
        firebaseAnalytics.logEvent("launch", bundleG);
        // Unlike the theme screen, this also requires AppConfig.showNative. Any false check hides
        // the ad container with GONE (8).
        if (AppConfig.canShowAds(this) && MyPreference.INSTANCE.getRemoteBooleanValues(this, "main_native_control") && AppConfig.showNative) {
            FrameLayout frameLayout = (FrameLayout) ((TrashBinding) getBinding()).loadNative.flAdPlaceholder;
            NativeAdsManger.INSTANCE.requestNativeAd(this, frameLayout, (LinearLayout) ((TrashBinding) getBinding()).loadNative.loadingCard, false, false, MyPreference.INSTANCE.getRemoteStringValues(this, "admob_native_ad_key_new"));
        } else {
            ((LinearLayout) ((TrashBinding) getBinding()).loadNative.loadingCard).setVisibility(8);
        }
        ((TrashBinding) getBinding()).viewPager.setOffscreenPageLimit(1);
        // Arguments are in the opposite order from the theme screen's (3, 2). Only positions 0 and
        // 1 get titles here.
        ThemePagerAdapter themePagerAdapter = new ThemePagerAdapter(this, 2, 3);
        ((TrashBinding) getBinding()).viewPager.setAdapter(themePagerAdapter);
        new TabLayoutMediator(((TrashBinding) getBinding()).tabLayout, ((TrashBinding) getBinding()).viewPager, new TrashTabConfigurator(this)).attach();
        // A null lookup result skips the title instead of throwing.
        TabItem tabItemF = ((TrashBinding) getBinding()).tabLayout.f(0);
        if (tabItemF != null) {
            tabItemF.setText(R.string.img_trash);
        }
        TabItem tabItemF2 = ((TrashBinding) getBinding()).tabLayout.f(1);
        if (tabItemF2 != null) {
            tabItemF2.setText(R.string.video_trash);
        }
        ((TrashBinding) getBinding()).tabLayout.a(new TabSelectedListener(this, 2));
        ((TrashBinding) getBinding()).viewPager.setUserInputEnabled(false);
        ((List) ((TrashBinding) getBinding()).viewPager.z0.b).add(new TrashPageListener());
        ((TrashBinding) getBinding()).layoutBack.backIcon.setOnClickListener(new ViewClickListener(10, this));
        ((TrashBinding) getBinding()).layoutBack.appTitle.setText(getString(R.string.trash));
    }
}
