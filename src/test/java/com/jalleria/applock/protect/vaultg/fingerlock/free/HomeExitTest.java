/*
 * Checks the exit bottom sheet that MainActivity2 shows when back is pressed. exitDialog sends a
 * back press through the dispatcher, idles the main looper so the fragment transaction commits,
 * and looks up the sheet by its tag. The tests then press Yes or No, or set a rating. They read
 * back the finishing state, the started intents and the rating stored in SharePrefs.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.RatingBar;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.ExitBottomDialog;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Back on the home screen opens the exit dialog: Yes leaves, No stays, a high rating opens the store. */
@RunWith(RobolectricTestRunner.class)
public class HomeExitTest {

    private static Dialog exitDialog(MainActivity2 home) {
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The tag and the cast must match how MainActivity2 adds the sheet. If nothing is found,
        // requireDialog fails on a null fragment.
        ExitBottomDialog fragment = (ExitBottomDialog) home.getSupportFragmentManager().findFragmentByTag("custom_dialog");
        return fragment.requireDialog();
    }

    @Test
    public void exitDialogLeavesOrStays() {
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();

        Dialog dialog = exitDialog(home);
        dialog.findViewById(R.id.tvNo).performClick();
        // Idling lets the dismissal finish before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // Each back press shows a new sheet, so the same activity can be tested for both No and
        // Yes.
        exitDialog(home).findViewById(R.id.tvYes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void onlyARatingAboveThreeOpensTheStore() {
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Intents started during setup are cleared, so the null check below reflects only the
        // rating.
        shadowOf(home).clearNextStartedActivities();

        ((RatingBar) exitDialog(home).findViewById(R.id.ratingBar)).setRating(3f);
        // A rating of 3 starts nothing but is still stored, as the next line checks.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(3f, SharePrefs.INSTANCE.getRating(home), 0f);

        ((RatingBar) exitDialog(home).findViewById(R.id.ratingBar)).setRating(4f);
        assertEquals("market://details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
    }
}
