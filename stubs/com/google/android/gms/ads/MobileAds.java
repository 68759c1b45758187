/* Stand-in for the Google Mobile Ads SDK's MobileAds entry point (see AdStandIn). */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    private MobileAds() {
    }

    /**
     * This does nothing here, while the SDK initialises itself.
     */
    public static void initialize(Context context) {
    }

    public static void setAppMuted(boolean muted) {
    }
}
