/*
 * Robolectric tests that drive the PIN and pattern screens through their real widgets and check
 * what ends up in the "AppLocker" preferences and which activity starts next. The tests cover
 * setting a lock, unlocking, intruder photos, fingerprint, the recovery question, the storage
 * permission and relocking from the application's lifecycle observer. Each test seeds the
 * preferences first and then builds the activity, because the screens read their mode and secret
 * when they are set up. The helpers typePin and draw feed input, and idle or idleFor then run
 * whatever the screens posted to the main looper.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.lifecycle.ProcessLifecycleOwner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.PasswordRecoverSetActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.AuthenticationActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.PasswordRecoveryActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.PermissionActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.PinAndPatternActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.newCode.AppLockApplication;
import com.jalleria.applock.protect.vaultg.fingerlock.free.newCode.PatternLockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import components.PatternCell;
import databinding.ActivityAuthenticationBinding;
import databinding.ActivityPinBinding;
import databinding.PermissionBinding;
import databinding.RecoverSetBinding;
import databinding.RecoveryBinding;
import utils.AppConfig;
import utils.CameraHelper;

/** The lock half of the fresh version: set and use a PIN or pattern, recovery, permission, relock. */
@RunWith(RobolectricTestRunner.class)
public class FreshLockTest {

    /**
     * Opens the same preferences file the app uses, so seeded values and values the screens save
     * are read from one place.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppLocker", Context.MODE_PRIVATE);
    }

    /**
     * Runs the tasks queued on the main looper, so that posted UI work such as toasts and activity
     * starts has happened before the assertions run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks one pad button per character, and the digit picks the button by position. For
     * example, '7' - '0' = 7 selects R.id.seven. A non-digit character falls outside the array and
     * throws. A single idle after the whole run lets the screen act on the completed entry.
     */
    static void typePin(View pad, String digits) {
        int[] ids = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
        for (char c : digits.toCharArray()) {
            pad.findViewById(ids[c - '0']).performClick();
        }
        idle();
    }

    /** Draws a pattern through the given cells with real touch events. */
    static void draw(PatternLockView view, int... cells) {
        // Every event shares one timestamp, and each cell is hit at its centre: its left edge plus
        // half its width, and its top edge plus half its height. The first cell gets ACTION_DOWN
        // and the rest get ACTION_MOVE. The cells must already be laid out, or every centre is
        // 0,0.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            PatternCell cell = (PatternCell) view.cells.get(cells[i]);
            float x = cell.getLeft() + cell.getWidth() / 2f;
            float y = cell.getTop() + cell.getHeight() / 2f;
            view.onTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The lift is sent at 0,0 and only ends the gesture. It does not add a cell.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        // a refused pattern shows in red until the view clears it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Stores the lock mode, then the secret under "pin" for a PIN or under "password" for anything
     * else. For example, lockScreen("pattern", "0125") writes pin_pattern=pattern and
     * password=0125. apply() updates the in-memory preferences at once, so the activity built next
     * sees them.
     */
    private static AuthenticationActivity lockScreen(String kind, String secret) {
        prefs().edit().putString("pin_pattern", kind).putString(kind.equals("pin") ? "pin" : "password", secret).apply();
        return Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
    }

    /**
     * The first PIN entry is held and the second must match it. After the mismatch, one more entry
     * of 1234 is enough to save, so the first entry is still held after a refused confirmation.
     */
    @Test
    public void setPinRefusesMismatchThenSavesMatch() {
        PinAndPatternActivity activity = Robolectric.buildActivity(PinAndPatternActivity.class).setup().get();
        ActivityPinBinding binding = (ActivityPinBinding) activity.getBinding();
        // Switches the setup screen from the pattern grid to the PIN pad, which the visibility
        // check confirms.
        binding.tvSwitch.performClick();
        assertEquals(View.VISIBLE, binding.pinLayout.getRoot().getVisibility());
        typePin(binding.pinLayout.getRoot(), "1234");
        typePin(binding.pinLayout.getRoot(), "5678");
        // The mismatch 1234 against 5678 saves nothing and shows the wrong-password toast.
        assertNull(prefs().getString("pin", null));
        assertEquals(activity.getString(R.string.password_wrong), ShadowToast.getTextOfLatestToast());

        typePin(binding.pinLayout.getRoot(), "1234");
        assertEquals("1234", prefs().getString("pin", null));
        assertEquals("pin", prefs().getString("pin_pattern", null));
        // A successful save moves straight on to setting up the recovery question.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PasswordRecoverSetActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * A drawn pattern is saved as the indices of its cells joined in order, so the cells 0, 1, 2
     * and 5 become "0125". The first drawing is only held, and the second, identical drawing
     * confirms it.
     */
    @Test
    public void setPatternTwiceSavesIt() {
        PinAndPatternActivity activity = Robolectric.buildActivity(PinAndPatternActivity.class).setup().get();
        PatternLockView view = ((ActivityPinBinding) activity.getBinding()).patternLockView;
        draw(view, 0, 1, 2, 5);
        assertNull(prefs().getString("password", null));
        draw(view, 0, 1, 2, 5);
        assertEquals("0125", prefs().getString("password", null));
        assertEquals("pattern", prefs().getString("pin_pattern", null));
    }

    /**
     * A wrong PIN shows a toast and starts nothing. The stored PIN opens the home screen.
     */
    @Test
    public void pinUnlockRefusesWrongAndOpensHomeOnRight() {
        AuthenticationActivity activity = lockScreen("pin", "2468");
        View pad = activity.getBinding().pinLayout.getRoot();
        typePin(pad, "1111");
        assertEquals(activity.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        typePin(pad, "2468");
        assertEquals(MainActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void patternUnlockRefusesWrongAndOpensHomeOnRight() {
        // The pattern 0, 3, 6, 7 differs from the stored "0125", so nothing starts. Redrawing 0,
        // 1, 2, 5 unlocks.
        AuthenticationActivity activity = lockScreen("pattern", "0125");
        ActivityAuthenticationBinding binding = activity.getBinding();
        draw(binding.patternLockView, 0, 3, 6, 7);
        assertNull(shadowOf(activity).getNextStartedActivity());
        draw(binding.patternLockView, 0, 1, 2, 5);
        assertEquals(MainActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The "size" preference is the number of wrong attempts allowed before a photo is taken. With
     * size 2, the first wrong PIN leaves the intruder folder absent and the second creates it.
     */
    @Test
    public void intruderPhotoIsAskedForAfterAllowedFailures() {
        prefs().edit().putBoolean("isIntruderOn", true).putInt("size", 2).apply();
        // The camera permission and a camera feature are both granted, because the screen enables
        // the intruder path only when it reports intruderOn.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        AuthenticationActivity activity = lockScreen("pin", "2468");
        assertTrue(activity.intruderOn);
        // Lets the camera startup posted during setup run before the capture use case is replaced.
        idle();
        // CameraX starts, but the host has no camera device to bind, so the capture use case is handed in.
        activity.cameraHelper.imageCapture = new ImageCapture.Builder().build();
        View pad = activity.getBinding().pinLayout.getRoot();
        typePin(pad, "1111");
        assertFalse(CameraHelper.intruderFolder().exists());
        typePin(pad, "1111");
        assertTrue(CameraHelper.intruderFolder().exists());
    }

    @Test
    public void fingerprintUnlocksThroughBiometricPrompt() {
        Context context = RuntimeEnvironment.getApplication();
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        prefs().edit().putBoolean("IsFingerPrintOn", true).apply();
        AuthenticationActivity activity = lockScreen("pin", "2468");
        // The first idle lets the prompt start a session, and the second delivers the success
        // callback that the shadow triggers.
        idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertEquals(MainActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordAnswerLeadsToNewLock() {
        // The forgotpassword flag makes the "forget password" link lead to the recovery screen.
        prefs().edit().putBoolean("forgotpassword", true).apply();
        AuthenticationActivity lock = lockScreen("pin", "2468");
        lock.getBinding().forgetPassword.performClick();
        assertEquals(PasswordRecoveryActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());

        // The question and answer as the recovery setup screen stores them.
        PasswordRecoverSetActivity set = Robolectric.buildActivity(PasswordRecoverSetActivity.class).setup().get();
        RecoverSetBinding setBinding = (RecoverSetBinding) set.getBinding();
        // Position 2 of the spinner is expected to be the pet-name question. The idle lets the
        // spinner's selection callback run before the answer is typed.
        setBinding.questionsSpinner.setSelection(2);
        idle();
        setBinding.answer.setText("Rex");
        setBinding.confirmButton.performClick();
        assertEquals(set.getString(R.string.WHAT_IS_YOUR_PET_NAME), prefs().getString("question", null));
        // Saving the question and answer leads to the home screen.
        assertEquals(MainActivity2.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());

        PasswordRecoveryActivity recovery = Robolectric.buildActivity(PasswordRecoveryActivity.class).setup().get();
        RecoveryBinding binding = (RecoveryBinding) recovery.getBinding();
        // The recovery screen shows the stored question in answer1, which makes it a display field
        // rather than an input.
        assertEquals(set.getString(R.string.WHAT_IS_YOUR_PET_NAME), binding.answer1.getText().toString());
        binding.answer.setText("Max");
        binding.confirmButton.performClick();
        // The wrong answer "Max" starts nothing. Only the stored answer "Rex" leads to setting a
        // new lock.
        assertNull(shadowOf(recovery).getNextStartedActivity());
        binding.answer.setText("Rex");
        binding.confirmButton.performClick();
        assertEquals(PinAndPatternActivity.class.getName(), shadowOf(recovery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionScreenGrantsStorageThenOpensLockSetup() {
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = controller.get();
        PermissionBinding binding = (PermissionBinding) activity.getBinding();
        // Turning the switch on launches the all-files-access settings page for a result.
        // peekNextStartedActivityForResult leaves that request queued.
        binding.switchOverLay.setChecked(true);
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", request.getAction());

        // The user grants all-files access in Settings.
        Context context = RuntimeEnvironment.getApplication();
        // Storage is made available and the permission is granted before the result is delivered,
        // because the screen checks the grant when the result arrives. Granting it after would
        // leave the continue button hidden.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, binding.allowPermissionBtn.getVisibility());
        binding.allowPermissionBtn.performClick();
        assertEquals(PinAndPatternActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appRelocksWhenItComesBackToTheForeground() {
        // The test application is the app's own AppLockApplication, so its lifecycle observer can
        // be driven directly.
        AppLockApplication app = (AppLockApplication) RuntimeEnvironment.getApplication();
        assertTrue(AppConfig.firebaseAnalytics != null);
        prefs().edit().putString("pin_pattern", "pin").putString("pin", "2468").apply();
        // Calling onStart stands in for the app returning to the foreground. The 150 ms of looper
        // time covers the delay the observer waits before starting the lock screen.
        app.lfObserver.onStart(ProcessLifecycleOwner.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), lock.getComponent().getClassName());
        // The relock opens the lock screen with the allInOne extra, and it is started from the
        // application rather than from an activity.
        assertEquals("allInOneValue", lock.getStringExtra("allInOne"));
    }

    @Test
    public void noRelockBeforeALockIsSetOrWhileSkipped() {
        AppLockApplication app = (AppLockApplication) RuntimeEnvironment.getApplication();
        // No pin_pattern is stored at this point, so onStart starts nothing.
        app.lfObserver.onStart(ProcessLifecycleOwner.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertNull(shadowOf(app).getNextStartedActivity());
        prefs().edit().putString("pin_pattern", "pin").apply();
        // skipLock is static, so the finally block resets it. A failed assertion must not leave it
        // set for the tests that run after.
        MainActivity2.skipLock = true;
        try {
            app.lfObserver.onStart(ProcessLifecycleOwner.get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            MainActivity2.skipLock = false;
        }
    }

    @Test
    public void skipEndsWhenTheAppGoesToTheBackground() {
        AppLockApplication app = (AppLockApplication) RuntimeEnvironment.getApplication();
        prefs().edit().putString("pin_pattern", "pin").putString("pin", "2468").apply();
        MainActivity2.skipLock = true;
        try {
            // onPause marks the trip to the background and ends the skip. The onStart that follows
            // therefore relocks even though skipLock was set.
            app.lfObserver.onPause(ProcessLifecycleOwner.get());
            app.lfObserver.onStart(ProcessLifecycleOwner.get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            Intent lock = shadowOf(app).getNextStartedActivity();
            assertEquals(AuthenticationActivity.class.getName(), lock.getComponent().getClassName());
        } finally {
            MainActivity2.skipLock = false;
        }
    }

    @Test
    public void shortPatternIsRefusedAndNothingSaved() {
        PinAndPatternActivity activity = Robolectric.buildActivity(PinAndPatternActivity.class).setup().get();
        PatternLockView view = ((ActivityPinBinding) activity.getBinding()).patternLockView;
        // A three-cell pattern is refused with the four-dots toast and does not count as a first
        // entry, which firstEntryDone staying false confirms.
        draw(view, 0, 1, 2);
        assertEquals(activity.getString(R.string._4_dots), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.firstEntryDone);
        // The four-cell pattern is accepted as the first entry. The reversed path 8, 7, 6, 3 then
        // fails to confirm it, so the "wrong" toast shows and no password is stored.
        draw(view, 0, 1, 2, 5);
        draw(view, 8, 7, 6, 3);
        assertEquals(activity.getString(R.string.wrong), ShadowToast.getTextOfLatestToast());
        assertNull(prefs().getString("password", null));
    }

    @Test
    public void changeModeLeadsToNewLockAndAllInOneReturnsToTheLockedApp() {
        prefs().edit().putString("pin_pattern", "pin").putString("pin", "2468").apply();
        // With the "Change" extra, the lock screen shows a back icon, and a correct PIN leads to
        // the setup screen to set a new lock.
        Intent change = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class).putExtra("Change", "changePassword");
        AuthenticationActivity changing = Robolectric.buildActivity(AuthenticationActivity.class, change).setup().get();
        assertEquals(View.VISIBLE, changing.getBinding().backIcon.getVisibility());
        typePin(changing.getBinding().pinLayout.getRoot(), "2468");
        assertEquals(PinAndPatternActivity.class.getName(), shadowOf(changing).getNextStartedActivity().getComponent().getClassName());

        // With the allInOne extra, a correct PIN only finishes the lock screen and starts nothing,
        // which leaves the locked app underneath in front.
        Intent overApp = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class).putExtra("allInOne", "allInOneValue");
        AuthenticationActivity overlay = Robolectric.buildActivity(AuthenticationActivity.class, overApp).setup().get();
        typePin(overlay.getBinding().pinLayout.getRoot(), "2468");
        assertTrue(overlay.isFinishing());
        assertNull(shadowOf(overlay).getNextStartedActivity());
    }
}
