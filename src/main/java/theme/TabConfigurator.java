/*
 * TabLayoutMediator calls this once per tab; the icon comes from an array chosen by activity type
 * rather than by kind.
 */
package theme;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.TrashActivity;

/** Gives each tab of the theme and trash screens its icon. */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    private static final int[] THEME_ICONS = {R.drawable.ic_fresh_tab_wallpaper, R.drawable.ic_fresh_tab_custom, R.drawable.ic_fresh_tab_download};
    private static final int[] TRASH_ICONS = {R.drawable.ic_fresh_tab_wallpaper, R.drawable.ic_fresh_tab_video};
    public final int kind;
    public final Activity activity;

    public TabConfigurator(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // A TrashActivity gets two icons and any other activity three, so position must stay below
        // 2 or 3 respectively, or the array index throws.
        int[] icons = activity instanceof TrashActivity ? TRASH_ICONS : THEME_ICONS;
        tab.setIcon(icons[position]);
    }
}
