/*
 * Two permission screen actions: kind 0 adds the screen's whereFrom to an intent for lock setup,
 * and any other kind is the continue button, which requires storage permission and then shows the
 * loaded interstitial or opens setup.
 */
package clicks;

import android.content.Intent;
import android.widget.Toast;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.PermissionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import utils.AppConfig;

/**
 * Permission screen actions: 0 fills the intent of the lock setup screen, 1 is the continue
 * button (through the interstitial when one is loaded).
 */
public final class PermissionRequestAction implements Function1<Object, Unit> {
    public final PermissionActivity activity;
    public final int kind;

    public PermissionRequestAction(PermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object arg) {
        // For kind 0 the argument must be an Intent, otherwise the cast throws.
        if (kind == 0) {
            ((Intent) arg).putExtra("where_from", activity.whereFrom);
        } else if (!AppConfig.hasStoragePermission(activity)) {
            Toast.makeText(activity, R.string.allow_storage_permission, Toast.LENGTH_SHORT).show();
        } else if (activity.interstitialAd != null) {
            // FullScreenCallback opens lock setup after the ad closes, so this branch does not
            // open it itself.
            activity.showInterstitial();
        } else {
            activity.openPinAndPattern();
        }
        return Unit.INSTANCE;
    }
}
