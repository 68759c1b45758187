/* Consent form listener of the User Messaging Platform stand-in (see UserMessagingPlatform). */
package com.google.android.ump;

/**
 * There is no show method here, unlike the SDK's ConsentForm.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
