/*
 * Handles the recovery setup screen's buttons by kind: 0 opens MainActivity2 and closes this
 * screen, 1 goes through the back dispatcher, and any other kind checks and saves the answer
 * before the activity stores the question.
 */
package ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.PasswordRecoverSetActivity;

import databinding.RecoverSetBinding;
import utils.AppConfig;

/** Clicks of the recovery setup screen: 0 skip, 1 back, 2 save the question and answer. */
public final class ButtonClickListener implements View.OnClickListener {
    public final PasswordRecoverSetActivity activity;
    public final int kind;

    public ButtonClickListener(PasswordRecoverSetActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, MainActivity2.class));
                activity.finish();
                break;
            case 1:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default: {
                String answer = ((RecoverSetBinding) activity.getBinding()).answer.getText().toString().trim();
                // Position 0 of the spinner counts as no question: index 0 with "blue", or index 2
                // with "  " (trimmed to empty), both show the toast and save nothing.
                if (activity.selectedIndex <= 0 || answer.isEmpty()) {
                    Toast.makeText(activity, R.string.PLEASE_SELECT_A_QUESTION_AND_WRITE_AN_ANSWER, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The answer the recovery screen checks; the flag shows its "forgot password" link.
                AppConfig.prefs(activity).edit().putString("answer", answer).putBoolean("forgotpassword", true).apply();
                // Runs only after the answer is in preferences.
                activity.saveSecurityQuestion();
                break;
            }
        }
    }
}
