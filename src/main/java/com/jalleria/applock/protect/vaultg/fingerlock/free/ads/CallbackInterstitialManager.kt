/*
 * Keeps at most one Google Mobile Ads interstitial in process-wide state that every screen shares.
 * loadInterstitialAds fills mInterstitialAd in the background, and showInterstitialAds takes it
 * out, shows it and then lets the caller continue through an InterstitialCallBack. A shown ad is
 * not replaced on its own, so a new load has to be started before the next show. Until that load
 * arrives, show calls go straight to onAdDismiss().
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference

/**
 * One shared interstitial for the screens. The screen that shows it goes on in onAdDismiss(), which
 * is called when the ad closes, when it fails to show, and at once when no ad is loaded, so the
 * caller's navigation always goes on.
 */
object CallbackInterstitialManager {
    private const val TAG = "TAG-ads"

    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Set while a request is in flight, so a second loadInterstitialAds call during it starts no
     * duplicate request.
     */
    private var isLoading = false
    private var interstitialCallBack: InterstitialCallBack? = null

    fun setInterstitialCallBack(callBack: InterstitialCallBack) {
        interstitialCallBack = callBack
    }

    /**
     * Does the same as setInterstitialCallBack: both write the one stored listener, and the later
     * call wins.
     */
    fun setCallBackListiners(callBack: InterstitialCallBack) {
        interstitialCallBack = callBack
    }

    /** Loads an ad unless one is held or loading; the unit id is the stored "admob_interstitial_key". */
    fun loadInterstitialAds(context: Context) {
        if (mInterstitialAd != null || isLoading) return
        isLoading = true
        InterstitialAd.load(context,
            MyPreference.getRemoteStringValues(context, "admob_interstitial_key"),
            AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    isLoading = false
                    mInterstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "onAdFailedToLoad: $loadAdError")
                    isLoading = false
                    mInterstitialAd = null
                }
            })
    }

    /**
     * Shows the held ad with loadingView over the screen, then calls onAdDismiss() on callBack, or
     * on the listener set with setInterstitialCallBack / setCallBackListiners when callBack is null.
     */
    @JvmOverloads
    fun showInterstitialAds(activity: Activity, loadingView: View, callBack: InterstitialCallBack? = null) {
        // The listener is fixed here, so a callback set while the ad is on screen does not change
        // who is told when it closes.
        val listener = callBack ?: interstitialCallBack
        val ad = mInterstitialAd
        if (ad == null) {
            loadingView.visibility = View.GONE
            listener?.onAdDismiss()
            return
        }
        // Clearing the field before show means the same ad can never be shown twice, and it lets
        // the next loadInterstitialAds call start a request.
        mInterstitialAd = null
        loadingView.visibility = View.VISIBLE
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                loadingView.visibility = View.GONE
                listener?.onAdDismiss()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(TAG, "onAdFailedToShowFullScreenContent: $adError")
                loadingView.visibility = View.GONE
                listener?.onAdDismiss()
            }
        }
        ad.show(activity)
    }
}
