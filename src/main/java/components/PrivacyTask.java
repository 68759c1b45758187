/*
 * Coroutine body that builds its own PackageChangeHandler from the application and its database
 * field and runs one refresh synchronously, without suspending, then returns Unit. A new handler
 * is made on every run, and the task keeps none.
 */
package components;

import com.jalleria.applock.protect.vaultg.fingerlock.free.newCode.AppLockApplication;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import utils.PackageChangeHandler;

/** First-run work until the privacy terms are accepted: fill the table of installed apps. */
public final class PrivacyTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppLockApplication app;

    public PrivacyTask(AppLockApplication app, Continuation<? super Unit> continuation) {
        this.app = app;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        new PackageChangeHandler(app, app.database).refresh();
        return Unit.INSTANCE;
    }
}
