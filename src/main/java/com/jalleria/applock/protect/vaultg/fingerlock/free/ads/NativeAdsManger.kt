package com.jalleria.applock.protect.vaultg.fingerlock.free.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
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
                flAdPlaceholder.removeAllViews()
                flAdPlaceholder.addView(adView)
                flAdPlaceholder.visibility = View.VISIBLE
                loadingCard.visibility = View.GONE
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "onAdFailedToLoad: $loadAdError")
                    loadingCard.visibility = View.GONE
                    flAdPlaceholder.visibility = View.GONE
                }
            })
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun templateView(activity: Activity, nativeAd: NativeAd, isMedia: Boolean): NativeAdView {
        val binding = GntMediumTemplateViewBinding.inflate(activity.layoutInflater)
        val adView = binding.root
        binding.primary.text = nativeAd.headline
        binding.body.text = nativeAd.body
        binding.adCallToAction.text = nativeAd.callToAction
        binding.mediaView.visibility = if (isMedia) View.VISIBLE else View.GONE
        adView.headlineView = binding.primary
        adView.bodyView = binding.body
        adView.callToActionView = binding.adCallToAction
        adView.mediaView = binding.mediaView
        adView.setNativeAd(nativeAd)
        return adView
    }

    private fun unifiedView(activity: Activity, nativeAd: NativeAd, isMedia: Boolean): NativeAdView {
        val binding = AdUnifiedBinding.inflate(activity.layoutInflater)
        val adView = binding.root
        binding.adHeadline.text = nativeAd.headline
        binding.adBody.text = nativeAd.body
        binding.adCallToAction.text = nativeAd.callToAction
        binding.adMedia.visibility = if (isMedia) View.VISIBLE else View.GONE
        adView.headlineView = binding.adHeadline
        adView.bodyView = binding.adBody
        adView.callToActionView = binding.adCallToAction
        adView.mediaView = binding.adMedia
        adView.setNativeAd(nativeAd)
        return adView
    }
}
