/*
 * Drives DrawerActivity under Robolectric, with camera permission granted before the activity is
 * built. Each test taps rows of the navigation list or the intruder switch, then reads back the
 * next started intent, the latest dialog or the stored preference. tapRow idles the main looper,
 * takes the started intent and cycles pause and resume, so several taps in one test all act on the
 * same resumed activity. handle makes the package manager report a handler for one exact intent,
 * for rows whose implicit intents need a match.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.DrawerActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.LanguageActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.ManageIntrudersData;
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordRecoverSetActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordSetActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog.DialogRate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The settings drawer: each row opens what it names, the intruder switch is stored, ratings route by threshold. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class HomeDrawerTest {
    private Application app;
    private ActivityController<DrawerActivity> drawer;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        drawer = Robolectric.buildActivity(DrawerActivity.class).setup();
    }

    private Intent tapRow(int position) {
        RecyclerView rows = drawer.get().findViewById(R.id.rv_mainNavRecycler);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. The tall
        // screen qualifier in @Config keeps every row, up to row 8, on screen, so this call does
        // not throw.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This consumes the queued intent, so each call sees only what this tap started. It is
        // null when the tap started no activity.
        Intent next = shadowOf(drawer.get()).getNextStartedActivity();
        // Pause and resume bring the activity back to the foreground state before the next tap.
        drawer.pause().resume();
        return next;
    }

    private void handle(Intent intent) {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "org.example.handler";
        handler.activityInfo.name = "Handler";
        // The match is by intent equality, so the row must build an intent equal to this one; the
        // package and class names are arbitrary.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, handler);
    }

    @Test
    public void eachRowOpensWhatItNames() {
        assertEquals(ManageIntrudersData.class.getName(), tapRow(0).getComponent().getClassName());
        Intent password = tapRow(1);
        assertEquals(PasswordSetActivity.class.getName(), password.getComponent().getClassName());
        // Both password rows pass 101 under ContextFrom. The 0 here is the fallback for a missing
        // extra, so a result of 0 would mean the extra was never sent.
        assertEquals(101, password.getIntExtra("ContextFrom", 0));
        assertEquals(LanguageActivity.class.getName(), tapRow(2).getComponent().getClassName());
        Intent recovery = tapRow(3);
        assertEquals(PasswordRecoverSetActivity.class.getName(), recovery.getComponent().getClassName());
        assertEquals(101, recovery.getIntExtra("ContextFrom", 0));
        // Row 5 shows a dialog instead of starting an activity. The dialog is dismissed so it does
        // not sit over the taps that follow. Row 4 is never tapped.
        tapRow(5);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogRate);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(Intent.ACTION_SEND, tapRow(6).getAction());
        assertTrue(tapRow(7).getDataString().startsWith("https://play.google.com/store/apps/dev"));
        Intent privacy = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy"));
        handle(privacy);
        assertEquals(privacy.getData(), tapRow(8).getData());
    }

    @Test
    public void intruderSwitchIsStored() {
        // The current value is read first, so the test holds whatever the stored default is. The
        // second click proves the toggle also turns back.
        boolean before = SharePrefs.INSTANCE.getIntruderOn(app);
        drawer.get().findViewById(R.id.sw_Inruder).performClick();
        assertEquals(!before, SharePrefs.INSTANCE.getIntruderOn(app));
        drawer.get().findViewById(R.id.sw_Inruder).performClick();
        assertEquals(before, SharePrefs.INSTANCE.getIntruderOn(app));
    }

    @Test
    public void ratingUnderFourSendsFeedbackElseOpensTheStore() {
        // This registers a handler for the mailto intent addressed to the contact string resource,
        // which is the intent the low-rating path is expected to start.
        handle(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + app.getString(R.string.contact_gmail))));

        tapRow(5);
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar)).setRating(3f);
        assertEquals(Intent.ACTION_SENDTO, shadowOf(drawer.get()).getNextStartedActivity().getAction());

        drawer.pause().resume();
        tapRow(5);
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar)).setRating(4f);
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(drawer.get()).getNextStartedActivity().getDataString());
        assertFalse(drawer.get().isFinishing());
    }
}
