/*
 * Bundles the trash screen's views: a tab strip and a pager, plus nested bindings for the back bar
 * and the ad, all set once by the constructor.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** View binding of a fresh screen: the views its code uses, found in inflateBinding(). */
public final class TrashBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.LayoutBackBinding layoutBack;
    public final com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding loadNative;
    /**
     * For a TrashActivity, TabConfigurator has only two icons, so its tabs must stay at positions
     * 0 and 1.
     */
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public TrashBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.LayoutBackBinding layoutBack, com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding loadNative, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.layoutBack = layoutBack;
        this.loadNative = loadNative;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The root is the ConstraintLayout that holds the tabs, the pager and the included layouts.
     */
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
