/*
 * Runs on a timer for the lock service: finds the most recently resumed app, records it as
 * current, and when it is in the locked list and not the one just unlocked, starts the lock screen
 * for it. The service holds the shared state (current, previous and locked apps), which
 * StateReceiver also clears or reloads.
 */
package monitor;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.AuthenticationActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.newCode.AppCheckServices;

import java.util.List;
import java.util.TimerTask;

/**
 * The lock service's poll: finds the app last brought to the front; when it is a locked app that
 * was not just unlocked, the lock screen opens over it.
 */
public final class CheckTask extends TimerTask {
    public final AppCheckServices service;

    public CheckTask(AppCheckServices service) {
        this.service = service;
    }

    @Override
    public void run() {
        String top = topPackage();
        // An empty name means no resume event fell in the window; the app's own screens are never
        // locked.
        if (top.isEmpty() || top.equals(service.getPackageName())) {
            return;
        }
        if (!top.equals(service.getCurrentPackage())) {
            // Another app came to the front: the last unlocked one must be unlocked again.
            service.setPreviousPackage("");
        }
        service.setCurrentPackage(top);
        List<?> apps = service.getApps();
        // Setting previous before launching keeps later polls from opening the lock screen again
        // while the same app stays in front.
        if (apps != null && apps.contains(top) && !top.equals(service.getPreviousPackage())) {
            service.setPreviousPackage(top);
            Intent intent = new Intent(service, AuthenticationActivity.class);
            intent.putExtra("allInOne", "allInOneValue");
            intent.putExtra("PackgeName", top);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            service.setServiceIntent(intent);
            service.startActivity(intent);
        }
    }

    private String topPackage() {
        UsageStatsManager usm = (UsageStatsManager) service.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // Looks back 10 seconds and the last ACTIVITY_RESUMED wins: events for A at now-8s and B
        // at now-2s give B.
        UsageEvents events = usm.queryEvents(now - 10000, now);
        UsageEvents.Event event = new UsageEvents.Event();
        String result = "";
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                result = event.getPackageName();
            }
        }
        return result;
    }
}
