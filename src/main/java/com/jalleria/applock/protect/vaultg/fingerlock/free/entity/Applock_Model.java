/*
 * Room entity whose fields are set once by the constructor; id alone has a setter, which Room uses
 * to fill the key it generates, and the lock flag is read through getIs_app_locked.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One locked app, a row of Applock_Table.
 */
@Entity(tableName = "Applock_Table")
public class Applock_Model {

    /**
     * Zero on a new object; the database assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String app_name, package_name;
    /**
     * The icon is kept as a byte array column.
     */
    private byte[] icon;
    private boolean is_app_locked;

    public Applock_Model(String app_name, String package_name, byte[] icon, boolean is_app_locked) {
        this.app_name = app_name;
        this.package_name = package_name;
        this.icon = icon;
        this.is_app_locked = is_app_locked;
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

    public boolean getIs_app_locked() {
        return is_app_locked;
    }
}
