/*
 * Runs the lock service under Robolectric and feeds it foreground changes as shadow usage-stats
 * events. Before each test Chat is stored as locked and the service is created and started with
 * the start-lock action; after each test the service is destroyed and the database closed. toFront
 * adds a resume event and pauses, and lockScreen polls for the next started activity. The tests
 * cover showing the lock screen, showing it only once per visit, reloading the list on broadcast,
 * and package changes.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Looper;

import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.ApplicationModel;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.Applock_Model;
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.service.AppCheckServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowUsageStatsManager;

/** The lock service: what it does for each app that comes to the front, and package changes. */
@RunWith(RobolectricTestRunner.class)
public class AppLockerServiceTest {
    private Application app;
    private ServiceController<AppCheckServices> controller;
    private ShadowUsageStatsManager usage;
    private long time;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppDatabase.getAppDatabase(app).updateLockAppData(new Applock_Model("Chat", "com.example.chat", null, true));
        usage = shadowOf(app.getSystemService(UsageStatsManager.class));
        // startCommand(0, 1) passes no flags and start id 1, like a first start.
        controller = Robolectric.buildService(AppCheckServices.class,
                new Intent("com.applock.intent.action.start_lock_service")).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        controller.destroy();
        AppDatabase.getAppDatabase(app).close();
    }

    private void toFront(String pkg) throws InterruptedException {
        // Event times must rise. Each event is stamped at least 1 ms after the last one and no
        // later than just before now, so two calls within one millisecond get now-1 and then now.
        time = Math.max(time + 1, System.currentTimeMillis() - 1);
        usage.addEvent(pkg, time, UsageEvents.Event.ACTIVITY_RESUMED);
        // The pause gives the service time to notice the event before the next step.
        Thread.sleep(300);
    }

    private Intent lockScreen() throws InterruptedException {
        Intent started = shadowOf(app).getNextStartedActivity();
        // Polls up to 200 times every 10 ms, about 2 seconds in all, and returns null if no
        // activity was started.
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(10);
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void lockedAppInFrontBringsLockScreen() throws InterruptedException {
        toFront("com.example.chat");
        Intent lock = lockScreen();
        assertEquals(new ComponentName(app, PasswordActivity.class), lock.getComponent());
        assertEquals(-1, lock.getIntExtra("ApplicationIntent", 0));
        assertEquals("com.example.chat", lock.getStringExtra("PackgeName"));
    }

    @Test
    public void unlockedAppInFrontBringsNothing() throws InterruptedException {
        toFront("com.example.mail");
        // A null after the whole 2-second wait means an app that is not stored got no lock screen.
        assertNull(lockScreen());
    }

    @Test
    public void lockedAppLocksOncePerVisitAndAgainAfterAnotherApp() throws InterruptedException {
        toFront("com.example.chat");
        assertTrue(lockScreen() != null);
        // The lock screen itself, then the unlocked app again: no second lock screen.
        toFront(app.getPackageName());
        toFront("com.example.chat");
        assertNull(lockScreen());
        // Another app in between: the next visit locks again.
        toFront("com.example.mail");
        // The service clears previousApp once another app comes to the front. Waiting for that
        // makes the next Chat visit a new one.
        AppLockerRulesTest.waitFor(() -> controller.get().previousApp.isEmpty());
        toFront("com.example.chat");
        assertTrue(lockScreen() != null);
    }

    @Test
    public void lockStateBroadcastReloadsTheLockedList() throws InterruptedException {
        AppDatabase.getAppDatabase(app).updateLockAppData(new Applock_Model("Mail", "com.example.mail", null, true));
        // Mail is stored after the service loaded its list, so only this broadcast, with the
        // changed flag set to true, can make it lock Mail.
        app.sendBroadcast(new Intent(MyConstants.LOCKSTATE_CHANGED_FILTER_ACTION).putExtra(MyConstants.IS_LOCKSTATE_CHANGED, true));
        shadowOf(Looper.getMainLooper()).idle();
        toFront("com.example.mail");
        assertEquals("com.example.mail", lockScreen().getStringExtra("PackgeName"));
    }

    /** Null while the table is being rebuilt (it is dropped and created again). */
    private Boolean listed(String pkg) {
        try {
            for (ApplicationModel m : AppDatabase.getAppDatabase(app).appAllDao().SelectWithoutIconList()) {
                if (pkg.equals(m.getPackage_name())) return true;
            }
            return false;
        } catch (SQLiteException e) {
            return null;
        }
    }

    @Test
    public void packageInstallAndRemovalUpdateTheAppList() throws InterruptedException {
        AppLockerRulesTest.install(app, "com.example.notes", "Notes");
        // The broadcast carries a package: URI, and the service must rebuild the stored app list
        // from the package manager.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));
        AppLockerRulesTest.waitFor(() -> Boolean.TRUE.equals(listed("com.example.notes")));

        ComponentName main = new ComponentName("com.example.notes", "com.example.notes.Main");
        // The launcher entry, the activity and the package are all removed before the broadcast,
        // so the rebuild can no longer find Notes.
        shadowOf(app.getPackageManager()).clearIntentFilterForActivity(main);
        shadowOf(app.getPackageManager()).removeActivity(main);
        shadowOf(app.getPackageManager()).removePackage("com.example.notes");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")));
        AppLockerRulesTest.waitFor(() -> Boolean.FALSE.equals(listed("com.example.notes")));
        // After the wait succeeds, a further half second checks that the package stays absent and
        // that no later rebuild brings it back.
        Thread.sleep(500);
        assertEquals(Boolean.FALSE, listed("com.example.notes"));
    }
}
