/*
 * Turns billing results into toasts on the premium screen, which closes itself once pro is active.
 */
package ui;

import android.app.Activity;
import android.widget.Toast;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

/** What the premium screen shows for the store's answers. */
public final class BillingListener {
    public final Activity activity;

    public BillingListener(Activity activity) {
        this.activity = activity;
    }

    public void onProChanged(boolean pro) {
        // A false value shows nothing and leaves the screen open.
        if (pro) {
            Toast.makeText(activity, R.string.fresh_pro_active, Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    public void onPurchaseFailed(int responseCode) {
        Toast.makeText(activity, R.string.fresh_purchase_failed, Toast.LENGTH_SHORT).show();
    }
}
