/*
 * Declares the operations on the table of all known apps. There is a batch insert that replaces
 * conflicting rows, a full delete, an icon fetch by id range, two reads that left-join the lock
 * table so each app carries its lock flag, and two methods that run any query the caller supplies.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.AppAll_Table;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.ApplicationModel;

import java.util.List;

@Dao
public interface AppAllDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void InsertList(List<AppAll_Table> applockModels);

    /**
     * An app with no row in Applock_Table still appears, with is_app_locked set to 0 by ifnull.
     */
    @Query("select f.id,f.app_name,f.package_name,f.icon,f.app_type, ifnull(s.is_app_locked, 0) as is_app_locked\n" +
            "from AppAll_Table f\n" +
            "left join Applock_Table s\n" +
            "on f.package_name = s.package_name")
    public List<AppAll_Table> SelectWithLockedAppDataSimpleList();


    @Query("select distinct f.id,f.app_name,f.package_name,f.app_type,ifnull(s.is_app_locked, 0) as is_app_locked \n" +
            "from AppAll_Table f\n" +
            "left join Applock_Table s\n" +
            "on f.package_name = s.package_name")
    public List<ApplicationModel> SelectWithoutIconList();

    @Query("delete from AppAll_Table")
    public void deleteTableData();


    /**
     * BETWEEN is inclusive at both ends, so arguments 1 and 20 cover ids 1 through 20.
     */
    @Query("Select icon from AppAll_Table where id between :StartIndex and :EndIndex")
    public List<byte[]> IconList(int StartIndex , int EndIndex);

    @RawQuery
    public int dropDataTable(SupportSQLiteQuery supportSQLiteQuery);

    @RawQuery
    public int createDataTable(SupportSQLiteQuery supportSQLiteQuery);
}
