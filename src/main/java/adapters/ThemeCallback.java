/*
 * Applies a picked theme: stores its drawable name through AppConfig.saveTheme, then confirms with
 * a short toast.
 */
package adapters;

import android.app.Activity;
import android.widget.Toast;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

import utils.AppConfig;

/** What the theme pages call when a theme is picked: it becomes the lock screen's theme. */
public final class ThemeCallback {
    public final int kind;
    public final Activity activity;

    public ThemeCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onThemeApplied(String drawableName) {
        // The name is saved before the toast, so the choice is stored even if the screen closes
        // right after.
        AppConfig.saveTheme(activity, drawableName);
        Toast.makeText(activity, R.string.fresh_theme_applied, Toast.LENGTH_SHORT).show();
    }
}
