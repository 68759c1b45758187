/*
 * Implements the lock-table operations against a RoomDatabase. The constructor builds two insert
 * adapters, one update adapter and three shared statements once. Each write method binds its
 * arguments, runs inside its own transaction and hands any shared statement back in finally. Reads
 * bind into a pooled RoomSQLiteQuery, copy cursor rows into Applock_Model objects and release the
 * query when done. The LiveData read is the exception: it keeps its query for repeated runs.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.Applock_Model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplockDao_Impl implements ApplockDao {
  private final RoomDatabase __db;

  // Used by insert. INSERT OR ABORT makes a key conflict throw, and since the whole list shares
  // one transaction, none of the list is kept.
  private final EntityInsertionAdapter<Applock_Model> __insertionAdapterOfApplock_Model;

  // Used by insertSingle. It has the same columns and binding as the other insert adapter, but
  // INSERT OR REPLACE replaces a row that has the same key.
  private final EntityInsertionAdapter<Applock_Model> __insertionAdapterOfApplock_Model_1;

  // Matches rows by id, so an object whose id has no row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<Applock_Model> __updateAdapterOfApplock_Model;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Deletes a row only when both app_name and package_name equal the arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPackgeNameAppName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateColumnIsLocked;

  public ApplockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApplock_Model = new EntityInsertionAdapter<Applock_Model>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so for an INTEGER PRIMARY KEY column SQLite
        // assigns the next key; a nonzero id is inserted as given.
        return "INSERT OR ABORT INTO `Applock_Table` (`id`,`app_name`,`package_name`,`icon`,`is_app_locked`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Applock_Model value) {
        stmt.bindLong(1, value.getId());
        if (value.getApp_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApp_name());
        }
        if (value.getPackage_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackage_name());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.getIcon());
        }
        final int _tmp;
        // The boolean is bound as 1 or 0, and the reads convert any nonzero value back to true.
        _tmp = value.getIs_app_locked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__insertionAdapterOfApplock_Model_1 = new EntityInsertionAdapter<Applock_Model>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Applock_Table` (`id`,`app_name`,`package_name`,`icon`,`is_app_locked`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Applock_Model value) {
        stmt.bindLong(1, value.getId());
        if (value.getApp_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApp_name());
        }
        if (value.getPackage_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackage_name());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.getIcon());
        }
        final int _tmp;
        _tmp = value.getIs_app_locked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__updateAdapterOfApplock_Model = new EntityDeletionOrUpdateAdapter<Applock_Model>(__db) {
      @Override
      public String createQuery() {
        // id is both set and used in the WHERE clause with the same value, so the key itself never
        // changes through this statement.
        return "UPDATE OR ABORT `Applock_Table` SET `id` = ?,`app_name` = ?,`package_name` = ?,`icon` = ?,`is_app_locked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Applock_Model value) {
        stmt.bindLong(1, value.getId());
        if (value.getApp_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApp_name());
        }
        if (value.getPackage_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackage_name());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.getIcon());
        }
        final int _tmp;
        _tmp = value.getIs_app_locked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The sixth parameter, the WHERE id, gets the same id as the first.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Applock_Table where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPackgeNameAppName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Applock_Table where app_name=? AND package_name=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateColumnIsLocked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Applock_Table SET is_app_locked = ? WHERE package_name =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<Applock_Model> applock_models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApplock_Model.insert(applock_models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSingle(final Applock_Model applock_model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With a nonzero id that already exists, this overwrites the row instead of throwing; with
      // id 0, a new key is assigned.
      __insertionAdapterOfApplock_Model_1.insert(applock_model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Applock_Model applock_model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this object and returns a row count, which is discarded, so
      // callers cannot tell whether the id existed.
      __updateAdapterOfApplock_Model.handle(applock_model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally after endTransaction, so the statement returns for reuse even
      // when the delete throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteByPackgeNameAppName(final String app_name, final String package_name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackgeNameAppName.acquire();
    int _argIndex = 1;
    // A null argument is bound as NULL, and app_name = NULL is never true in SQL, so a null name
    // or a null package deletes nothing.
    if (app_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, app_name);
    }
    _argIndex = 2;
    if (package_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, package_name);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPackgeNameAppName.release(_stmt);
    }
  }

  @Override
  public void updateColumnIsLocked(final String package_name, final boolean is_app_locked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateColumnIsLocked.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = is_app_locked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Every row with this package gets the flag; a null package matches no row and updates
    // nothing.
    if (package_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, package_name);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateColumnIsLocked.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Applock_Model>> loadAllValue() {
    final String _sql = "Select * FROM Applock_Table ORDER BY app_name asc";
    // This query object is acquired once and reused for every re-run of the LiveData, so it is
    // released only in finalize below, not after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs when the LiveData is observed and again whenever a write invalidates
    // Applock_Table, giving observers a fresh sorted list each time. The false argument means the
    // read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Applock_Table"}, false, new Callable<List<Applock_Model>>() {
      @Override
      public List<Applock_Model> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so indexes are looked up by name, and a missing
          // column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsAppLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_app_locked");
          final List<Applock_Model> _result = new ArrayList<Applock_Model>(_cursor.getCount());
          // Rows come in ascending app_name order under SQLite's default collation.
          while(_cursor.moveToNext()) {
            final Applock_Model _item;
            final String _tmpApp_name;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpApp_name = null;
            } else {
              _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
            }
            final String _tmpPackage_name;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackage_name = null;
            } else {
              _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
            }
            final byte[] _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getBlob(_cursorIndexOfIcon);
            }
            final boolean _tmpIs_app_locked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAppLocked);
            _tmpIs_app_locked = _tmp != 0;
            // The constructor takes name, package, icon and lock flag; the id is set separately
            // below.
            _item = new Applock_Model(_tmpApp_name,_tmpPackage_name,_tmpIcon,_tmpIs_app_locked);
            final int _tmpId;
            // Read with getInt, so the id is taken as a 32-bit int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query only when the Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Applock_Model loadAppValue(final int id) {
    final String _sql = "Select * FROM Applock_Table where id=?";
    // An object is built only if the cursor has a row, and only the first row is read; no row with
    // that id gives null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfIsAppLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_app_locked");
      final Applock_Model _result;
      if(_cursor.moveToFirst()) {
        final String _tmpApp_name;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpApp_name = null;
        } else {
          _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpPackage_name;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackage_name = null;
        } else {
          _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
        }
        final byte[] _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getBlob(_cursorIndexOfIcon);
        }
        final boolean _tmpIs_app_locked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAppLocked);
        _tmpIs_app_locked = _tmp != 0;
        _result = new Applock_Model(_tmpApp_name,_tmpPackage_name,_tmpIcon,_tmpIs_app_locked);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> loadLockedApp() {
    final String _sql = "Select package_name FROM Applock_Table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns every package name in the table whatever its is_app_locked value, with NULL names
      // added as null entries.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String IsAppLocked(final String package_name) {
    // EXISTS returns one row holding 1 when a matching row is present and 0 otherwise, so the
    // result reads as the string "1" or "0". A null package_name compares false and gives "0".
    final String _sql = "SELECT EXISTS (SELECT package_name FROM Applock_Table WHERE package_name=? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (package_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, package_name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to an int, a string, a byte array or
  // a boolean stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
