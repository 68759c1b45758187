/*
 * One receiver class serves three registrations of the lock service, picked by kind: 0 clears the
 * unlocked app when the lock screen closes, 1 reloads the locked list from the database, and any
 * other kind handles screen on and off.
 */
package monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalleria.applock.protect.vaultg.fingerlock.free.MyConstants;
import com.jalleria.applock.protect.vaultg.fingerlock.free.newCode.AppCheckServices;

/**
 * The lock service's receivers: 0 the lock screen closed (a recent-apps press forgets the unlocked
 * app), 1 the locked-app list changed, 2 screen on/off (the restart alarm runs only while on).
 */
public final class StateReceiver extends BroadcastReceiver {
    public final AppCheckServices service;
    public final int kind;

    public StateReceiver(AppCheckServices service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (kind == 0) {
            // A missing extra defaults to true, so it also clears the unlocked app.
            if (intent.getBooleanExtra(MyConstants.IS_RECENT_PRESSED, true)) {
                service.setPreviousPackage("");
            }
        } else if (kind == 1) {
            // Here a missing extra defaults to false, so the list is reloaded only when the flag
            // is set.
            if (intent.getBooleanExtra(MyConstants.IS_LOCKSTATE_CHANGED, false)) {
                service.setApps(service.appDatabase.getAllApps());
            }
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            if (!service.getAlarmScheduled()) {
                service.startAlarm(service);
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            ((android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(service.getAlarmPendingIntent(service));
            service.setAlarmScheduled(false);
            // Clearing the unlocked app means it is locked again once the screen comes back on.
            service.setPreviousPackage("");
        }
    }
}
