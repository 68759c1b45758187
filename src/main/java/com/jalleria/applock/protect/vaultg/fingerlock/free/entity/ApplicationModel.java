/*
 * The constructor chosen sets the role: the four-string form makes an app row with expanded false
 * and icon 0, and the form with a drawable id makes a header with a null package name and
 * is_app_locked false. After construction only the lock flag, expanded and bytes can change.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.entity;

import androidx.annotation.DrawableRes;

/**
 * An app row (name, package, lock flag, type) or a section header (title, expanded flag, type,
 * icon) of the old app list.
 */
public class ApplicationModel {

    private String app_name, package_name, app_type;
    private boolean is_app_locked, expanded;
    /**
     * A drawable resource id, set only by the header constructor; it is 0 on app rows.
     */
    private int icon;
    private byte[] bytes;

    public ApplicationModel(String app_name, String package_name, boolean is_app_locked, String app_type) {
        this.app_name = app_name;
        this.package_name = package_name;
        this.is_app_locked = is_app_locked;
        this.app_type = app_type;
    }

    public ApplicationModel(String title, boolean expanded, String app_type, @DrawableRes int icon) {
        this.app_name = title;
        this.expanded = expanded;
        this.app_type = app_type;
        this.icon = icon;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getApp_type() {
        return app_type;
    }

    public boolean isIs_app_locked() {
        return is_app_locked;
    }

    public void setIs_app_locked(boolean is_app_locked) {
        this.is_app_locked = is_app_locked;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Stays false on app rows unless set here; the header constructor gives its starting value.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getIcon() {
        return icon;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
