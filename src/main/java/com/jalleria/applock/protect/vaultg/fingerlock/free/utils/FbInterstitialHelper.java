/*
 * Wraps an Audience Network interstitial ad for one activity, loading it with an ad id from string
 * resources and forwarding load and dismiss events to a caller-supplied listener. Callers set the
 * listener, call loadFBInterstitial, then showInterstitial. When the ad is not loaded or has been
 * invalidated, showInterstitial reports onAdClosed at once, so the caller's flow continues as if
 * an ad had been dismissed.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.utils;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public class FbInterstitialHelper {
    /**
     * Must be set before loading or showing, because the ad callbacks and showInterstitial call it
     * without a null check.
     */
    private fbInterstitialListener fbInterstitialListener;
    InterstitialAdListener interstitialAdListener = null;
    private InterstitialAd mFbInterstitialAd;
    private Activity context;


    public FbInterstitialHelper(Activity activity) {
        this.context = activity;
    }

    public void loadFBInterstitial() {
        // Each call replaces any earlier ad object, and showInterstitial relies on this having run
        // first.
        mFbInterstitialAd = new InterstitialAd(context, context.getString(R.string.fb_Inter_Id));
        interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {



            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Uses the same signal showInterstitial sends when no ad can be shown.
                fbInterstitialListener.onAdClosed();


            }

            @Override
            public void onError(Ad ad, AdError adError) {


            }

            @Override
            public void onAdLoaded(Ad ad) {

                fbInterstitialListener.onAdLoaded();

            }

            @Override
            public void onAdClicked(Ad ad) {


            }

            @Override
            public void onLoggingImpression(Ad ad) {


            }
        };
        // Caches all ad assets during the load.
        mFbInterstitialAd.loadAd(
                mFbInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener
                        )
                        .withCacheFlags(CacheFlag.ALL)
                        .build());

    }

    public void setFbInterstitialListener(fbInterstitialListener fbInterstitialListener) {
        this.fbInterstitialListener = fbInterstitialListener;
    }

    public void showInterstitial() {
        if (mFbInterstitialAd.isAdLoaded()) {
            if (!mFbInterstitialAd.isAdInvalidated()) {

                mFbInterstitialAd.show();
            } else {
                // An expired ad cannot be shown, so let the caller continue
                fbInterstitialListener.onAdClosed();
            }
        } else {
            // Covers an ad that is still loading or never loaded, treating it like a dismissed ad.
            fbInterstitialListener.onAdClosed();
        }
    }


    public interface fbInterstitialListener {
        public void onAdLoaded();

        public void onAdClosed();
    }
}
