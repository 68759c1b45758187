/*
 * Records the outcome of the lock setup screen's interstitial load in that screen's interstitialAd
 * field, which the screen checks before it shows an ad.
 */
package adcallbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.PinAndPatternActivity;

/** Interstitial load result of the lock setup screen: a loaded ad is kept, a failure clears it. */
public final class AdFailureHandler extends InterstitialAdLoadCallback {
    public final int kind;
    public final PinAndPatternActivity activity;

    public AdFailureHandler(int kind, PinAndPatternActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The loaded ad is stored on the activity, which shows it later.
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Cleared on failure so later checks see that no ad is ready, rather than a stale earlier
        // one.
        activity.interstitialAd = null;
    }
}
