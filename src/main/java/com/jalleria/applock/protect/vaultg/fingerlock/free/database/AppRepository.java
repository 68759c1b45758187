/*
 * Keeps one repository per database object and, on every getInstance call, reloads the whole app
 * list without icons into the shared GetInstalledApps field before returning, so callers read that
 * field right after the call.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.database;

import android.content.Context;

import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.ApplicationModel;

import java.util.List;

/**
 * The installed apps of AppAll_Table with their lock flags, for the old app list.
 */
public class AppRepository {

    private static AppRepository INSTANCE;
    private final AppDatabase appDatabase;
    public List<ApplicationModel> GetInstalledApps;

    private AppRepository(Context context) {
        appDatabase = AppDatabase.getAppDatabase(context);
    }

    /**
     * GetInstalledApps is read again on every call, so it holds the latest lock flags.
     */
    public static synchronized AppRepository getInstance(Context context) {
        // Identity test: if getAppDatabase returns a different object than the one held, the
        // repository is rebuilt around the new one.
        if (INSTANCE == null || INSTANCE.appDatabase != AppDatabase.getAppDatabase(context)) {
            INSTANCE = new AppRepository(context);
        }
        INSTANCE.GetInstalledApps = INSTANCE.appDatabase.appAllDao().SelectWithoutIconList();
        return INSTANCE;
    }
}
