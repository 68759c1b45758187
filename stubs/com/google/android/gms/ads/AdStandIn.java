/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which the registry does not
 * serve at a version with the APIs the app calls. There is no ad server: every load ends in the
 * caller's failure callback (no fill) unless a test's own call to setFill(true) makes loads fill.
 * Results are posted to the main thread, as the SDK delivers them.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdStandIn {
    private static boolean fill;

    private AdStandIn() {
    }

    /** Tests only: whether the next loads fill (true) or fail with no fill (false, the default). */
    public static void setFill(boolean fill) {
        AdStandIn.fill = fill;
    }

    public static boolean fills() {
        return fill;
    }

    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
