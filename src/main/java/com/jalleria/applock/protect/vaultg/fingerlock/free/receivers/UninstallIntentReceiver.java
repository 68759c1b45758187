/*
 * Reacts to a package being added or removed by starting a new GetAppsAsyncTask with the
 * application context and the app database. Both actions take the same path. Broadcasts about this
 * app's own package, or with no package in the data URI, start no task.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalleria.applock.protect.vaultg.fingerlock.free.apptask.GetAppsAsyncTask;
import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase;

import java.util.List;

public class UninstallIntentReceiver extends BroadcastReceiver {
    public static final String TAG = "Install/Uninstall:BR";

    List<String> strings;
    public AppDatabase appDatabase ;

    @Override
    public void onReceive(Context context, Intent intent) {
        appDatabase = AppDatabase.getAppDatabase(context);
        strings =  appDatabase.AppPackgeName();
        String package_name = intent.getData().getEncodedSchemeSpecificPart();

        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            Log.e(TAG,"onReceive called "+" PACKAGE_REMOVED ");
            // Events for this app's own package are skipped, as is a data URI that has no package
            // part.
            if (package_name != null && !package_name.equals(context.getPackageName())) {
                // The application context is passed because a receiver's own context is valid only
                // while onReceive runs, and the task keeps running after onReceive returns.
                new GetAppsAsyncTask(context.getApplicationContext(),appDatabase).execute();
                //a package was removed
            }
        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            Log.e(TAG,"onReceive called "+"PACKAGE_ADDED");
            if (package_name != null && !package_name.equals(context.getPackageName())) {
                new GetAppsAsyncTask(context.getApplicationContext(),appDatabase).execute();
            }
        }
    }
}
