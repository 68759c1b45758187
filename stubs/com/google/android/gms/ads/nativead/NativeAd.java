/*
 * Stand-in for the Google Mobile Ads SDK's NativeAd (see AdStandIn): only a test-filled load makes
 * one; it carries a plain headline and call to action and no media.
 */
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        // This returns the ad unit id, not an ad's body text.
        return adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
