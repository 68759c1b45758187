/*
 * Bundles the theme screen's views: a TabLayout and a ViewPager2 for the theme pages, a button for
 * live themes, and three nested bindings for the back bar, the ad and the loading overlay, all
 * fixed by the constructor.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** View binding of a fresh screen: the views its code uses, found in inflateBinding(). */
public final class ThemeBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Inner layout only; getRoot returns rootView, not this one.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout childLayout;
    /**
     * Nested bindings of included layouts expose their views through their own fields.
     */
    public final com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.LayoutBackBinding layoutBack;
    public final androidx.appcompat.widget.AppCompatImageView liveThemeBtn;
    public final com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding loadNative;
    public final com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.InterstialAdsLoadingBinding loading;
    /**
     * When tabs of a screen that is not a TrashActivity are configured by TabConfigurator, icons
     * come from a three-entry array, so tabs must stay at positions 0 to 2.
     */
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public ThemeBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout childLayout, com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.LayoutBackBinding layoutBack, androidx.appcompat.widget.AppCompatImageView liveThemeBtn, com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding loadNative, com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.InterstialAdsLoadingBinding loading, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.childLayout = childLayout;
        this.layoutBack = layoutBack;
        this.liveThemeBtn = liveThemeBtn;
        this.loadNative = loadNative;
        this.loading = loading;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
