/* Stand-in for the Google Mobile Ads SDK's AdListener (see AdStandIn). */
package com.google.android.gms.ads;

/**
 * This has only two callbacks; the SDK class has more.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
