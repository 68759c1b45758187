/*
 * Handles the lock screen's back, delete-digit and forgot-password buttons, chosen by kind,
 * working directly on the activity's PIN state.
 */
package base;

import android.content.Intent;
import android.view.View;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.AuthenticationActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.PasswordRecoveryActivity;

/** Clicks of the lock screen: 0 back (change mode), 1 delete the last PIN digit, 2 forgot password. */
public final class ClickAction implements View.OnClickListener {
    public final AuthenticationActivity activity;
    public final int kind;

    public ClickAction(AuthenticationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // Routed through the dispatcher so that registered back callbacks, such as
                // BackNavigationCallback, decide what Back does.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                // The guard stops substring(0, -1) from throwing on an empty PIN; "123" becomes
                // "12".
                if (!activity.enteredPin.isEmpty()) {
                    activity.enteredPin = activity.enteredPin.substring(0, activity.enteredPin.length() - 1);
                }
                // Indicators and the clear button are refreshed even when nothing was removed.
                activity.updatePinIndicators();
                activity.updateClearVisibility();
                break;
            default:
                // Any kind other than 0 and 1 opens the recovery-question screen on top of the
                // lock screen.
                activity.startActivity(new Intent(activity, PasswordRecoveryActivity.class));
                break;
        }
    }
}
