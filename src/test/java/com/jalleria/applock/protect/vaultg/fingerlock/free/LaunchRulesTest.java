/*
 * Robolectric tests that drive the lock screens with the LaunchFlowTest helpers (start, draw,
 * click, answer, started, text). They check the results in the "MyPreferences" shared preferences
 * and in the intents each screen starts or broadcasts. Each test seeds those preferences before it
 * starts a screen, so the stored pattern, recovery answer and switches are in place when the
 * screen starts. Before every test, offline() reports that there is no network. The cases cover
 * setting a pattern, recovery answers, the language screen on a later run, the lock over another
 * app, intruder photos and fingerprint unlock.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static com.jalleria.applock.protect.vaultg.fingerlock.free.LaunchFlowTest.answer;
import static com.jalleria.applock.protect.vaultg.fingerlock.free.LaunchFlowTest.click;
import static com.jalleria.applock.protect.vaultg.fingerlock.free.LaunchFlowTest.draw;
import static com.jalleria.applock.protect.vaultg.fingerlock.free.LaunchFlowTest.start;
import static com.jalleria.applock.protect.vaultg.fingerlock.free.LaunchFlowTest.started;
import static com.jalleria.applock.protect.vaultg.fingerlock.free.LaunchFlowTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.LanguageActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordRecoveryActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordSetActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs;
import com.takwolf.android.lock9.Lock9View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The rules the launch jobs rest on: pattern drawing, recovery answers, first vs later run, the lock over an app. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRulesTest {

    /**
     * Set fresh by offline() before every test; prefs is the same file the screens write the
     * pattern into, as the assertions read "password" from it.
     */
    Context context;
    SharedPreferences prefs;

    @Before
    public void offline() {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // A null active network makes ConnectivityManager report no connection, so every screen
        // starts offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void shortPatternIsRefusedRetryStartsOverAndAChangeFromSettingsJustCloses() {
        // With a ContextFrom extra of 101, the screen shows its back icon, and a confirmed pattern
        // closes it without starting another screen, as the last three assertions check.
        PasswordSetActivity set = start(PasswordSetActivity.class, new Intent(context, PasswordSetActivity.class).putExtra("ContextFrom", 101));
        assertEquals(View.VISIBLE, set.findViewById(R.id.back_icon).getVisibility());
        Lock9View lock = set.findViewById(R.id.lock_9_view);
        // Three dots are refused: the prompt shows the too-short message and the retry/confirm
        // layout stays invisible.
        draw(lock, "123");
        assertEquals(context.getString(R.string.launch_pattern_too_short), text(set, R.id.dddaa));
        assertEquals(View.INVISIBLE, set.findViewById(R.id.rc_layout).getVisibility());
        // Four dots are accepted as a first draw; retry discards it, so the two draws of 9876
        // become the first draw and the confirmation, and 1234 never reaches the preferences.
        draw(lock, "1234");
        click(set, R.id.retryButton);
        draw(lock, "9876");
        draw(lock, "9876");
        click(set, R.id.confirmButton);
        // The pattern is stored as the dot numbers in the order they were drawn.
        assertEquals("9876", prefs.getString("password", ""));
        // started gives null when nothing was started, so confirming here just closes the screen.
        assertNull(started(set));
        assertTrue(set.isFinishing());
    }

    @Test
    public void recoveryAnswerMustMatchQuestionAndCase() {
        // Seeds a stored pattern, question number 3 and its answer; an ApplicationIntent of -1
        // plus a package name opens recovery over a locked app.
        prefs.edit().putString("password", "14789").putInt("question_number", 3).putString("answer", "Messi").apply();
        Intent intent = new Intent(context, PasswordRecoveryActivity.class).putExtra("ApplicationIntent", -1).putExtra("PackgeName", "com.example.mail");
        PasswordRecoveryActivity recovery = start(PasswordRecoveryActivity.class, intent);
        // A lowercase answer is refused with the mismatch toast, so the answer comparison is
        // case-sensitive.
        answer(recovery, 3, "messi");
        click(recovery, R.id.confirmButton);
        assertEquals(context.getString(R.string.YOUR_QUESTION_AND_ANSWER_DIDN_T_MATCHES), ShadowToast.getTextOfLatestToast());
        // The right answer under question 4 also fails, and nothing is started.
        answer(recovery, 4, "Messi");
        click(recovery, R.id.confirmButton);
        assertNull(started(recovery));
        answer(recovery, 3, "Messi");
        click(recovery, R.id.confirmButton);
        // Over a locked app the old pattern stays until the new one is saved.
        assertEquals("14789", prefs.getString("password", ""));
        // A match starts PasswordSetActivity and passes on the ApplicationIntent of -1 unchanged.
        Intent next = started(recovery);
        assertEquals(PasswordSetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(-1, next.getIntExtra("ApplicationIntent", 0));
    }

    @Test
    public void languageOnALaterRunCanCloseAndGoesHome() {
        // is_password_set true marks a later run: the language screen shows its clear button, and
        // its confirm button goes to MainActivity2.
        prefs.edit().putBoolean("is_password_set", true).apply();
        LanguageActivity language = start(LanguageActivity.class, new Intent());
        assertEquals(View.VISIBLE, language.findViewById(R.id.clear_button).getVisibility());
        click(language, R.id.lang_button);
        assertEquals(MainActivity2.class.getName(), started(language).getComponent().getClassName());
    }

    @Test
    public void lockOverAnAppTellsTheServiceWhenItClosesAndHowItWasLeft() {
        // Each getBooleanExtra below reads with the opposite default, so a missing extra fails the
        // assertion just as a wrong value would.
        prefs.edit().putString("password", "14789").apply();
        Intent intent = new Intent(context, PasswordActivity.class).putExtra("ApplicationIntent", -1).putExtra("PackgeName", "com.example.mail");
        ActivityController<PasswordActivity> unlocked = Robolectric.buildActivity(PasswordActivity.class, intent).setup();
        // The correct pattern over an app finishes the lock without starting anything; destroying
        // it broadcasts IS_RECENT_PRESSED false.
        draw(unlocked.get().findViewById(R.id.password_set), "14789");
        assertTrue(unlocked.get().isFinishing());
        assertNull(started(unlocked.get()));
        unlocked.destroy();
        assertFalse(lastOverlayBroadcast().getBooleanExtra(MyConstants.IS_RECENT_PRESSED, true));

        ActivityController<PasswordActivity> left = Robolectric.buildActivity(PasswordActivity.class, intent).setup();
        // Back sends the user to the home screen instead, and the broadcast sent on destroy
        // carries both OVERLAY_BOOlEAN and IS_RECENT_PRESSED as true.
        left.get().onBackPressed();
        assertTrue(started(left.get()).hasCategory(Intent.CATEGORY_HOME));
        left.destroy();
        Intent closed = lastOverlayBroadcast();
        assertTrue(closed.getBooleanExtra(MyConstants.OVERLAY_BOOlEAN, false));
        assertTrue(closed.getBooleanExtra(MyConstants.IS_RECENT_PRESSED, false));
    }

    private Intent lastOverlayBroadcast() {
        // Takes the newest broadcast the application sent; with none sent, get(-1) throws. It also
        // checks the action and that the broadcast is addressed to this package only.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(MyConstants.OVERLAY_RECIVER_ACTION, last.getAction());
        assertEquals(context.getPackageName(), last.getPackage());
        return last;
    }

    @Test
    public void wrongPatternTakesAnIntruderPhotoOnlyWithAFrontCamera() {
        prefs.edit().putString("password", "14789").apply();
        // Intruder photos are switched on and the camera permission is granted, so the only
        // missing condition for the first draw is a front camera.
        SharePrefs.INSTANCE.setIntruderOn(context, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".AppLockerIntruderSelfie");
        // The ApplicationIntent of 1 is the same one the fingerprint test uses, where a successful
        // unlock starts MainActivity2.
        Intent intent = new Intent(context, PasswordActivity.class).putExtra("ApplicationIntent", 1);

        PasswordActivity lock = start(PasswordActivity.class, intent);
        draw(lock.findViewById(R.id.password_set), "1236");
        // The exists() check comes first because list() returns null for a folder that was never
        // created.
        assertFalse(folder.exists() && folder.list().length > 0);

        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // After a front-facing camera is registered at id 0, the same wrong pattern leaves exactly
        // one photo in the folder.
        ShadowCamera.addCameraInfo(0, front);
        draw(lock.findViewById(R.id.password_set), "1236");
        assertEquals(1, folder.list().length);
    }

    @Test
    public void fingerprintUnlocksWhenSwitchedOnAndEnrolled() {
        // Switch on, permission granted, hardware detected and one enrolled fingerprint are all in
        // place before the lock starts, because it reads them when it is created.
        SharePrefs.INSTANCE.setFingerPrintOn(context, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        ShadowFingerprintManager fingerprints = Shadow.extract(context.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        PasswordActivity lock = start(PasswordActivity.class, new Intent(context, PasswordActivity.class).putExtra("ApplicationIntent", 1));
        assertEquals(View.VISIBLE, lock.findViewById(R.id.iv_showFingerPrint).getVisibility());
        // Fires the success callback the lock registered; the lock then starts MainActivity2 and
        // finishes.
        fingerprints.authenticationSucceeds();
        assertEquals(MainActivity2.class.getName(), started(lock).getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }
}
