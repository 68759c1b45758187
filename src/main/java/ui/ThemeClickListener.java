/*
 * Handles the two buttons of the theme screen, with the action chosen by the kind given at
 * construction.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.LiveThmeActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.ThemeActivity;

/** Theme screen clicks: 0 opens the live themes, 1 goes back. */
public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeActivity activity;
    public final int kind;

    public ThemeClickListener(ThemeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Only kind 0 opens the live theme screen; any other value, not just 1, closes the host
        // activity.
        if (kind == 0) {
            activity.startActivity(new Intent(activity, LiveThmeActivity.class));
        } else {
            activity.finish();
        }
    }
}
