/*
 * Coroutine body run at lock screen start: it looks up the chosen theme and puts it on the
 * background image. The continuation passed to the constructor is not kept.
 */
package base;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.AuthenticationActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import utils.AppConfig;

/** Lock-screen start-up work: shows the theme the user chose as the lock screen background. */
public final class StartupCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AuthenticationActivity activity;

    public StartupCoroutine(AuthenticationActivity activity, Continuation<? super Unit> continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // A value of 0 is treated as "no theme chosen", and then the background is left as laid
        // out.
        int theme = AppConfig.selectedThemeRes(activity);
        if (theme != 0) {
            // Views may only be touched on the main thread and the coroutine may be running
            // elsewhere, so the image is set through runOnUiThread.
            activity.runOnUiThread(() -> activity.getBinding().themeBackground.setImageResource(theme));
        }
        // The body finishes without suspending and returns Unit as its result.
        return Unit.INSTANCE;
    }
}
