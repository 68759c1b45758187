/*
 * Reacts to package-added and package-removed broadcasts. It reads the package name from the
 * intent data and, for any package other than this app, launches a task on the IO dispatcher that
 * gets a PackageChangeHandler bound to the app database. Intents with no data or an empty name,
 * and any other action, do nothing; onReceive returns without waiting for the task.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.newCode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;


import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase;

import components.PackageAddedTask;
import components.PackageRemovedTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;



import utils.PackageChangeHandler;

public final class UninstallIntentReceiver extends BroadcastReceiver {
    /**
     * Both fields are overwritten on every broadcast, so they hold only the most recent intent's
     * values.
     */
    public AppDatabase appDatabase;
    public String packageName;

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        AppDatabase database = AppDatabase.getAppDatabase(context);
        this.appDatabase = database;
        database.dao();
        Uri data = intent.getData();
        // For a package URI such as "package:com.example.app", the scheme-specific part is the
        // bare package name "com.example.app"; a missing URI becomes "" and is ignored below.
        String encodedSchemeSpecificPart = data != null ? data.getEncodedSchemeSpecificPart() : null;
        if (encodedSchemeSpecificPart == null) {
            encodedSchemeSpecificPart = "";
        }
        this.packageName = encodedSchemeSpecificPart;
        String action = intent.getAction();
        if (action != null) {
            // The case constants are compared with action.hashCode(), and the equals check inside
            // each case is what confirms the exact action string.
            switch (action.hashCode()) {
                case 525384130:
                    if (action.equals("android.intent.action.PACKAGE_REMOVED")) {
                        Log.e("Install/Uninstall:BR", "onReceive called PACKAGE_REMOVED");
                        if (this.packageName.length() <= 0) {
                            return;
                        }
                        // Changes to this app's own package are ignored.
                        if (java.util.Objects.equals(this.packageName, context.getPackageName())) {
                            return;
                        }
                        PackageChangeHandler packageChangeHandler = new PackageChangeHandler(context.getApplicationContext(), this.appDatabase);
                        // Each broadcast creates a new IO scope; the removal work runs in
                        // PackageRemovedTask on the handler.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PackageRemovedTask(packageChangeHandler, null));
                        return;
                    }
                    return;
                case 1544582882:
                    if (action.equals("android.intent.action.PACKAGE_ADDED")) {
                        Log.e("Install/Uninstall:BR", "onReceive called PACKAGE_ADDED");
                        if (this.packageName.length() <= 0) {
                            return;
                        }
                        // As with removals, the app's own package is skipped.
                        if (java.util.Objects.equals(this.packageName, context.getPackageName())) {
                            return;
                        }
                        PackageChangeHandler packageChangeHandler = new PackageChangeHandler(context.getApplicationContext(), this.appDatabase);
                        // Same launch pattern as removals, but the handler is passed to
                        // PackageAddedTask.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PackageAddedTask(packageChangeHandler, null));
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
