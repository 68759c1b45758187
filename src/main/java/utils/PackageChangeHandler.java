/*
 * Reloads the installed apps into the given database on a background task. Every refresh call
 * builds a new task, because a task instance can run only once.
 */
package utils;

import android.content.Context;

import com.jalleria.applock.protect.vaultg.fingerlock.free.apptask.GetAppsAsyncTask;
import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase;

/** Rebuilds the table of installed apps after a package is added or removed. */
public final class PackageChangeHandler {
    public final Context context;
    public final AppDatabase appDatabase;

    public PackageChangeHandler(Context context, AppDatabase appDatabase) {
        this.context = context;
        this.appDatabase = appDatabase;
    }

    public void refresh() {
        new GetAppsAsyncTask(context, appDatabase).execute();
    }
}
