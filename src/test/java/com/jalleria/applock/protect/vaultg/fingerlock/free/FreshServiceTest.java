/*
 * Robolectric tests for the app-checking service and its settings guide screens. A usage event for
 * a locked package should bring up the lock screen exactly once. Package add and remove broadcasts
 * should update the app table, which the service refreshes in the background. Usage events and
 * installed packages are faked through the shadow usage stats and package manager, and the test
 * runs the service's check task by hand instead of waiting for its timer.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.AuthenticationActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.NextDialogActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.PermissionDialogActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.Applock_Model;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.ApplicationModel;
import com.jalleria.applock.protect.vaultg.fingerlock.free.newCode.AppCheckServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;


import databinding.NextDialogBinding;
import databinding.PermissionDialogBinding;

/** The fresh version's lock service, package receiver and settings guides. */
@RunWith(RobolectricTestRunner.class)
public class FreshServiceTest {

    @Test
    public void lockServiceOpensLockScreenOverALockedApp() {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the package as locked in the database before the service starts, so the service's
        // check can find it.
        AppDatabase.getAppDatabase(app).updateLockAppData(new Applock_Model("Chat", "com.example.chat", null, true));
        Intent start = new Intent(app, AppCheckServices.class).setAction("com.applock.intent.action.start_lock_service");
        // Runs onCreate, then onStartCommand with flags 0 and start id 1, using the start action.
        // Starting this way schedules the alarm and puts the service in the foreground.
        AppCheckServices service = Robolectric.buildService(AppCheckServices.class, start).create().startCommand(0, 1).get();
        assertTrue(service.getAlarmScheduled());
        assertTrue(service.getForegroundStarted());

        ShadowUsageStatsManager usage = shadowOf(app.getSystemService(UsageStatsManager.class));
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage("com.example.other").setTimeStamp(System.currentTimeMillis() - 2000)
                .setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build());
        // The newest resumed package is one that is not locked, so the check starts nothing.
        service.getCheckTask().run();
        assertNull(shadowOf(app).getNextStartedActivity());

        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage("com.example.chat").setTimeStamp(System.currentTimeMillis() - 1000)
                .setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build());
        // The locked package resumed one second ago is now the latest event, so the check opens
        // the lock screen with the package name in the PackgeName extra.
        service.getCheckTask().run();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("com.example.chat", lock.getStringExtra("PackgeName"));
        // Still in front after unlocking: not locked again.
        service.getCheckTask().run();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Waits until the app table does (or does not) list the package; the refresh runs in the background. */
    private static boolean tableLists(AppDatabase db, String packageName, boolean expected) throws InterruptedException {
        // Polls up to 500 times with 20 ms sleeps, which is about ten seconds. found is OR-ed over
        // every row, so any matching package name sets it. When the result never reaches expected,
        // the method returns !expected so that the caller's assertion fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                boolean found = false;
                for (ApplicationModel model : db.appAllDao().SelectWithoutIconList()) {
                    found |= packageName.equals(model.getPackage_name());
                }
                if (found == expected) {
                    return found;
                }
            } catch (android.database.sqlite.SQLiteException rebuilding) {
                // the task drops and recreates the table while it refreshes it
            }
            Thread.sleep(20);
        }
        return !expected;
    }

    @Test
    public void packageBroadcastsWhileTheServiceRunsKeepTheAppTable() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.notes";
        info.applicationInfo.name = "Notes";
        // The package is installed, and its launcher activity is registered for both the
        // package-specific launcher query and the query for all launchers. This way the refresh
        // finds it with either query.
        shadowOf(app.getPackageManager()).installPackage(info);
        ActivityInfo launcher = new ActivityInfo();
        launcher.packageName = "com.example.notes";
        launcher.name = "com.example.notes.Main";
        launcher.applicationInfo = info.applicationInfo;
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.notes");
        Intent launchers = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        android.content.pm.ResolveInfo resolve = new android.content.pm.ResolveInfo();
        resolve.activityInfo = launcher;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(main, resolve);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launchers, resolve);
        AppDatabase db = AppDatabase.getAppDatabase(app);
        // Only create is called, so the broadcasts below reach the service while it exists but
        // without a start command.
        Robolectric.buildService(AppCheckServices.class).create();

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));
        assertTrue(tableLists(db, "com.example.notes", true));

        // The resolve entries are removed before the package is deleted. Otherwise the launcher
        // queries would still return it, and the refresh would keep its row.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(main, "com.example.notes");
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(launchers, "com.example.notes");
        shadowOf(app.getPackageManager()).deletePackage("com.example.notes");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")));
        assertFalse(tableLists(db, "com.example.notes", false));
    }

    @Test
    public void settingsGuidesShowTheirModeAndClose() {
        // The "start" extra set to BatteryOptimize shows the battery image and hides the enable
        // layout. Pressing the got-it button finishes the guide.
        Intent battery = new Intent(RuntimeEnvironment.getApplication(), PermissionDialogActivity.class).putExtra("start", "BatteryOptimize");
        PermissionDialogActivity guide = Robolectric.buildActivity(PermissionDialogActivity.class, battery).setup().get();
        PermissionDialogBinding binding = (PermissionDialogBinding) guide.getBinding();
        assertEquals(View.VISIBLE, binding.ivOptimizeBattery.getVisibility());
        assertEquals(View.GONE, binding.layoutEnable.getVisibility());
        binding.btnGotIt.performClick();
        assertTrue(guide.isFinishing());

        // The xoami extra set to onGoRunINBack shows the device-specific layout instead of the
        // all-devices one. Its settings button also finishes the screen.
        Intent specific = new Intent(RuntimeEnvironment.getApplication(), NextDialogActivity.class).putExtra("xoami", "onGoRunINBack");
        NextDialogActivity next = Robolectric.buildActivity(NextDialogActivity.class, specific).setup().get();
        NextDialogBinding nextBinding = (NextDialogBinding) next.getBinding();
        assertEquals(View.VISIBLE, nextBinding.specificLayout.getVisibility());
        assertEquals(View.GONE, nextBinding.allDeviceLayout.getVisibility());
        nextBinding.specificBtnGotoSet.performClick();
        assertTrue(next.isFinishing());
    }
}
