/*
 * Drives the real App Locker activity under Robolectric and checks its lists through the views.
 * Every test installs Chat and Mail and grants usage access, except the permission test, which
 * revokes it. The helpers switch the pager to a tab, wait for that tab's fragment and list
 * adapter, read the shown app names, and tap the lock toggle of a named row. After a tap the tests
 * check the database, the lists and the started services.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.AppLockerActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.Applock_Model;
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.AppsPermissionBottomSheet;
import com.jalleria.applock.protect.vaultg.fingerlock.free.service.AppCheckServices;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The App Locker screen: its Unlocked and Locked tabs, search and the permission sheet. */
@RunWith(RobolectricTestRunner.class)
public class AppLockerScreenTest {
    private Application app;
    private AppLockerActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppLockerRulesTest.install(app, "com.example.chat", "Chat");
        AppLockerRulesTest.install(app, "com.example.mail", "Mail");
        // Usage access is granted in the app's own settings, so taps lock at once instead of
        // opening the permission sheet.
        SharePrefs.INSTANCE.setAppsUsageAccessPermission(app, true);
    }

    @After
    public void closeDatabase() {
        AppDatabase.getAppDatabase(app).close();
    }

    private RecyclerView list(int tab) throws InterruptedException {
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        // The pager creates tab fragments lazily, so the fragment and its view are awaited before
        // the list is read.
        AppLockerRulesTest.waitFor(() -> fragment(tab) != null && fragment(tab).getView() != null);
        RecyclerView recycler = fragment(tab).getView().findViewById(R.id.recycler);
        AppLockerRulesTest.waitFor(() -> recycler.getAdapter() != null);
        return recycler;
    }

    private Fragment fragment(int tab) {
        // ViewPager2 tags each page fragment "f" plus its item id, and with a default adapter the
        // id equals the position.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + tab);
    }

    private static List<String> names(RecyclerView recycler) throws InterruptedException {
        // Waits until every adapter item has a child view. The names are complete only while all
        // rows fit on screen at once.
        AppLockerRulesTest.waitFor(() -> recycler.getChildCount() == recycler.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.app_packge_name)).getText().toString());
        }
        return names;
    }

    private static void tap(RecyclerView recycler, String name) throws InterruptedException {
        // A name that is not shown gives index -1, getChildAt then returns null, and the tap fails
        // with an exception.
        int i = names(recycler).indexOf(name);
        // The click goes to the row's lock_parent view, and idle then runs the work it posts.
        recycler.getChildAt(i).findViewById(R.id.lock_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open() {
        activity = Robolectric.buildActivity(AppLockerActivity.class).setup().get();
    }

    @Test
    public void unlockedTabListsInstalledApps() throws InterruptedException {
        open();
        List<String> names = names(list(0));
        assertTrue(names.contains("Chat"));
        assertTrue(names.contains("Mail"));
    }

    @Test
    public void lockingAnAppStoresItAndMovesItToLocked() throws InterruptedException {
        open();
        RecyclerView unlocked = list(0);
        tap(unlocked, "Chat");
        assertEquals(List.of("com.example.chat"), AppDatabase.getAppDatabase(app).AppPackgeName());
        // The same list object is read again, so the row must leave Unlocked without any tab
        // switch.
        assertFalse(names(unlocked).contains("Chat"));
        // Locking also starts AppCheckServices.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, AppCheckServices.class), service.getComponent());
        assertEquals(List.of("Chat"), names(list(1)));
    }

    @Test
    public void searchFiltersByName() throws InterruptedException {
        open();
        RecyclerView unlocked = list(0);
        names(unlocked);
        ((EditText) fragment(0).getView().findViewById(R.id.edit_search)).setText(" ma");
        // The query " ma", with a leading space and a lower-case m, still finds Mail, so the
        // search trims the text and ignores case.
        assertEquals(List.of("Mail"), names(unlocked));
    }

    @Test
    public void unlockingRemovesTheStoredLock() throws InterruptedException {
        // The lock is stored before the activity opens, so the Locked tab must show it on first
        // load.
        AppDatabase.getAppDatabase(app).updateLockAppData(new Applock_Model("Mail", "com.example.mail", null, true));
        open();
        RecyclerView locked = list(1);
        assertEquals(List.of("Mail"), names(locked));
        tap(locked, "Mail");
        assertTrue(AppDatabase.getAppDatabase(app).AppPackgeName().isEmpty());
        assertTrue(names(locked).isEmpty());
    }

    @Test
    public void tapWithoutUsageAccessOpensPermissionSheetWhichClosesOnceGranted() throws InterruptedException {
        SharePrefs.INSTANCE.setAppsUsageAccessPermission(app, false);
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // Access is denied both in the app's own flag and in AppOps, so neither source reports it
        // as granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        open();
        RecyclerView unlocked = list(0);
        tap(unlocked, "Chat");
        // While access is missing the tap must not lock anything; it shows the sheet tagged
        // custom_dialog instead.
        assertTrue(AppDatabase.getAppDatabase(app).AppPackgeName().isEmpty());
        AppsPermissionBottomSheet sheet = (AppsPermissionBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("custom_dialog");
        assertNotNull(sheet);
        assertTrue(sheet.isVisible());

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Granting in AppOps and calling onResume by hand acts like the user coming back from
        // system settings. The sheet must then store the grant and dismiss itself.
        sheet.onResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SharePrefs.INSTANCE.getAppsUsageAccessPermission(app));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("custom_dialog") == null);
    }
}
