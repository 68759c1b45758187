/*
 * Supplies the Room plumbing behind AppDatabase, which Room instantiates when getAppDatabase
 * builds the database. createOpenHelper's delegate creates the two tables on first open and drops
 * them on a destructive migration. On every open it also checks that their columns match the
 * entities. The invalidation tracker watches both tables, clearAllTables empties them, and the two
 * DAOs are created lazily on first use. The CREATE statements, the column checks and IDENTITY_HASH
 * must all agree with one another.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalleria.applock.protect.vaultg.fingerlock.free.dao.AppAllDao;
import com.jalleria.applock.protect.vaultg.fingerlock.free.dao.AppAllDao_Impl;
import com.jalleria.applock.protect.vaultg.fingerlock.free.dao.ApplockDao;
import com.jalleria.applock.protect.vaultg.fingerlock.free.dao.ApplockDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile AppAllDao _appAllDao;

  private volatile ApplockDao _applockDao;

  // Written into room_master_table when the tables are created and compared with the stored value
  // on every open; the database is rejected when the two differ.
  private static final String IDENTITY_HASH = "6d1f0a3c2b8e4f5a9c7d1e2f3a4b5c6d";

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version 1 matches the @Database version on AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Applock_Table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_name` TEXT, `package_name` TEXT, `icon` BLOB, `is_app_locked` INTEGER NOT NULL)");
        // Has the same five columns as Applock_Table plus app_type, and onValidateSchema expects
        // exactly these columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppAll_Table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_name` TEXT, `package_name` TEXT, `icon` BLOB, `is_app_locked` INTEGER NOT NULL, `app_type` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps its schema hash in the row with id 42, and INSERT OR REPLACE keeps that a
        // single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Applock_Table`");
        db.execSQL("DROP TABLE IF EXISTS `AppAll_Table`");
        // Callbacks are told only after both drops, so they see the tables already gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the tracker started before user callbacks run, so their onOpen can
        // already query through Room.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The two arrays run in parallel. Index 0 checks Applock_Table with five columns, and
        // index 1 checks AppAll_Table with six, since _withType is true only there.
        final String[] _tables = {"Applock_Table", "AppAll_Table"};
        final boolean[] _withType = {false, true};
        for (int i = 0; i < _tables.length; i++) {
          final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(6);
          // id is the primary key at position 1, and it and is_app_locked are the only NOT NULL
          // columns, as in the CREATE statements.
          _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("icon", new TableInfo.Column("icon", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("is_app_locked", new TableInfo.Column("is_app_locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          if (_withType[i]) {
            _columns.put("app_type", new TableInfo.Column("app_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          }
          final TableInfo _info = new TableInfo(_tables[i], _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existing = TableInfo.read(db, _tables[i]);
          // The first table that differs stops the check, and the message gives the expected and
          // found columns for that table only.
          if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, _tables[i] + ".\n Expected:\n" + _info + "\n Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The helper takes its context and name from the Room builder's configuration, so it opens the
    // file named in getAppDatabase.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no views or shadow tables, so only the two table names are watched for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Applock_Table", "AppAll_Table");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Both deletes share one transaction, so either both tables are emptied or neither is.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Applock_Table`");
      _db.execSQL("DELETE FROM `AppAll_Table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally even when a delete failed. VACUUM is skipped
      // while a caller's outer transaction is still open, because SQLite cannot vacuum inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists, for each DAO, the type converters its implementation says it needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppAllDao.class, AppAllDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ApplockDao.class, ApplockDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The schema declares no auto-migrations, so this set and the list below are both empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public AppAllDao appAllDao() {
    // The volatile read avoids locking after the first call, and the check inside the lock keeps
    // one DAO per database.
    if (_appAllDao != null) {
      return _appAllDao;
    } else {
      synchronized(this) {
        if(_appAllDao == null) {
          _appAllDao = new AppAllDao_Impl(this);
        }
        return _appAllDao;
      }
    }
  }

  @Override
  public ApplockDao dao() {
    // Uses the same lazy creation as appAllDao, here for the ApplockDao that AppDatabase's helper
    // methods use.
    if (_applockDao != null) {
      return _applockDao;
    } else {
      synchronized(this) {
        if(_applockDao == null) {
          _applockDao = new ApplockDao_Impl(this);
        }
        return _applockDao;
      }
    }
  }
}
