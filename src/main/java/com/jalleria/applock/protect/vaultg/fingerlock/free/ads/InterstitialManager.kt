/*
 * Loads and shows one interstitial ad at a time through the Google Mobile Ads SDK, keeping the ad
 * and a loading flag in companion state that all instances share. loadInterstitialAds starts a
 * request only when no ad is held and none is in flight, and the load callbacks either store the
 * ad or clear it, resetting the flag in both cases. showInterstitialAds shows a held ad, and when
 * the ad closes or fails to show it clears the ad, hides the given loading view and acts on
 * isFrom. Depending on isFrom, it reloads, starts the intent, or starts the intent and finishes
 * the activity. With no ad held, those isFrom actions run at once.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.jalleria.applock.protect.vaultg.fingerlock.free.service.AppConstants
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference

class InterstitialManager {

    companion object {
        const val TAG1 = "checkAds"
        const val TAG = "TAG-ads"
        var flagThread = true

        /**
         * with() creates this on its first call and returns the same object on later calls.
         */
        private var instance: InterstitialManager? = null
        /**
         * True from the start of a request until either load callback runs, so overlapping calls
         * don't start a second request.
         */
        var isLoading: Boolean = false
        /**
         * The one ready ad, null until a load succeeds and reset to null after it is dismissed or
         * fails to show, so each ad is shown at most once.
         */
        private var mInterstitialAd: InterstitialAd? = null

        /**
         * These counters only feed debug logs; each is read before it is incremented, so the first
         * log prints 0.
         */
        var loadCounter = 0
        var showCounter = 0


        fun with(): InterstitialManager {
            if (instance == null) {
                instance = InterstitialManager()
            }
            return instance!!
        }
    }


    fun loadInterstitialAds(context: Context) {

            Log.d("TAG-adsmInterstitialAd", mInterstitialAd.toString())
            // Both operands test the same field; a request starts only when no ad is held and
            // nothing is loading.
            if ((mInterstitialAd == null || mInterstitialAd == null) && !isLoading) {
                Log.d("checkAdsad_status_load", loadCounter++.toString())

                initInterstitial(context)

            }


        }

        private fun initInterstitial(context: Context) {
            // Set before the asynchronous request so that calls arriving before a callback see a
            // load in progress.
            isLoading = true
            val adRequest = AdRequest.Builder().build()

            // The ad unit id is read through MyPreference.getRemoteStringValues under the key
            // admob_interstitial_key.
            InterstitialAd.load(context,
                MyPreference.getRemoteStringValues(context, "admob_interstitial_key"),
                adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(TAG, "onAdFailedToLoad: ")
                        mInterstitialAd = null
                        // Clearing the flag after a failure lets the next loadInterstitialAds call
                        // try again.
                        isLoading = false
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d(TAG, "onAdLoaded: ")
                        isLoading = false
                        mInterstitialAd = interstitialAd
                    }
                })
        }

    fun showInterstitialAds(
        activity: Activity,
        intent: Intent?,
        loadingView: View,
        isFrom: String
    ) {
        // Only a held ad is shown; otherwise the else branch runs the follow-up actions
        // immediately.
        if (mInterstitialAd != null) {
            Log.d("checkAdsad_status_show", showCounter++.toString())

            mInterstitialAd?.show(activity)
            // This callback captures the caller's loadingView, intent and isFrom, so the follow-up
            // waits until the ad closes or fails to show.
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d(TAG, "Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    // Set the ad reference to null so you don't show the ad a second time.
                    mInterstitialAd = null

                    loadingView.visibility = View.GONE

                    // lockAppInter reloads; pickInter opens the intent and finishes this activity;
                    // defaultInter opens the intent and keeps this activity.
                    if (isFrom == AppConstants.lockAppInter) {
                        loadInterstitialAds(activity)
                    }

                    if (isFrom == AppConstants.pickInter) {
                        activity.startActivity(intent)
                        activity.finish()
                    }

                    if (isFrom == AppConstants.defaultInter) {
                        activity.startActivity(intent)
                    }
                }

                // Unlike dismissal, a failed show does not trigger a reload for lockAppInter.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when ad fails to show.
                    Log.e(TAG, "Ad failed to show fullscreen content.")
                    mInterstitialAd = null

                    loadingView.visibility = View.GONE

                    if (isFrom == AppConstants.pickInter) {
                        activity.startActivity(intent)
                        activity.finish()
                    }

                    if (isFrom == AppConstants.defaultInter) {
                        activity.startActivity(intent)
                    }
                }

                override fun onAdImpression() {
                    // Called when an impression is recorded for an ad.
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "Ad showed fullscreen content.")
                }
            }




        } else {

            // No ad is ready here; for lockAppInter, loadInterstitialAds still does nothing while
            // a request is already loading.
            if (isFrom == AppConstants.lockAppInter) {
                loadInterstitialAds(activity)
            }

            if (isFrom == AppConstants.pickInter) {
                activity.startActivity(intent)
                activity.finish()
            }

            if (isFrom == AppConstants.defaultInter) {
                activity.startActivity(intent)
            }

        }
    }
}
