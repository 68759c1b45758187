/*
 * Applies a tapped live theme: its name joins the stored "downloaded_themes" set, is saved as the
 * current theme through AppConfig, and a toast confirms it.
 */
package listeners;

import android.widget.Toast;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.LiveThmeActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import adapters.AdapterBase;
import utils.AppConfig;

/** A live theme tapped: it becomes the lock screen theme and is kept under "downloaded" themes. */
public final class ThemeItemListener implements AdapterBase.OnItemClick {
    public final int kind;
    public final LiveThmeActivity activity;

    public ThemeItemListener(int kind, LiveThmeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, Object item) {
        String name = (String) item;
        // The set returned by getStringSet must not be changed in place, so it is copied first; a
        // missing key yields an empty set. Adding a name already present leaves the set as it was.
        Set<String> downloaded = new LinkedHashSet<>(AppConfig.prefs(activity).getStringSet("downloaded_themes", new LinkedHashSet<>()));
        downloaded.add(name);
        AppConfig.prefs(activity).edit().putStringSet("downloaded_themes", downloaded).apply();
        AppConfig.saveTheme(activity, name);
        Toast.makeText(activity, R.string.fresh_theme_applied, Toast.LENGTH_SHORT).show();
    }
}
