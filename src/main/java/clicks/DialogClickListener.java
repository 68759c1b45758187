/*
 * Closes the settings guide screen when its button is tapped, leaving whatever is below it
 * visible.
 */
package clicks;

import android.view.View;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.NextDialogActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** "Go to set" on the settings guide: the guide closes and the settings page below is shown. */
public final class DialogClickListener implements Function1<View, Unit> {
    public final NextDialogActivity activity;
    public final int kind;

    public DialogClickListener(NextDialogActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        // The tapped view is not used; Unit is returned because this is a Kotlin one-argument
        // function.
        activity.finish();
        return Unit.INSTANCE;
    }
}
