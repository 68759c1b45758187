/*
 * Robolectric tests of the old home screen (MainActivity): drawer, intruder and fingerprint
 * switches, tabs, the app locker list, wake lock, recreation, language change and the rating flow.
 * Every test starts the home through OldTestSupport.startMain, which resets shared state and keeps
 * the activity controller in OldTestSupport.main; the lifecycle tests drive that controller
 * directly. Taps go through row and clickItem, which lay a list out before picking a row, and idle
 * runs queued main-looper work so the assertions see the settled screen. The app list tests write
 * rows straight into the Room app table before the home starts, so the list is built from them.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static com.jalleria.applock.protect.vaultg.fingerlock.free.OldTestSupport.clickItem;
import static com.jalleria.applock.protect.vaultg.fingerlock.free.OldTestSupport.idle;
import static com.jalleria.applock.protect.vaultg.fingerlock.free.OldTestSupport.row;
import static com.jalleria.applock.protect.vaultg.fingerlock.free.OldTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.view.View;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.AppAll_Table;
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.AppLocker_Fragment;
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.DialogConfig;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog.DialogRate;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog.LanguageDialog;
import com.tramsun.libs.prefcompat.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next started
     * screen; this is how the drawer test checks one entry after another.
     */
    private static Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void confirmLatestDialog() {
        // Presses the positive button of the newest dialog, then idles so the work it posts runs
        // before the caller asserts.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        idle();
    }

    /** Runs the drawer's slide to its end, as drawing frames would. */
    private static void settle(View drawer) {
        // 60 frames of 20 ms advance 1.2 s of looper time; computeScroll after each frame moves
        // the drawer's scroller, so isDrawerOpen is only asked once the slide has ended.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    private static void drawerEntry(MainActivity activity, int position) {
        // Drawer positions as the drawer test uses them: 0 intruder manager, 1 chooser, 2 web page
        // after a dialog, 3 send, 4 rating dialog, 5 exit after a dialog.
        clickItem(activity.findViewById(R.id.rv_mainNavRecycler), position);
    }

    /** Two user apps and a system app, as the app table holds them after a scan. */
    private static AppLocker_Fragment appList() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // The Application's first-run scan rebuilds the table in the background; let it finish.
        Thread.sleep(3000);
        // Four rows go in, two tagged user_app_child and two system_app_child, all with the flag
        // false; appListShowsSectionsAndSearchNarrowsIt then finds no locked apps.
        AppDatabase.getAppDatabase(app).appAllDao().InsertList(Arrays.asList(
                new AppAll_Table("Camera Plus", "com.example.camera", null, false, "user_app_child"),
                new AppAll_Table("Chat", "com.example.chat", null, false, "user_app_child"),
                new AppAll_Table("Package installer", "com.android.packageinstaller", null, false, "system_app_child"),
                new AppAll_Table("Settings", "com.android.settings", null, false, "system_app_child")));
        // The home is started after the rows are written, so its locker fragment lists them.
        return startMain().home_fragment.appLocker_fragment;
    }

    /** The app list with usage access and overlays allowed, after a tap locks Camera Plus in the open user section. */
    private static AppLocker_Fragment cameraLocked() throws InterruptedException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Allows usage access for this uid and package and allows overlays; with both allowed, the
        // lock tap below stores Camera Plus as locked, as the next tests find.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        AppLocker_Fragment fragment = appList();
        // Row 2 is the user section header after the locked and system headers; tapping it opens
        // the section, so row 3 is its first app, Camera Plus.
        clickItem(rows(fragment), 2);
        row(rows(fragment), 3).findViewById(R.id.iv_lock).performClick();
        idle();
        return fragment;
    }

    private static RecyclerView rows(AppLocker_Fragment fragment) {
        return fragment.getView().findViewById(R.id.rv_AppLocker);
    }

    @Test
    public void drawerOpensClosesAndItsEntriesAct() {
        MainActivity activity = startMain();
        // The menu button opens the drawer, and a back press closes the drawer instead of leaving
        // the home.
        activity.home_fragment.drwerbtn.performClick();
        settle(activity.drawer);
        assertTrue(activity.drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        settle(activity.drawer);
        assertFalse(activity.drawer.isDrawerOpen(GravityCompat.START));

        assertEquals(activity.getString(R.string.inturder_manager),
                ((TextView) row(activity.findViewById(R.id.rv_mainNavRecycler), 0).findViewById(R.id.tv_name)).getText().toString());
        drawerEntry(activity, 1);
        assertEquals(Intent.ACTION_CHOOSER, next(activity).getAction());
        drawerEntry(activity, 2);
        confirmLatestDialog();
        // Confirming entry 2's dialog starts a view of a fixed web page URI.
        assertEquals(Uri.parse("https://privacy-policy.example/home"), next(activity).getData());
        drawerEntry(activity, 3);
        assertEquals(Intent.ACTION_SEND, next(activity).getAction());
        drawerEntry(activity, 4);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogRate);
        drawerEntry(activity, 5);
        // Entry 5's confirmation finishes the home itself.
        confirmLatestDialog();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerOpensFromTheRightInArabic() {
        // With the stored language set to "ar" before the home starts, the same button opens the
        // drawer on the right edge.
        SharePrefs.INSTANCE.setLanguages(RuntimeEnvironment.getApplication(), "ar");
        MainActivity activity = startMain();
        activity.home_fragment.drwerbtn.performClick();
        settle(activity.drawer);
        assertTrue(activity.drawer.isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void intruderAndFingerprintSwitchesAreStoredAndReachTheLockScreen() {
        // Fingerprint hardware, one enrolled fingerprint and the permission are set before the
        // home starts, so both the switch and the later lock screen see them.
        FingerprintManager fingerprints = RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class);
        ((ShadowFingerprintManager) Shadow.extract(fingerprints)).setIsHardwareDetected(true);
        ((ShadowFingerprintManager) Shadow.extract(fingerprints)).setDefaultFingerprints(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.USE_FINGERPRINT);
        MainActivity activity = startMain();
        activity.findViewById(R.id.sw_Inruder).performClick();
        activity.findViewById(R.id.sw_FingerPrint).performClick();
        // The switches write IsIntruderOn and IsFingerPrintOn through Pref, and a second tap turns
        // intruder back off.
        assertTrue(Pref.getBoolean("IsIntruderOn", false));
        assertTrue(Pref.getBoolean("IsFingerPrintOn", false));
        activity.findViewById(R.id.sw_Inruder).performClick();
        assertFalse(Pref.getBoolean("IsIntruderOn", true));
        // A lock screen built without extras reads the stored fingerprint switch and shows the
        // fingerprint icon.
        PasswordActivity lock = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        assertEquals(View.VISIBLE, lock.findViewById(R.id.iv_showFingerPrint).getVisibility());
    }

    @Test
    public void theTwoTabsSwitch() {
        MainActivity activity = startMain();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        // idle runs the posted work that carries the tab selection to the home's viewpager before
        // its current item is read.
        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, activity.home_fragment.viewpager.getCurrentItem());
        tabs.getTabAt(0).select();
        idle();
        assertEquals(0, activity.home_fragment.viewpager.getCurrentItem());
    }

    @Test
    public void appListShowsSectionsAndSearchNarrowsIt() throws Exception {
        AppLocker_Fragment fragment = appList();
        // The counts are in the order locked, system, user: nothing locked, and the seeded two of
        // each kind.
        assertEquals(Arrays.asList(0, 2, 2), Arrays.asList(fragment.LockedApps.size(), fragment.SystemApps.size(), fragment.UserApps.size()));
        // Opening the user header shows 5 rows: three section headers plus the two user apps.
        clickItem(rows(fragment), 2);
        assertEquals(5, rows(fragment).getAdapter().getItemCount());
        ((SearchView) fragment.getView().findViewById(R.id.search_view)).setQuery("cam", false);
        idle();
        assertEquals(1, rows(fragment).getAdapter().getItemCount());
        clickItem(rows(fragment), 0);
        assertEquals("Camera Plus", ((TextView) row(rows(fragment), 0).findViewById(R.id.app_packge_name)).getText().toString());
    }

    @Test
    public void lockingAndUnlockingStoresItAndTellsTheLockService() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        AppLocker_Fragment fragment = cameraLocked();
        AppDatabase db = AppDatabase.getAppDatabase(app);
        // AppPackgeName lists the stored locked packages; Camera Plus has moved from the user list
        // (2 to 1) to the locked list (0 to 1), and the first broadcast announces the lock change.
        assertEquals(Arrays.asList("com.example.camera"), db.AppPackgeName());
        assertEquals(Arrays.asList(1, 1), Arrays.asList(fragment.LockedApps.size(), fragment.UserApps.size()));
        assertEquals(MyConstants.LOCKSTATE_CHANGED_FILTER_ACTION, shadowOf(app).getBroadcastIntents().get(0).getAction());

        // Row 0 is the locked header; opening it makes row 1 Camera Plus, whose lock tap unlocks
        // it, empties the table and sends a second broadcast.
        clickItem(rows(fragment), 0);
        row(rows(fragment), 1).findViewById(R.id.iv_lock).performClick();
        idle();
        assertTrue(db.AppPackgeName().isEmpty());
        assertEquals(2, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void recommendedSystemAppsAreLockedOnceIntoTheOpenLockedSection() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        AppLocker_Fragment fragment = cameraLocked();
        clickItem(rows(fragment), 0);
        ((MainActivity) fragment.requireActivity()).onActivityResult(MainActivity.OVERLAY_PERMISSION_REQ_CODE, Activity.RESULT_OK, null);
        idle();
        assertEquals(3, AppDatabase.getAppDatabase(app).AppPackgeName().size());
        // The locked header with its three apps, the system header, the user header with Chat.
        assertEquals(7, rows(fragment).getAdapter().getItemCount());
    }

    @Test
    public void wakeLockIsHeldOnlyWhileTheHomeIsStarted() {
        startMain();
        // startMain acquired this wake lock; pausing and stopping the controller releases it, and
        // restarting and resuming takes the same lock object again.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        OldTestSupport.main.pause().stop();
        assertFalse(lock.isHeld());
        OldTestSupport.main.restart().resume();
        assertTrue(lock.isHeld());
    }

    @Test
    public void homeComesBackFreshWhenTheScreenIsRecreated() {
        startMain();
        // recreate gives a new activity; after idle it is resumed, and its fragment manager holds
        // only its own home_fragment, none restored from the old one.
        MainActivity activity = OldTestSupport.main.recreate().get();
        idle();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        assertEquals(Arrays.asList(activity.home_fragment), activity.getSupportFragmentManager().getFragments());
    }

    @Test
    public void languageDialogChangesTheLanguageAndRestarts() {
        MainActivity activity = startMain();
        activity.home_fragment.getView().findViewById(R.id.option_menu).performClick();
        idle();
        // The options button shows a popup whose content is a ListView; item 3, passed as both
        // position and id, opens the language dialog.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 3, 3);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LanguageDialog);
        RecyclerView languages = dialog.findViewById(R.id.lang_rv);
        // Picking row 1 and applying stores a language other than "en" and starts SplashActivity.
        clickItem(languages, 1);
        dialog.findViewById(R.id.lang_button).performClick();
        idle();
        assertFalse("en".equals(SharePrefs.INSTANCE.getLanguages(activity)));
        assertEquals(SplashActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    private static Intent rate(float stars) {
        MainActivity activity = startMain();
        // This local mail intent goes unused; the one registered below carries the contact
        // address.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "Compose";
        // Registers a mail app that resolves the mailto intent with the contact address, so the
        // low-rating path has an app to start.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.contact_gmail))), mailApp);
        activity.RatUsDialog();
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar)).setRating(stars);
        idle();
        return next(activity);
    }

    @Test
    public void lowRatingGoesToFeedback() {
        assertEquals(Intent.ACTION_SENDTO, rate(3).getAction());
    }

    @Test
    public void highRatingGoesToTheStore() {
        assertEquals("market", rate(4).getData().getScheme());
    }

    @Test
    public void rateDialogIsDueByLaunchCountUnlessOptedOut() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Both dates are set to now, and nothing between the first two checks changes them, so the
        // flip from false to true comes from the launch count DialogConfig keeps itself.
        Pref.putLong("rta_install_date", System.currentTimeMillis());
        Pref.putLong("rta_ask_later_date", System.currentTimeMillis());
        assertFalse(new DialogConfig(3, 2, app).shouldShowRateDialog());
        assertTrue(new DialogConfig(3, 2, app).shouldShowRateDialog());
        // Once opted out, the dialog is never due, even after the launch count has been reached.
        Pref.putBoolean("rta_opt_out", true);
        assertFalse(new DialogConfig(3, 2, app).shouldShowRateDialog());
    }
}
