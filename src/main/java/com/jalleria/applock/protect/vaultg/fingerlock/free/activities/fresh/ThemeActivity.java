/*
 * Hosts a three-tab theme browser. inflateBinding checks the theme layout and binds its included
 * back bar, native-ad slot and loading view into a ThemeBinding. onCreate requests or hides a
 * native ad, then links a ThemePagerAdapter to the ViewPager2 through TabLayoutMediator and labels
 * the tabs. It also hooks tab selection, the back icon and the live-theme button to listeners
 * built with this activity. A ThemeCallback is stored in the static AppConfig.callback, and
 * onDestroy clears it only while it still belongs to this activity. applyTabTint recolours one tab
 * icon by selection state.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh;

import androidx.core.content.ContextCompat;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import theme.TabConfigurator;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference;


import tabs.TabSelectedListener;

import utils.AppConfig;
import utils.ViewUtils;


import adapters.ThemeCallback;
import adapters.ThemePagerAdapter;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;
import ui.ThemeClickListener;


import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.LayoutBackBinding;
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.InterstialAdsLoadingBinding;
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding;
import databinding.ThemeBinding;

public final class ThemeActivity extends BaseActivity {
    public static final int defaultCode = 0;
    /**
     * Created in onCreate and used there to log the launch event through AppConfig.logEvent.
     */
    public FirebaseAnalytics firebaseAnalytics;
    public final String logTag;

    public ThemeActivity() {
        this.logTag = "ThemeActivity";
    }

    /**
     * A null tab, or a tab without an icon, is left unchanged. Otherwise the icon is tinted with
     * R.color.tab_selected or R.color.tab_unselected using SRC_IN, which keeps the icon's alpha
     * shape and replaces its colours.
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
            // BlendModeColorFilter exists only from API 29 (Q). Older devices use the PorterDuff
            // overload for the same SRC_IN tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                icon.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_IN));
            } else {
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated detached, with no parent, so every lookup below searches only this layout's own
        // tree.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_theme, null, false);
        int missingId = R.id.childLayout;
        ConstraintLayout childLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.childLayout);
        if (childLayout != null) {
            missingId = R.id.layoutBack;
            View layoutBackView = ViewBindings.findChildViewById(viewInflate, R.id.layoutBack);
            if (layoutBackView != null) {
                // Included layouts are wrapped in their own binding classes. This lets onCreate
                // reach backIcon, appTitle, flAdPlaceholder and loadingCard through ThemeBinding.
                LayoutBackBinding layoutBack = LayoutBackBinding.bind(layoutBackView);
                missingId = R.id.liveThemeBtn;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.liveThemeBtn);
                if (appCompatImageView != null) {
                    missingId = R.id.load_native;
                    View loadNativeView = ViewBindings.findChildViewById(viewInflate, R.id.load_native);
                    if (loadNativeView != null) {
                        SmallNativeLayoutBinding loadNative = SmallNativeLayoutBinding.bind(loadNativeView);
                        missingId = R.id.loading;
                        View loadingView = ViewBindings.findChildViewById(viewInflate, R.id.loading);
                        if (loadingView != null) {
                            InterstialAdsLoadingBinding loading = InterstialAdsLoadingBinding.bind(loadingView);
                            // The layout's root element must be a ConstraintLayout, or this cast
                            // throws ClassCastException.
                            ConstraintLayout rootLayout = (ConstraintLayout) viewInflate;
                            missingId = R.id.tabLayout;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(viewInflate, R.id.tabLayout);
                            if (tabLayout != null) {
                                missingId = R.id.toolBar;
                                // toolBar must exist, but it is checked for presence only and is
                                // not passed to the binding.
                                if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.toolBar)) != null) {
                                    missingId = R.id.viewPager;
                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(viewInflate, R.id.viewPager);
                                    if (viewPager2 != null) {
                                        return new ThemeBinding(rootLayout, childLayout, layoutBack, appCompatImageView, loadNative, loading, tabLayout, viewPager2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first required view whose lookup returned null.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The ad loads only when both checks pass. Otherwise the container is set to GONE so it
        // takes no space.
        if (AppConfig.canShowAds(this) && MyPreference.INSTANCE.getRemoteBooleanValues(this, "main_native_control")) {
            // The ad key comes from the remote string "admob_native_ad_key_new". The placeholder
            // and loading card from the included ad layout are handed to the ad manager along with
            // it.
            NativeAdsManger.INSTANCE.requestNativeAd(this, ((ThemeBinding) getBinding()).loadNative.flAdPlaceholder, ((ThemeBinding) getBinding()).loadNative.loadingCard, false, false, MyPreference.INSTANCE.getRemoteStringValues(this, "admob_native_ad_key_new"));
        } else {
            ((ThemeBinding) getBinding()).loadNative.loadingCard.setVisibility(View.GONE);
        }
        ((ThemeBinding) getBinding()).viewPager.setOffscreenPageLimit(1);
        // The adapter must be set before TabLayoutMediator.attach, which throws if the pager has
        // no adapter and creates one tab per adapter item.
        ThemePagerAdapter themePagerAdapter = new ThemePagerAdapter(this, 3, 2);
        ((ThemeBinding) getBinding()).viewPager.setAdapter(themePagerAdapter);
        new TabLayoutMediator(((ThemeBinding) getBinding()).tabLayout, ((ThemeBinding) getBinding()).viewPager, new TabConfigurator(29, this)).attach();
        // Tabs exist only after attach. getTabAt returns null for an index past the last tab, so
        // each label is set only if the adapter produced that many items.
        TabLayout.Tab wallpaperTab = ((ThemeBinding) getBinding()).tabLayout.getTabAt(0);
        if (wallpaperTab != null) {
            wallpaperTab.setText(R.string.wallpaper);
        }
        TabLayout.Tab customTab = ((ThemeBinding) getBinding()).tabLayout.getTabAt(1);
        if (customTab != null) {
            customTab.setText(R.string.custom);
        }
        TabLayout.Tab downloadedTab = ((ThemeBinding) getBinding()).tabLayout.getTabAt(2);
        if (downloadedTab != null) {
            downloadedTab.setText(R.string.downloade);
        }
        ((ThemeBinding) getBinding()).tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 1));
        ((ThemeBinding) getBinding()).viewPager.setUserInputEnabled(false);
        ((ThemeBinding) getBinding()).layoutBack.backIcon.setOnClickListener(new ThemeClickListener(this, 1));
        ((ThemeBinding) getBinding()).layoutBack.appTitle.setText(getString(R.string.theme));
        // Static field: this replaces any earlier callback and holds a reference to this activity
        // until it is set again or this activity is destroyed.
        AppConfig.callback = new ThemeCallback(2, this);
        // Sets the status bar colour to R.color.black; the false flag is passed through to
        // ViewUtils.setStatusBar unchanged.
        ViewUtils.setStatusBar(this, false, ContextCompat.getColor(this, R.color.black));
        ((ThemeBinding) getBinding()).liveThemeBtn.setOnClickListener(new ThemeClickListener(this, 0));
        // Starts the endless pulse on liveThemeBtn, whose click was wired just above.
        setUpAnimationOnVies(((ThemeBinding) getBinding()).liveThemeBtn);
        // Logs the event "launch" with the values "launch_theme_activity" and "lunch" through the
        // instance obtained at the start of onCreate.
        AppConfig.logEvent(this.firebaseAnalytics, "launch", "launch_theme_activity", "lunch");
        // Reads the same "yearly" preference, with the "1$" default, for a debug log line only.
        String message = "initView: " + getSharedPreferences("AppLocker", 0).getString("yearly", "1$");
        Log.d(this.logTag, message);
    }

    /** The live-theme button keeps pulsing to draw the eye. */
    private void setUpAnimationOnVies(View view) {
        // Scales from 100% to 112% on both axes around the view's centre, since both pivots are at
        // half its own size. With REVERSE and INFINITE, each 700 ms grow is followed by a 700 ms
        // shrink, a 1.4 s cycle that does not end on its own.
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.12f, 1f, 1.12f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(700L);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        view.startAnimation(pulse);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compares identity, so if a newer ThemeActivity has already replaced the callback, that
        // callback is kept. Only the callback that still refers to this activity is cleared.
        if (AppConfig.callback != null && AppConfig.callback.activity == this) {
            AppConfig.callback = null;
        }
    }
}
