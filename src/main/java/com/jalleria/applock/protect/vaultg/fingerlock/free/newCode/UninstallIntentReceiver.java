package com.jalleria.applock.protect.vaultg.fingerlock.free.newCode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import b0.q_2;

import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase;

import components.PackageAddedTask;
import components.PackageRemovedTask;

import if_.h0_2;

import te.f_2;

import utils.AppConfig;
import utils.PackageChangeHandler;

/**
 * Reacts to package added and removed broadcasts by launching a background task with a
 * PackageChangeHandler built on the application context.
 */
public final class UninstallIntentReceiver extends BroadcastReceiver {
    public AppDatabase appDatabase;
    public String packageNames;

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        f_2.e(context, "context");
        f_2.e(intent, "intent");
        AppDatabase database = AppDatabase.getAppDatabase(context);
        f_2.d(database, "getAppDatabase(context)");
        this.appDatabase = database;
        database.dao();
        Uri data = intent.getData();
        // For these actions the data URI's scheme-specific part is the package name. A missing URI
        // becomes "".
        String encodedSchemeSpecificPart = data != null ? data.getEncodedSchemeSpecificPart() : null;
        if (encodedSchemeSpecificPart == null) {
            encodedSchemeSpecificPart = "";
        }
        this.packageNames = encodedSchemeSpecificPart;
        String action = intent.getAction();
        if (action != null) {
            // The case value is only a first filter on the action's hashCode. equals() then
            // confirms the exact action string.
            switch (action.hashCode()) {
                case 525384130:
                    if (action.equals("android.intent.action.PACKAGE_REMOVED")) {
                        Log.e("Install/Uninstall:BR", "onReceive called PACKAGE_REMOVED");
                        String str = this.packageNames;
                        if (str == null) {
                            f_2.h("packageNames");
                            throw null;
                        }
                        // An empty package name is ignored.
                        if (str.length() <= 0) {
                            return;
                        }
                        String str2 = this.packageNames;
                        if (str2 == null) {
                            f_2.h("packageNames");
                            throw null;
                        }
                        // Changes to this app's own package are ignored.
                        if (f_2.a(str2, context.getPackageName())) {
                            return;
                        }
                        Context applicationContext = context.getApplicationContext();
                        f_2.d(applicationContext, "context.applicationContext");
                        AppDatabase appDb = this.appDatabase;
                        if (appDb == null) {
                            f_2.h("appDatabase");
                            throw null;
                        }
                        PackageChangeHandler packageChangeHandler = new PackageChangeHandler(applicationContext, appDb);
                        AppConfig.launch(q_2.b(h0_2.b), null, new PackageRemovedTask(packageChangeHandler, null), 3);
                        return;
                    }
                    return;
                case 1544582882:
                    if (action.equals("android.intent.action.PACKAGE_ADDED")) {
                        Log.e("Install/Uninstall:BR", "onReceive called PACKAGE_ADDED");
                        String str3 = this.packageNames;
                        if (str3 == null) {
                            f_2.h("packageNames");
                            throw null;
                        }
                        if (str3.length() <= 0) {
                            return;
                        }
                        String str4 = this.packageNames;
                        if (str4 == null) {
                            f_2.h("packageNames");
                            throw null;
                        }
                        if (f_2.a(str4, context.getPackageName())) {
                            return;
                        }
                        Context applicationContext2 = context.getApplicationContext();
                        f_2.d(applicationContext2, "context.applicationContext");
                        AppDatabase appDb2 = this.appDatabase;
                        if (appDb2 == null) {
                            f_2.h("appDatabase");
                            throw null;
                        }
                        PackageChangeHandler packageChangeHandler2 = new PackageChangeHandler(applicationContext2, appDb2);
                        AppConfig.launch(q_2.b(h0_2.b), null, new PackageAddedTask(packageChangeHandler2, null), 3);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
