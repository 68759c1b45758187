/*
 * Implements the app-table operations against a RoomDatabase. The insertion adapter and the shared
 * delete statement are built once in the constructor and reused. Reads build a query, run it with
 * DBUtil.query, copy each cursor row into a result object, and close the cursor and release the
 * query in a finally block. Each write runs in its own transaction, which commits only when
 * setTransactionSuccessful is reached, so a failure part way through rolls back.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.AppAll_Table;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.ApplicationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppAllDao_Impl implements AppAllDao {
  private final RoomDatabase __db;

  // Binds one AppAll_Table per execution of a single INSERT OR REPLACE, so a row whose key
  // conflicts with an existing row replaces it.
  private final EntityInsertionAdapter<AppAll_Table> __insertionAdapterOfAppAll_Table;

  // One delete statement, shared across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTableData;

  public AppAllDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppAll_Table = new EntityInsertionAdapter<AppAll_Table>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, which for an INTEGER PRIMARY KEY column makes
        // SQLite assign a new key; a nonzero id is written as given and replaces any row with the
        // same key.
        return "INSERT OR REPLACE INTO `AppAll_Table` (`id`,`app_name`,`package_name`,`icon`,`is_app_locked`,`app_type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppAll_Table value) {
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
        // The boolean is stored as 1 or 0, and the reads turn it back with a nonzero check.
        _tmp = value.isIs_app_locked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getApp_type() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApp_type());
        }
      }
    };
    this.__preparedStmtOfDeleteTableData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from AppAll_Table";
        return _query;
      }
    };
  }

  @Override
  public void InsertList(final List<AppAll_Table> applockModels) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so if any row fails, the rows already written from
    // the same batch are rolled back too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppAll_Table.insert(applockModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTableData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTableData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally after endTransaction, so the shared statement is handed back
      // even when the delete throws.
      __preparedStmtOfDeleteTableData.release(_stmt);
    }
  }

  @Override
  public List<byte[]> IconList(final int StartIndex, final int EndIndex) {
    final String _sql = "Select icon from AppAll_Table where id between ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, StartIndex);
    _argIndex = 2;
    _statement.bindLong(_argIndex, EndIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // There is no ORDER BY, so icons come in whatever order SQLite returns them; a StartIndex
      // above EndIndex matches nothing and gives an empty list.
      final List<byte[]> _result = new ArrayList<byte[]>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final byte[] _item;
        // A NULL icon is added as a null entry rather than skipped, so the list size equals the
        // number of matched rows.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getBlob(0);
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
  public List<AppAll_Table> SelectWithLockedAppDataSimpleList() {
    final String _sql = "select f.id,f.app_name,f.package_name,f.icon,f.app_type, ifnull(s.is_app_locked, 0) as is_app_locked\n"
            + "from AppAll_Table f\n"
            + "left join Applock_Table s\n"
            + "on f.package_name = s.package_name";
    // Columns are read by position below, so the SELECT list order (id, app_name, package_name,
    // icon, app_type, is_app_locked) must stay as written.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AppAll_Table> _result = new ArrayList<AppAll_Table>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppAll_Table _item;
        final String _tmp_app_name;
        if (_cursor.isNull(1)) {
          _tmp_app_name = null;
        } else {
          _tmp_app_name = _cursor.getString(1);
        }
        final String _tmp_package_name;
        if (_cursor.isNull(2)) {
          _tmp_package_name = null;
        } else {
          _tmp_package_name = _cursor.getString(2);
        }
        final byte[] _tmp_icon;
        if (_cursor.isNull(3)) {
          _tmp_icon = null;
        } else {
          _tmp_icon = _cursor.getBlob(3);
        }
        final String _tmp_app_type;
        if (_cursor.isNull(4)) {
          _tmp_app_type = null;
        } else {
          _tmp_app_type = _cursor.getString(4);
        }
        final boolean _tmp_is_app_locked;
        final int _tmp;
        // Read without a null check because ifnull in the query always yields a value, which is 0
        // when the lock table has no matching package.
        _tmp = _cursor.getInt(5);
        _tmp_is_app_locked = _tmp != 0;
        // The constructor takes the lock flag before the type, unlike the column order, and the id
        // is set afterwards.
        _item = new AppAll_Table(_tmp_app_name,_tmp_package_name,_tmp_icon,_tmp_is_app_locked,_tmp_app_type);
        _item.setId(_cursor.getInt(0));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ApplicationModel> SelectWithoutIconList() {
    final String _sql = "select distinct f.id,f.app_name,f.package_name,f.app_type,ifnull(s.is_app_locked, 0) as is_app_locked \n"
        + "from AppAll_Table f\n"
        + "left join Applock_Table s\n"
        + "on f.package_name = s.package_name";
    // Positions are id 0, name 1, package 2, type 3 and lock flag 4. The id is never copied into
    // ApplicationModel, but it takes part in DISTINCT, so rows that differ only in id both remain.
    // If the lock table holds the same package twice with different flags, the app yields one row
    // per flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ApplicationModel> _result = new ArrayList<ApplicationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ApplicationModel _item;
        final String _tmp_appName;
        if (_cursor.isNull(1)) {
          _tmp_appName = null;
        } else {
          _tmp_appName = _cursor.getString(1);
        }
        final String _tmp_pack;
        if (_cursor.isNull(2)) {
          _tmp_pack = null;
        } else {
          _tmp_pack = _cursor.getString(2);
        }
        final String _tmp_app_type;
        if (_cursor.isNull(3)) {
          _tmp_app_type = null;
        } else {
          _tmp_app_type = _cursor.getString(3);
        }
        final boolean _tmp_isLocked;
        final int _tmp;
        _tmp = _cursor.getInt(4);
        _tmp_isLocked = _tmp != 0;
        _item = new ApplicationModel(_tmp_appName,_tmp_pack,_tmp_isLocked,_tmp_app_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int dropDataTable(final SupportSQLiteQuery supportSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      final int _result;
      // Returns the first column of the first row as an int, or 0 when the caller's query yields
      // no rows. The caller's query object is not released here.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int createDataTable(final SupportSQLiteQuery supportSQLiteQuery) {
    // Handled the same way as dropDataTable: whatever SQL the argument holds is run, and the
    // result is the first row's first column or 0.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // The list is empty because every mapped value is a primitive, a string or a byte array, all
  // handled directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
