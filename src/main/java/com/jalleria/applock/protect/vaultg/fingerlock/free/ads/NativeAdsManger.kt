/*
 * Requests one Google Mobile Ads native ad and places it in a screen's FrameLayout.
 * requestNativeAd shows the loading card and starts an AdLoader, and when the ad arrives it
 * inflates one of two layouts. fill then copies the ad's headline, body and call to action into
 * that layout's views and registers them on its NativeAdView. templateView and unifiedView both go
 * through fill, so the two layouts are always filled the same way.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.AdUnifiedBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.GntMediumTemplateViewBinding

/**
 * Loads a native ad into a screen's placeholder. The loading card shows while the request runs and
 * is hidden when the ad arrives or the request fails; on failure the placeholder is hidden too.
 */
object NativeAdsManger {
    private const val TAG = "TAG-native"

    /**
     * isNative picks the native template (gnt_medium_template_view) over the plain ad_unified
     * layout; isMedia shows the ad's media view.
     */
    fun requestNativeAd(
        activity: Activity,
        flAdPlaceholder: FrameLayout,
        loadingCard: View,
        isNative: Boolean,
        isMedia: Boolean,
        adUnitId: String
    ) {
        loadingCard.visibility = View.VISIBLE
        val adLoader = AdLoader.Builder(activity, adUnitId)
            .forNativeAd { nativeAd ->
                if (activity.isDestroyed || activity.isFinishing) {
                    nativeAd.destroy()
                    return@forNativeAd
                }
                val adView = if (isNative) templateView(activity, nativeAd, isMedia)
                else unifiedView(activity, nativeAd, isMedia)
                // Old content is cleared first, so calling this again on the same placeholder
                // replaces the earlier ad instead of stacking a second one.
                flAdPlaceholder.removeAllViews()
                flAdPlaceholder.addView(adView)
                flAdPlaceholder.visibility = View.VISIBLE
                loadingCard.visibility = View.GONE
            }
            .withAdListener(object : AdListener() {
                // Only failure is handled here; on success the loading card is hidden in
                // forNativeAd above.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "onAdFailedToLoad: $loadAdError")
                    loadingCard.visibility = View.GONE
                    flAdPlaceholder.visibility = View.GONE
                }
            })
            .build()
        // Each call builds a new loader and sends one request.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun templateView(activity: Activity, nativeAd: NativeAd, isMedia: Boolean): NativeAdView {
        val binding = GntMediumTemplateViewBinding.inflate(activity.layoutInflater)
        return fill(binding.root, nativeAd, isMedia, binding.primary, binding.body, binding.adCallToAction, binding.mediaView)
    }

    private fun unifiedView(activity: Activity, nativeAd: NativeAd, isMedia: Boolean): NativeAdView {
        val binding = AdUnifiedBinding.inflate(activity.layoutInflater)
        return fill(binding.root, nativeAd, isMedia, binding.adHeadline, binding.adBody, binding.adCallToAction, binding.adMedia)
    }

    /** Puts the ad's texts into either layout's views and registers them with its NativeAdView. */
    private fun fill(
        adView: NativeAdView, nativeAd: NativeAd, isMedia: Boolean,
        headline: TextView, body: TextView, callToAction: TextView, media: MediaView
    ): NativeAdView {
        headline.text = nativeAd.headline
        body.text = nativeAd.body
        callToAction.text = nativeAd.callToAction
        // With isMedia false the media view is hidden but is still registered below.
        media.visibility = if (isMedia) View.VISIBLE else View.GONE
        adView.headlineView = headline
        adView.bodyView = body
        adView.callToActionView = callToAction
        adView.mediaView = media
        // setNativeAd comes last, so the SDK sees the headline, body, call-to-action and media
        // views already assigned.
        adView.setNativeAd(nativeAd)
        return adView
    }
}
