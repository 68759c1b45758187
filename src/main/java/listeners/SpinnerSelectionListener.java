/*
 * Copies the spinner's chosen position straight into the recovery setup screen, where the save
 * click treats a position of 0 or less as no question picked.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.PasswordRecoverSetActivity;

/** Remembers which security question is selected. */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final PasswordRecoverSetActivity activity;

    public SpinnerSelectionListener(int kind, PasswordRecoverSetActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedIndex = position;
    }

    /**
     * Leaves selectedIndex as it was, so the last chosen position still counts.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
