/*
 * Moves the permission screen on to lock setup once its interstitial is closed or fails to show,
 * so the ad can never block the user.
 */
package adcallbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.PermissionActivity;

/** After the permission screen's interstitial closes (or cannot show), lock setup opens. */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final PermissionActivity activity;
    public final int kind;

    public FullScreenCallback(PermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The field is cleared first because an interstitial can be shown only once; later clicks
        // then go straight to setup.
        activity.interstitialAd = null;
        activity.openPinAndPattern();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Same path as a dismissal, so a display failure still leads to lock setup.
        activity.interstitialAd = null;
        activity.openPinAndPattern();
    }
}
