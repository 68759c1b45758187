/*
 * Creates one BillingHelper lazily and returns that same one on every later call.
 */
package purchase;

import android.app.Activity;

import billing.BillingHelper;

/** Hands out the one BillingHelper of the app. */
public final class BillingHelperFactory {
    private BillingHelper instance;

    /**
     * The first caller's activity is kept; later arguments are ignored. Synchronized so two
     * threads cannot both build one.
     */
    public synchronized BillingHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new BillingHelper(activity);
        }
        return instance;
    }
}
