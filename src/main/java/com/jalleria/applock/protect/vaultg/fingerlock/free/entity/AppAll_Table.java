/*
 * Room entity whose fields, set once in the constructor, become the table's columns; only id has a
 * setter, since the database generates it.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One installed app, a row of AppAll_Table; app_type is "user_app_child" or "system_app_child".
 */
@Entity(tableName = "AppAll_Table")
public class AppAll_Table {

    /**
     * A new object carries 0 here; Room assigns the next key on insert and fills it through setId
     * when rows are loaded.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String app_name, package_name;
    /**
     * The icon is stored as raw bytes in one column.
     */
    private byte[] icon;
    private boolean is_app_locked;
    private String app_type;

    public AppAll_Table(String app_name, String package_name, byte[] icon, boolean is_app_locked, String app_type) {
        this.app_name = app_name;
        this.package_name = package_name;
        this.icon = icon;
        this.is_app_locked = is_app_locked;
        this.app_type = app_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public byte[] getIcon() {
        return icon;
    }

    public boolean isIs_app_locked() {
        return is_app_locked;
    }

    public String getApp_type() {
        return app_type;
    }
}
