/*
 * Binds the ad_unified layout, whose root is a NativeAdView from the Google Mobile Ads SDK, to
 * typed fields: a body TextView, a call-to-action Button, a headline TextView, a MediaView and a
 * further TextView. bind only looks these children up and sets nothing on the NativeAdView. A
 * missing child stops bind with a NullPointerException naming that id.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class AdUnifiedBinding implements ViewBinding {
    public final TextView adBody;
    public final Button adCallToAction;
    public final TextView adHeadline;
    public final MediaView adMedia;
    /**
     * Typed as NativeAdView, so getRoot's callers can use NativeAdView methods without a cast.
     */
    private final NativeAdView rootView;
    public final TextView tvAd;

    private AdUnifiedBinding(NativeAdView rootView, TextView adBody, Button adCallToAction, TextView adHeadline, MediaView adMedia, TextView tvAd) {
        this.rootView = rootView;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.tvAd = tvAd;
    }

    public NativeAdView getRoot() {
        return this.rootView;
    }

    public static AdUnifiedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The parent only supplies layout params during inflation; it must be non-null when
     * attachToParent is true, because addView is called on it.
     */
    public static AdUnifiedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_unified, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order ad_body, ad_call_to_action, ad_headline, ad_media, tvAd, and the
     * first absent one is the one named in the error.
     */
    public static AdUnifiedBinding bind(View rootView) {
        int id = R.id.ad_body;
        TextView adBodyView = ViewBindings.findChildViewById(rootView, R.id.ad_body);
        if (adBodyView != null) {
            int adCallToActionId = R.id.ad_call_to_action;
            Button adCallToActionView = ViewBindings.findChildViewById(rootView, R.id.ad_call_to_action);
            if (adCallToActionView != null) {
                int adHeadlineId = R.id.ad_headline;
                TextView adHeadlineView = ViewBindings.findChildViewById(rootView, R.id.ad_headline);
                if (adHeadlineView != null) {
                    int adMediaId = R.id.ad_media;
                    // A view with id ad_media that is not a MediaView fails here with
                    // ClassCastException instead of returning null.
                    MediaView adMediaView = ViewBindings.findChildViewById(rootView, R.id.ad_media);
                    if (adMediaView != null) {
                        int tvAdId = R.id.tvAd;
                        TextView tvAdView = ViewBindings.findChildViewById(rootView, R.id.tvAd);
                        if (tvAdView != null) {
                            // The root is cast to NativeAdView only after all five lookups
                            // succeed; any other root type throws ClassCastException here.
                            return new AdUnifiedBinding((NativeAdView) rootView, adBodyView, adCallToActionView, adHeadlineView, adMediaView, tvAdView);
                        }
                        id = tvAdId;
                    } else {
                        id = adMediaId;
                    }
                } else {
                    id = adHeadlineId;
                }
            } else {
                id = adCallToActionId;
            }
        }
        // Example: if ad_headline is absent, id was set to adHeadlineId and the message ends in
        // id/ad_headline, even when ad_media and tvAd are missing as well.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
