/*
 * Same body as the package-added task: invoke calls handler.refresh() synchronously on the
 * launching dispatcher and returns Unit without suspending. Ordering against other refreshes is
 * left to the caller.
 */
package components;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import utils.PackageChangeHandler;

/** Background work after a package was removed: the app table is rebuilt. */
public final class PackageRemovedTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PackageChangeHandler handler;

    public PackageRemovedTask(PackageChangeHandler handler, Continuation<? super Unit> continuation) {
        this.handler = handler;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        handler.refresh();
        return Unit.INSTANCE;
    }
}
