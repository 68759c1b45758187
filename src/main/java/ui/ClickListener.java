/*
 * One click handler reused with a kind: 0 deletes the files of the selected intruder photos and
 * shows the rest, 1 goes back, and any other opens a dialog that sets the attempt limit. Shared
 * state sits in ManageIntrudersDataActivity: its items list, adapter, limitPosition and
 * attemptLimit.
 */
package ui;

import android.app.AlertDialog;
import android.view.View;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ManageIntrudersDataActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.IntruderModel;

import java.io.File;
import java.util.ArrayList;

import databinding.ManageIntrudersBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import utils.AppConfig;

/**
 * Intruder screen clicks: 0 deletes the selected photos, 1 goes back, 2 picks how many wrong
 * attempts take a photo (stored as "size", with its list position as "pos").
 */
public final class ClickListener implements Function1<View, Unit> {
    /**
     * Choices of the limit dialog; position and value differ by one, so position 0 means one
     * attempt.
     */
    public static final String[] LIMITS = {"1", "2", "3", "4", "5"};
    public final ManageIntrudersDataActivity activity;
    public final int kind;

    public ClickListener(ManageIntrudersDataActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        if (kind == 0) {
            // Photos are split in one pass: selected ones have their file deleted, the rest are
            // kept and become the new list, and the empty-folder note shows when none remain.
            ArrayList<IntruderModel> kept = new ArrayList<>();
            for (Object item : activity.items) {
                IntruderModel model = (IntruderModel) item;
                if (model.isSelected()) {
                    new File(model.getPath()).delete();
                } else {
                    kept.add(model);
                }
            }
            activity.items.clear();
            activity.items.addAll(kept);
            activity.adapter.setItems(kept);
            ((ManageIntrudersBinding) activity.getBinding()).layoutNotFound.setVisibility(kept.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (kind == 1) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.attempt_limit_is_set_to)
                    .setSingleChoiceItems(LIMITS, activity.limitPosition, (dialog, which) -> {
                        activity.limitPosition = which;
                        activity.attemptLimit = Integer.parseInt(LIMITS[which]);
                        AppConfig.prefs(activity).edit().putInt("size", activity.attemptLimit).putInt("pos", which).apply();
                        ((ManageIntrudersBinding) activity.getBinding()).tvLimitValue.setText(
                                activity.getString(R.string.attempt_limit_is_set_to) + " " + activity.attemptLimit);
                        dialog.dismiss();
                    })
                    .show();
        }
        return Unit.INSTANCE;
    }
}
