/*
 * A posted task whose kind decides what host is: for 25 a Context that starts the lock screen, for
 * any other kind a PatternLockView whose reset is called.
 */
package tasks;

import android.content.Context;
import android.content.Intent;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.AuthenticationActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.newCode.PatternLockView;

/**
 * Delayed work of the fresh screens: 25 relocks the app when it comes back to the
 * foreground; 26 clears the pattern view's error state.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object host;

    public ActionRunnable(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        if (kind == 25) {
            Context app = (Context) host;
            // Only once a PIN or pattern has been set; the lock screen then returns to the app.
            if (app.getSharedPreferences("AppLocker", Context.MODE_PRIVATE).getString("pin_pattern", null) != null) {
                Intent intent = new Intent(app, AuthenticationActivity.class);
                intent.putExtra("allInOne", "allInOneValue");
                // NEW_TASK lets a non-activity Context start an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
            }
        } else {
            ((PatternLockView) host).reset();
        }
    }
}
