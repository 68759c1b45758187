/*
 * Forwards tab selection changes to the owning screen, which tints the tab's icon; kind decides
 * whether the activity is treated as the theme or the trash screen.
 */
package tabs;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.ThemeActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.TrashActivity;

/** Tints the selected tab's icon (1 theme screen, 2 trash screen). */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Activity activity;
    public final int kind;

    public TabSelectedListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    private void tint(TabLayout.Tab tab, boolean selected) {
        // The activity must be a ThemeActivity when kind is 1 and a TrashActivity otherwise, or
        // the cast throws ClassCastException.
        if (kind == 1) {
            ((ThemeActivity) activity).applyTabTint(tab, selected);
        } else {
            ((TrashActivity) activity).applyTabTint(tab, selected);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tint(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tint(tab, false);
    }

    /**
     * A reselected tab keeps its current tint.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
