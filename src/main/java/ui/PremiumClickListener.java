/*
 * Routes a click on the premium screen to one action, picked by the kind fixed at construction:
 * closing the screen, buying or restoring through the billing helper, or opening a terms or policy
 * page in an outside viewer.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import billing.BillingHelper;
import utils.AppConfig;

/** Premium screen clicks: 0 close, 1 buy (or restore once pro), 2 terms of use, 3 privacy policy. */
public final class PremiumClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public PremiumClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1: {
                BillingHelper helper = BillingHelper.companion.getInstance(activity);
                if (AppConfig.prefs(activity).getBoolean("pro", false)) {
                    helper.restore();
                } else {
                    helper.purchase(activity);
                }
                break;
            }
            default:
                // Every kind other than 0 and 1 lands here, so 2 opens the terms page and any
                // other value, not only 3, opens the policy page.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(kind == 2 ? "https://privacy.example/terms" : "https://privacy.example/policy")));
                break;
        }
    }
}
