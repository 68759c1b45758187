/*
 * Declares the operations on the lock table. There is a LiveData list sorted by name that
 * refreshes on changes, inserts that either abort or replace on conflict, an update by id, deletes
 * by id or by name and package, a flag update by package, and lookups by id or package.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.Applock_Model;

import java.util.List;

@Dao
public interface ApplockDao {

    @Query("Select * FROM Applock_Table ORDER BY app_name asc")
    public LiveData<List<Applock_Model>> loadAllValue();

    /**
     * With no conflict strategy the insert aborts, so a duplicate key throws instead of
     * overwriting.
     */
    @Insert
    public void insert(List<Applock_Model> applock_model);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertSingle(Applock_Model applock_model);

    @Update
    public void update(Applock_Model applock_model);

    @Query("delete from Applock_Table where id=:id")
    public void deleteById(int id);

    @Query("delete from Applock_Table where app_name=:app_name AND package_name=:package_name")
    public void deleteByPackgeNameAppName(String app_name,String package_name);

    @Query("Select * FROM Applock_Table where id=:id")
    public Applock_Model loadAppValue(int id);

    @Query("UPDATE Applock_Table SET is_app_locked = :is_app_locked WHERE package_name =:package_name")
    public void updateColumnIsLocked(String package_name,boolean is_app_locked);

    @Query("Select package_name FROM Applock_Table")
    public List<String> loadLockedApp();


    /**
     * Checks only whether a row for the package exists, not the value of is_app_locked.
     */
    @Query("SELECT EXISTS (SELECT package_name FROM Applock_Table WHERE package_name=:package_name LIMIT 1)")
    public String IsAppLocked(String package_name);

}
