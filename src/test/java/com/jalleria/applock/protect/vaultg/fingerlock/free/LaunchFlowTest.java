/*
 * Walks the launch screens end to end, as a user would. Each test starts an activity, clicks,
 * draws patterns or types answers, then follows the intent that screen started into a newly built
 * activity. Results are read both from the raw "MyPreferences" file and through SharePrefs, so the
 * tests check what was stored as well as where the user ends up. The @Before removes the active
 * network. Every helper idles the main looper after acting, so posted work is done before the
 * assertions.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.LanguageActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.SliderActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordRecoverSetActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordRecoveryActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordSetActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs;
import com.takwolf.android.lock9.Lock9View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The launch jobs, each as a user goes through the screens (offline, so no ads are asked for). */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    Context context;
    SharedPreferences prefs;

    @Before
    public void offline() {
        context = RuntimeEnvironment.getApplication();
        // The tests read the same file the screens write, under the raw keys password, answer,
        // question_number and is_password_set.
        prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // With a null active network, the device appears to be offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the full lifecycle with the given intent, so screens that read their extras
        // in onCreate see them.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Follows the activity's last startActivity, checking it goes to the given screen. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // This consumes the last started intent. If the screen started nothing, the next line
        // fails on a null intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws a pattern ("1".."9", row by row) across the Lock9View with touch events. */
    static void draw(Lock9View view, String pattern) {
        // Cells are square, with a side of one third of the shorter dimension, and the grid is
        // centred. For a 300x600 view, cell is 100, left is 0 and top is 150. Node '6' (index 5)
        // then lands at x = 0 + 2.5*100 = 250 and y = 150 + 1.5*100 = 300.
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        float left = (view.getWidth() - 3 * cell) / 2f;
        float top = (view.getHeight() - 3 * cell) / 2f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < pattern.length(); i++) {
            // Characters '1' to '9' map to nodes 0 to 8; node % 3 gives the column and node / 3
            // gives the row.
            int node = pattern.charAt(i) - '1';
            float x = left + (node % 3 + 0.5f) * cell;
            float y = top + (node / 3 + 0.5f) * cell;
            // The first point is a DOWN and the rest are MOVEs, all with the same timestamp. The
            // UP at the last point ends the gesture, so a one-character pattern sends a DOWN and
            // then an UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
            if (i == pattern.length() - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Chooses a question and types an answer on either recovery screen. */
    static void answer(Activity activity, int question, String answer) {
        ((Spinner) activity.findViewById(R.id.questionsSpinner)).setSelection(question);
        ((EditText) activity.findViewById(R.id.answer)).setText(answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunGoesThroughIntroLanguagePatternAndQuestionToHome() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        click(splash, R.id.tv_start);
        SliderActivity slider = next(splash, SliderActivity.class);
        click(slider, R.id.tvNext);
        assertEquals(context.getString(R.string.unlocked_method), text(slider, R.id.tvTitle));
        // Both pages of the slider use the same button ids, so each button is looked up inside its
        // own page container.
        slider.findViewById(R.id.unlockedMethod).findViewById(R.id.tv_next).performClick();
        slider.findViewById(R.id.extraSecurity).findViewById(R.id.tvNext).performClick();
        LanguageActivity language = next(slider, LanguageActivity.class);

        RecyclerView list = language.findViewById(R.id.lang_rv);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(language, R.id.lang_button);
        // Choosing the first language row stores "en".
        assertEquals("en", SharePrefs.INSTANCE.getLanguages(context));
        PasswordSetActivity set = next(language, PasswordSetActivity.class);

        Lock9View lock = set.findViewById(R.id.lock_9_view);
        draw(lock, "12369");
        // A second pattern that differs from the first shows the mismatch message and disables
        // confirm. The first pattern is kept, so the third draw is compared against it.
        draw(lock, "12358");
        assertEquals(context.getString(R.string.launch_pattern_mismatch), text(set, R.id.dddaa));
        assertFalse(set.findViewById(R.id.confirmButton).isEnabled());
        draw(lock, "12369");
        click(set, R.id.confirmButton);
        // The pattern is stored as its string of digits.
        assertEquals("12369", prefs.getString("password", ""));
        PasswordRecoverSetActivity question = next(set, PasswordRecoverSetActivity.class);

        // An empty answer shows a toast. Nothing is marked as set and no screen starts.
        answer(question, 1, "");
        click(question, R.id.confirmButton);
        assertEquals(context.getString(R.string.PLEASE_SELECT_A_QUESTION_AND_WRITE_AN_ANSWER), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("is_password_set", false));
        assertNull(started(question));
        // Once the answer is filled, confirming stores the answer, marks the password as set and
        // goes home.
        answer(question, 1, "Rex");
        click(question, R.id.confirmButton);
        assertTrue(prefs.getBoolean("is_password_set", false));
        assertEquals("Rex", prefs.getString("answer", ""));
        assertEquals(MainActivity2.class.getName(), started(question).getComponent().getClassName());
    }

    @Test
    public void laterRunUnlocksWithTheRightPatternOnly() {
        // This presets a returning user. apply() updates the in-memory preferences at once, so the
        // splash screen already sees them.
        prefs.edit().putBoolean("is_password_set", true).putString("password", "14789").apply();
        SplashActivity splash = start(SplashActivity.class, new Intent());
        click(splash, R.id.tv_start);
        Intent lockIntent = started(splash);
        assertEquals(PasswordActivity.class.getName(), lockIntent.getComponent().getClassName());
        // The lock screen is reached with ApplicationIntent set to 1; the 0 here is only the
        // fallback for a missing extra.
        assertEquals(1, lockIntent.getIntExtra("ApplicationIntent", 0));
        PasswordActivity lock = start(PasswordActivity.class, lockIntent);

        // A prefix of the stored pattern is rejected: the screen shows the wrong-pattern text,
        // stays open and starts nothing.
        draw(lock.findViewById(R.id.password_set), "1478");
        assertEquals(context.getString(R.string.launch_wrong_pattern), text(lock, R.id.tvPattern));
        assertNull(started(lock));
        assertFalse(lock.isFinishing());
        draw(lock.findViewById(R.id.password_set), "14789");
        assertEquals(MainActivity2.class.getName(), started(lock).getComponent().getClassName());
        // The full pattern opens home and finishes the lock screen.
        assertTrue(lock.isFinishing());
    }

    @Test
    public void forgotPasswordWithTheRightAnswerSetsANewPattern() {
        prefs.edit().putBoolean("is_password_set", true).putString("password", "14789")
                .putInt("question_number", 2).putString("answer", "Ms Lee").apply();
        // The forget flag set in SharePrefs goes with the visible forgot-password link checked
        // below.
        SharePrefs.INSTANCE.setForgetPassword(context, true);
        Intent intent = new Intent(context, PasswordActivity.class).putExtra("ApplicationIntent", 1);
        PasswordActivity lock = start(PasswordActivity.class, intent);
        assertEquals(View.VISIBLE, lock.findViewById(R.id.forgetPassword).getVisibility());
        click(lock, R.id.forgetPassword);
        PasswordRecoveryActivity recovery = next(lock, PasswordRecoveryActivity.class);

        // Spinner position 2 matches the stored question_number 2, and the answer equals the
        // stored one.
        answer(recovery, 2, "Ms Lee");
        click(recovery, R.id.confirmButton);
        // The correct answer clears the password to an empty string. The null default tells an
        // empty value apart from a missing key.
        assertEquals("", prefs.getString("password", null));
        PasswordSetActivity set = next(recovery, PasswordSetActivity.class);
        Lock9View view = set.findViewById(R.id.lock_9_view);
        draw(view, "7415963");
        draw(view, "7415963");
        click(set, R.id.confirmButton);
        assertEquals("7415963", prefs.getString("password", ""));
        // After the new pattern is saved, the flow again goes to the screen that sets the recovery
        // question.
        next(set, PasswordRecoverSetActivity.class);
    }
}
