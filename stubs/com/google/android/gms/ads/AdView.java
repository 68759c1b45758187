/*
 * Stand-in for the Google Mobile Ads SDK's banner AdView (see AdStandIn): an empty view whose
 * loadAd ends in the listener's onAdFailedToLoad (no fill) or onAdLoaded when a test made loads fill.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This loads even with no ad size or unit id set; the SDK's AdView throws
     * IllegalStateException in that case.
     */
    public void loadAd(AdRequest request) {
        final boolean fill = AdStandIn.fills();
        AdStandIn.post(() -> {
            if (adListener == null) return;
            // A filled load reports success but adds no banner view.
            if (fill) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(AdStandIn.noFill());
        });
    }
}
