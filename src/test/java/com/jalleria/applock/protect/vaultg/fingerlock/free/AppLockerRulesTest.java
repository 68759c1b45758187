/*
 * Robolectric tests of the data rules behind the lock screens. They cover storing and removing a
 * lock in AppDatabase, how the view model splits installed apps into Unlocked and Locked lists,
 * and the auto-launch check. install and waitFor are shared with the other test classes, which add
 * apps and poll the same way.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.Applock_Model;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.AppsModel;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.UtilsPermissions;
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.AppLockViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** The rules the lock jobs rest on: which apps count as locked. */
@RunWith(RobolectricTestRunner.class)
public class AppLockerRulesTest {

    /** Installs a launchable user app. */
    static void install(Context context, String pkg, String label) {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        // A sourceDir under /data/app marks a user app. The split test moves one package to
        // /system/app and expects it left out.
        ai.sourceDir = "/data/app/" + pkg + "/base.apk";
        ai.nonLocalizedLabel = label;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = ai;
        ShadowPackageManager spm = shadowOf(context.getPackageManager());
        spm.installPackage(pi);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        // Gives the package a MAIN activity with the LAUNCHER category, so a launcher-intent query
        // finds it.
        spm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        spm.addIntentFilterForActivity(main, filter);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 300 times with a 10 ms sleep, about 3 seconds in all, and runs main-looper
        // work each round. If the condition is still false after that, the test fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @After
    public void closeDatabase() {
        // Runs after every test, so the database opened during the test is closed before the next
        // one.
        AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).close();
    }

    @Test
    public void lockingTwiceStoresOneRowAndUnlockRemovesIt() {
        AppDatabase db = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication());
        db.updateLockAppData(new Applock_Model("Chat", "com.example.chat", null, true));
        // A second identical lock must not add a row, so the list holds the package once.
        db.updateLockAppData(new Applock_Model("Chat", "com.example.chat", null, true));
        assertEquals(Collections.singletonList("com.example.chat"), db.AppPackgeName());
        db.deleteByPackgeNameAppName("Chat", "com.example.chat");
        assertTrue(db.AppPackgeName().isEmpty());
    }

    private static List<String> names(Flow<List<AppsModel>> flow) throws InterruptedException {
        List<String> names = new ArrayList<>();
        // Blocks until the flow emits its first list and takes only that one.
        List<AppsModel> apps = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(flow, cont));
        for (AppsModel m : apps) {
            names.add(m.getName());
        }
        return names;
    }

    @Test
    public void unlockedTabHoldsUserAppsNotLockedAndLockedTabTheStoredOnes() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.example.chat", "Chat");
        install(app, "com.example.mail", "Mail");
        install(app, "com.android.settings", "Settings");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.android.settings")
                .applicationInfo.sourceDir = "/system/app/Settings/Settings.apk";
        AppDatabase db = AppDatabase.getAppDatabase(app);
        db.updateLockAppData(new Applock_Model("Mail", "com.example.mail", null, true));
        AppLockViewModel viewModel = new AppLockViewModel();
        // Chat is installed but not stored, Mail is stored, and Settings is a system app, so
        // Unlocked holds just Chat and Locked just Mail.
        assertEquals(List.of("Chat"), names((Flow) viewModel.getAppsUnlock(app, db)));
        assertEquals(List.of("Mail"), names((Flow) viewModel.getAppsLocked(app, db)));
    }

    @Test
    public void autoLaunchCountsAnAppInItsDefaultEnabledState() {
        // With nothing set, the default state must count as auto-launch enabled.
        assertTrue(UtilsPermissions.isAutoLaunchEnabled(RuntimeEnvironment.getApplication()));
    }
}
