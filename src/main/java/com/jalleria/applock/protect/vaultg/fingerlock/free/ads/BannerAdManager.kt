/*
 * Puts a Google Mobile Ads banner into a caller's FrameLayout. loadAdmobBanner builds a new
 * AdView, adds it to the layout, reads the unit id from MyPreference and requests an ad, and it
 * hides the layout if the request fails. getAdSizeReturn works out an anchored adaptive size from
 * the container's width, falling back to the screen width.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.ads

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference

/**
 * Wraps a single AdView. Each call to loadAdmobBanner creates and attaches a new view and replaces
 * the one held in mAdView.
 */
class BannerAdManager(val context:Activity){

    private lateinit var mAdView: com.google.android.gms.ads.AdView
    val adSize: AdSize? = null
    private fun getAdSizeReturn(adContainer: FrameLayout) : AdSize {
        val display = context.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = 0f
        adWidthPixels = adContainer.width.toFloat()
        // A container that has not been laid out yet reports width 0, so the screen width is used
        // instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Pixels become dp by dividing by density: a 1080 px screen at density 2.625 gives 411 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * The view is attached before the id check, so an empty id leaves an empty AdView inside a
     * container that stays visible.
     */
    fun loadAdmobBanner(frameLayout: FrameLayout){
        mAdView = com.google.android.gms.ads.AdView(context)
        frameLayout.addView(mAdView)

        // This key is the one fireBaseRemoteFetch stores, so the value depends on a successful
        // fetch having copied it.
        val adId: String = MyPreference.getRemoteStringValues(context, "admob_home_banner_ad_key")

        if (adId.isEmpty()) {
            return
        }
        // The unit id and the size must both be set before loadAd, and the order below keeps that.
        mAdView.adUnitId = adId

        // The banner always uses the fixed 300x250 dp medium rectangle, whatever the container's
        // width.
        mAdView.adSize = AdSize.MEDIUM_RECTANGLE

        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        mAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                // Hide the container when no ad could be shown
                frameLayout.visibility = View.GONE
            }
        }
    }

}
