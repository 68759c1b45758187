/*
 * Back handling of several screens, picked by kind: the lock screen goes home or finishes, the
 * recovery question delegates to its screen, recovery setup may open the main screen first, and
 * every other kind just finishes. The callback is enabled from construction.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.PasswordRecoverSetActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.AuthenticationActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.PasswordRecoveryActivity;

import java.util.Objects;

/**
 * Back handling of the fresh screens: 14 lock screen, 15 recovery question, 8 recovery setup,
 * 6 and 16 close the screen.
 */
public final class BackNavigationCallback extends OnBackPressedCallback {
    public final int kind;
    public final Activity activity;

    public BackNavigationCallback(int kind, Activity activity) {
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 14: {
                // Leaving the lock screen must not reveal what it covers: go to the home screen.
                AuthenticationActivity auth = (AuthenticationActivity) activity;
                // A null changeMode means the lock is guarding something, so the user goes to the
                // home screen and the task's activities are finished; otherwise the screen was
                // opened to change the lock and closes back to its caller.
                if (auth.changeMode == null) {
                    Intent home = new Intent(Intent.ACTION_MAIN);
                    home.addCategory(Intent.CATEGORY_HOME);
                    // NEW_TASK because the home screen runs in a task of its own.
                    home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    auth.startActivity(home);
                    auth.finishAffinity();
                } else {
                    auth.finish();
                }
                break;
            }
            case 15:
                ((PasswordRecoveryActivity) activity).handleBackPressed();
                break;
            case 8: {
                PasswordRecoverSetActivity set = (PasswordRecoverSetActivity) activity;
                // Objects.equals treats a null contextFrom as "not from home", so the main screen
                // is opened in that case too.
                if (!Objects.equals(set.contextFrom, "ContextFromHome")) {
                    set.startActivity(new Intent(set, MainActivity2.class));
                }
                set.finish();
                break;
            }
            default:
                // Kinds 6 and 16, and any other value, only finish the screen.
                activity.finish();
                break;
        }
    }
}
