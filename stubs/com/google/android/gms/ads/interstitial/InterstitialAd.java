/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd (see AdStandIn). load ends in
 * onAdFailedToLoad (no fill) unless a test made loads fill; a filled ad has no screen of its own:
 * show reports it shown, then dismissed, through the FullScreenContentCallback.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        final boolean fill = AdStandIn.fills();
        AdStandIn.post(() -> {
            if (fill) callback.onAdLoaded(new InterstitialAd());
            else callback.onAdFailedToLoad(AdStandIn.noFill());
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        AdStandIn.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            // With no callback set nothing happens; the SDK would still show the ad.
            if (callback == null) return;
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            // Dismissal follows at once, where the SDK waits for the user to close the ad.
            callback.onAdDismissedFullScreenContent();
        });
    }
}
