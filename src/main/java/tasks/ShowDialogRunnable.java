/*
 * Posted work for the permission screen: shows the dialog and the interstitial only when both
 * exist and the screen is not finishing.
 */
package tasks;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.PermissionActivity;

/** Shortly after the permission screen resumes with an interstitial ready: show it, then go on. */
public final class ShowDialogRunnable implements Runnable {
    public final int kind;
    public final PermissionActivity activity;

    public ShowDialogRunnable(int kind, PermissionActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each check guards a call below; on a finishing screen nothing is shown.
        if (activity.interstitialAd != null && activity.dialog != null && !activity.isFinishing()) {
            activity.dialog.show();
            activity.showInterstitial();
        }
    }
}
