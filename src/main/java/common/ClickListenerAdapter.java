/*
 * One listener class serves two buttons of PinAndPatternActivity, chosen by kind. It edits the
 * activity's input fields directly and then asks the activity to redraw.
 */
package common;

import android.view.View;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.PinAndPatternActivity;

/**
 * Clicks of the lock setup screen: 0 switches between PIN and pattern (in the confirm step it
 * starts over), 1 deletes the last PIN digit.
 */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final PinAndPatternActivity activity;
    public final int kind;

    public ClickListenerAdapter(PinAndPatternActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            // The mode flips only in the first step. In the confirm step the same mode is kept and
            // the first input is thrown away.
            if (!activity.firstEntryDone) {
                activity.pinMode = !activity.pinMode;
            }
            activity.firstEntryDone = false;
            activity.firstInput = "";
            activity.enteredDigits = "";
            activity.updatePinCircles();
            activity.setupFirstStepUi();
        } else {
            // Drops the last character, so "123" becomes "12". On an empty string the digits stay
            // as they are, but the views are still refreshed.
            if (!activity.enteredDigits.isEmpty()) {
                activity.enteredDigits = activity.enteredDigits.substring(0, activity.enteredDigits.length() - 1);
            }
            activity.updatePinCircles();
            activity.updateHintVisibility();
        }
    }
}
