/*
 * Shows a two-tab trash screen with image and video tabs. inflateBinding checks the trash layout
 * and binds its included back bar and native-ad slot into a TrashBinding. onCreate logs a launch
 * event and requests or hides the native ad. It then links a ThemePagerAdapter to the ViewPager2
 * through TabLayoutMediator and labels both tabs. Swiping is turned off, and tab selection, page
 * changes and the back icon go to TabSelectedListener, TrashPageListener and ViewClickListener.
 * applyTabTint recolours a tab icon by selection state.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh;

import androidx.core.content.ContextCompat;


import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference;


import tabs.TabSelectedListener;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import utils.AppConfig;


import adapters.ThemePagerAdapter;
import theme.TabConfigurator;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;
import ui.TrashPageListener;

import clicks.ViewClickListener;


import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.LayoutBackBinding;
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding;
import databinding.TrashBinding;

public final class TrashActivity extends BaseActivity {
    public static final int defaultCode = 0;

    /**
     * A null tab, or a tab without an icon, is skipped. Otherwise the icon gets
     * R.color.tab_selected or R.color.tab_unselected applied with SRC_IN, keeping its alpha shape.
     */
    public final void applyTabTint(TabLayout.Tab tab, boolean selected) {
        Drawable icon;
        if (tab != null) {
            icon = tab.getIcon();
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
            // BlendModeColorFilter requires API 29 (Q); earlier versions use the PorterDuff
            // overload for the same tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                icon.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_IN));
            } else {
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent and not attached, so the lookups search this layout alone.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_trash, null, false);
        int missingId = R.id.childLayout;
        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.childLayout)) != null) {
            missingId = R.id.layoutBack;
            View layoutBackView = ViewBindings.findChildViewById(viewInflate, R.id.layoutBack);
            if (layoutBackView != null) {
                // Included layouts get their own bindings so onCreate can reach backIcon,
                // appTitle, flAdPlaceholder and loadingCard.
                LayoutBackBinding layoutBack = LayoutBackBinding.bind(layoutBackView);
                missingId = R.id.load_native;
                View loadNativeView = ViewBindings.findChildViewById(viewInflate, R.id.load_native);
                if (loadNativeView != null) {
                    SmallNativeLayoutBinding loadNative = SmallNativeLayoutBinding.bind(loadNativeView);
                    // The layout's root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                    missingId = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(viewInflate, R.id.tabLayout);
                    if (tabLayout != null) {
                        missingId = R.id.toolBar;
                        // toolBar is required to exist but is not kept in TrashBinding.
                        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.toolBar)) != null) {
                            missingId = R.id.viewPager;
                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(viewInflate, R.id.viewPager);
                            if (viewPager2 != null) {
                                // Unlike the theme layout, this binding has no child layout,
                                // live-theme button or loading view.
                                return new TrashBinding(constraintLayout, layoutBack, loadNative, tabLayout, viewPager2);
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the ID of the first required view that was not found.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bundleOf builds the Bundle from the two pairs. content_type is added afterwards, so the
        // event carries three string parameters.
        Bundle params = BundleKt.bundleOf(new Pair<>("item_id", "launch"), new Pair<>("item_name", "trash_activity_launch"));
        params.putString("content_type", "lunch");
        // Uses the shared static AppConfig.firebaseAnalytics, not a per-activity instance. It must
        // already be set when this screen opens, or this call throws NullPointerException.
        AppConfig.firebaseAnalytics.logEvent("launch", params);
        // Unlike the theme screen, this also requires AppConfig.showNative. Any false check hides
        // the ad container with GONE.
        if (AppConfig.canShowAds(this) && MyPreference.INSTANCE.getRemoteBooleanValues(this, "main_native_control") && AppConfig.showNative) {
            // The ad key is read from the remote string "admob_native_ad_key_new", and the
            // included layout's placeholder and loading card are passed with it.
            NativeAdsManger.INSTANCE.requestNativeAd(this, ((TrashBinding) getBinding()).loadNative.flAdPlaceholder, ((TrashBinding) getBinding()).loadNative.loadingCard, false, false, MyPreference.INSTANCE.getRemoteStringValues(this, "admob_native_ad_key_new"));
        } else {
            ((TrashBinding) getBinding()).loadNative.loadingCard.setVisibility(View.GONE);
        }
        ((TrashBinding) getBinding()).viewPager.setOffscreenPageLimit(1);
        // Same adapter class as the theme screen but built with (2, 3). Only tabs 0 and 1 receive
        // labels below.
        ThemePagerAdapter themePagerAdapter = new ThemePagerAdapter(this, 2, 3);
        ((TrashBinding) getBinding()).viewPager.setAdapter(themePagerAdapter);
        // attach must follow setAdapter, because it throws when the pager has no adapter; it
        // creates one tab per adapter item.
        new TabLayoutMediator(((TrashBinding) getBinding()).tabLayout, ((TrashBinding) getBinding()).viewPager, new TabConfigurator(29, this)).attach();
        // Each label is guarded because getTabAt returns null when the adapter produced fewer tabs
        // than that index.
        TabLayout.Tab imageTab = ((TrashBinding) getBinding()).tabLayout.getTabAt(0);
        if (imageTab != null) {
            imageTab.setText(R.string.img_trash);
        }
        TabLayout.Tab videoTab = ((TrashBinding) getBinding()).tabLayout.getTabAt(1);
        if (videoTab != null) {
            videoTab.setText(R.string.video_trash);
        }
        ((TrashBinding) getBinding()).tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 2));
        ((TrashBinding) getBinding()).viewPager.setUserInputEnabled(false);
        ((TrashBinding) getBinding()).viewPager.registerOnPageChangeCallback(new TrashPageListener());
        ((TrashBinding) getBinding()).layoutBack.backIcon.setOnClickListener(new ViewClickListener(10, this));
        ((TrashBinding) getBinding()).layoutBack.appTitle.setText(getString(R.string.trash));
    }
}
