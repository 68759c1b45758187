/*
 * Declares the Room schema and hands out one database, built with main-thread queries allowed.
 * getAppDatabase keeps that instance in a static field. The helper methods pass their calls on to
 * the ApplockDao returned by dao().
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jalleria.applock.protect.vaultg.fingerlock.free.dao.AppAllDao;
import com.jalleria.applock.protect.vaultg.fingerlock.free.dao.ApplockDao;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.AppAll_Table;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.Applock_Model;

import java.util.List;

/**
 * The app's one Room database: Applock_Table (locked apps) and AppAll_Table (installed apps).
 * Its implementation is the hand-written AppDatabase_Impl.
 */
@Database(entities = {Applock_Model.class, AppAll_Table.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase INSTANCE;
    // Remembers which application context built INSTANCE, so a caller from a different application
    // gets a new database.
    private static Context instanceContext;

    public abstract AppAllDao appAllDao();

    public abstract ApplockDao dao();

    /**
     * Adapters and view models read the lock list on the main thread, so main-thread queries are
     * allowed. There is one instance per application (a test host starts a new one per test).
     */
    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null || instanceContext != context.getApplicationContext()) {
            instanceContext = context.getApplicationContext();
            // The database file is named applock_database and sits in the app's database
            // directory.
            INSTANCE = Room.databaseBuilder(instanceContext, AppDatabase.class, "applock_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }

    /**
     * The package names of the locked apps.
     */
    public List<String> AppPackgeName() {
        return dao().loadLockedApp();
    }

    // Returns the same list as AppPackgeName.
    public List<String> getAllApps() {
        return AppPackgeName();
    }

    /**
     * Locks the app: stores its row unless its package is stored already.
     */
    public void updateLockAppData(Applock_Model applock_model) {
        // The insert runs only when IsAppLocked answers the string "0". Any other answer, null
        // included, leaves the table unchanged, since "0".equals never throws on null.
        if ("0".equals(dao().IsAppLocked(applock_model.getPackage_name()))) {
            dao().insertSingle(applock_model);
        }
    }

    public void deleteByPackgeNameAppName(String app_name, String package_name) {
        // Passes both names straight to the DAO's delete.
        dao().deleteByPackgeNameAppName(app_name, package_name);
    }
}
