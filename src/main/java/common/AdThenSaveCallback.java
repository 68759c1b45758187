/*
 * Full-screen ad callback that finishes lock setup once the interstitial is gone. Both the
 * dismissed path and the failed-to-show path clear the activity's interstitialAd first. Each then
 * calls saveAndOpenNext with the PIN-or-pattern flag given at construction.
 */
package common;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.PinAndPatternActivity;

/** After the interstitial closes (or cannot show), the new lock is saved. */
public final class AdThenSaveCallback extends FullScreenContentCallback {
    public final PinAndPatternActivity activity;
    public final boolean isPattern;

    public AdThenSaveCallback(PinAndPatternActivity activity, boolean isPattern) {
        this.activity = activity;
        this.isPattern = isPattern;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.interstitialAd = null;
        activity.saveAndOpenNext(isPattern);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.interstitialAd = null;
        activity.saveAndOpenNext(isPattern);
    }
}
