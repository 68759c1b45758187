/*
 * Builds MainActivity2 under chosen permission states, then taps home cards and icons and reads
 * the next started intent. storageAccess sets the all-files-access app op. The camera permission
 * is granted or denied through the shadow application. Fingerprint support is set both as a
 * package feature and on the FingerprintManager shadow. home() clears intents started during
 * setup, so each tap returns only what the tap itself caused. tap cycles pause and resume, so the
 * next tap starts from a resumed activity.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.provider.Settings;
import android.view.View;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.AppLockerActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.DrawerActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ImagesActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.VideosActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.ManageIntrudersData;
import com.jalleria.applock.protect.vaultg.fingerlock.free.service.AppCheckServices;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The home screen: its cards and icons open their screens behind the permission gates. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Environment.isExternalStorageManager() reads the first external storage directory.
        ShadowEnvironment.addExternalDir("external");
    }

    private void storageAccess(int mode) {
        // The mode is set for the app's own uid and package, the pair that is checked for its
        // storage access.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private ActivityController<MainActivity2> home() {
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
        shadowOf(controller.get()).clearNextStartedActivities();
        return controller;
    }

    private Intent tap(ActivityController<MainActivity2> controller, int id) {
        controller.get().findViewById(id).performClick();
        // This is null when the click started no activity, which is the case when a permission
        // dialog was shown instead.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        controller.pause().resume();
        return next;
    }

    @Test
    public void eachCardOpensItsScreen() {
        // Both storage access and the camera permission are open, so every card reaches its own
        // screen.
        storageAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity2> home = home();

        assertEquals(AppLockerActivity.class.getName(), tap(home, R.id.layout_app_locker).getComponent().getClassName());
        assertEquals(ImagesActivity.class.getName(), tap(home, R.id.layout_images).getComponent().getClassName());
        assertEquals(VideosActivity.class.getName(), tap(home, R.id.layout_videos).getComponent().getClassName());
        assertEquals(ManageIntrudersData.class.getName(), tap(home, R.id.img_intruder).getComponent().getClassName());
        assertEquals(DrawerActivity.class.getName(), tap(home, R.id.img_drawer).getComponent().getClassName());
    }

    @Test
    public void refusedCameraKeepsTheVaultClosed() {
        storageAccess(AppOpsManager.MODE_ALLOWED);
        // The camera is denied before the activity is built.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity2> home = home();
        MainActivity2 activity = home.get();

        // With the camera denied, tapping the images card asks for the camera instead of opening
        // the screen.
        activity.findViewById(R.id.layout_images).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The user's refusal is simulated by calling the result callback directly, with the
        // request code the activity itself used.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        // Only the settings page was started, so the images screen never opened, and the intruder
        // preference stays off.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(SharePrefs.INSTANCE.getIntruderOn(activity));
    }

    @Test
    public void missingStorageAccessAsksForItInsteadOfOpening() {
        // MODE_ERRORED makes the storage check report no access while the camera is granted, so
        // only the storage gate is tested.
        storageAccess(AppOpsManager.MODE_ERRORED);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity2> home = home();

        // Both the videos card and the intruder icon send the user to the all-files-access
        // settings page instead of opening.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, tap(home, R.id.layout_videos).getAction());
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, tap(home, R.id.img_intruder).getAction());
    }

    @Test
    public void fingerprintSwitchIsStored() {
        // Fingerprint support is reported through two separate sources, the system feature and
        // FingerprintManager hardware detection; both are set to true.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ((ShadowFingerprintManager) Shadow.extract(app.getSystemService(FingerprintManager.class))).setIsHardwareDetected(true);
        MainActivity2 activity = home().get();
        View fingerSwitch = activity.findViewById(R.id.switchCompat);

        // The first click must turn the stored value on, so the test relies on a default of off.
        fingerSwitch.performClick();
        assertTrue(SharePrefs.INSTANCE.getFingerPrintOn(activity));
        fingerSwitch.performClick();
        assertFalse(SharePrefs.INSTANCE.getFingerPrintOn(activity));
    }

    @Test
    public void fingerprintRowIsHiddenWithoutHardware() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, false);
        // GONE, not INVISIBLE, so the row takes no space on the screen.
        assertEquals(View.GONE, home().get().findViewById(R.id.layout_finger).getVisibility());
    }

    @Test
    public void allowedNotificationsStartTheLockService() {
        // Only the notification permission is granted. The test taps nothing, so the service must
        // start during setup alone.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        home();
        // The service start is read from the application's queue, not the activity's.
        assertEquals(AppCheckServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
