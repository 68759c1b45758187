/*
 * Clicks of the recovery-question screen: kind 0 runs the screen's back handling, any other kind
 * compares the typed answer with the stored one and, on a match, opens lock setup.
 */
package clicks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.PasswordRecoveryActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.PinAndPatternActivity;

import databinding.RecoveryBinding;
import utils.AppConfig;

/** Clicks of the recovery-question screen: 0 back, 1 check the answer and set a new lock. */
public final class ClickAction implements View.OnClickListener {
    public final PasswordRecoveryActivity activity;
    public final int kind;

    public ClickAction(PasswordRecoveryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.handleBackPressed();
            return;
        }
        // The screen's binding must be a RecoveryBinding for this cast to hold.
        String typed = ((RecoveryBinding) activity.getBinding()).answer.getText().toString();
        // With no stored answer the default is an empty string.
        String stored = AppConfig.prefs(activity).getString("answer", "");
        // An empty entry is always rejected, so an unset answer can never be matched; the
        // comparison is exact, so "Blue" does not match "blue".
        if (!typed.isEmpty() && typed.equals(stored)) {
            activity.startActivity(new Intent(activity, PinAndPatternActivity.class));
            // Finished so Back from lock setup does not return to the question.
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.YOUR_QUESTION_AND_ANSWER_DIDN_T_MATCHES, Toast.LENGTH_SHORT).show();
        }
    }
}
