/*
 * Holds one app's display name, package name, icon bytes and locked flag, all set in the
 * constructor and changeable through setters. A shared static comparator orders AppAll_Table rows
 * by app name regardless of letter case.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.entity;

import java.util.Comparator;

public class AppModel implements Comparable<AppModel> {

    private String app_name,package_name;
    /**
     * The array reference passed in is stored and returned as is, with no copy, so later changes
     * to that array by a caller show up here too.
     */
    private byte[] icon;
    private boolean is_app_locked;

    public static Comparator<AppAll_Table> getAppNameSorter() {
        return AppNameSorter;
    }

    public static void setAppNameSorter(Comparator<AppAll_Table> appNameSorter) {
        AppNameSorter = appNameSorter;
    }

    /**
     * The comparator is static and replaceable through setAppNameSorter, so every caller of
     * getAppNameSorter gets whichever comparator was set last. It upper-cases both names before
     * comparing them, so "apple" sorts before "Banana" because "APPLE" is compared with "BANANA".
     */
    private static Comparator<AppAll_Table> AppNameSorter = new Comparator<AppAll_Table>() {
        @Override
        public int compare(AppAll_Table o1, AppAll_Table o2) {
            return (o1.getApp_name().toUpperCase().compareTo(o2.getApp_name().toUpperCase()));
        }
    };



    public AppModel(String app_name, String package_name, byte[] icon, boolean is_app_locked) {
        this.app_name = app_name;
        this.package_name = package_name;
        this.icon = icon;
        this.is_app_locked = is_app_locked;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public byte[] getIcon() {
        return icon;
    }

    public void setIcon(byte[] icon) {
        this.icon = icon;
    }

    public boolean isIs_app_locked() {
        return is_app_locked;
    }

    public void setIs_app_locked(boolean is_app_locked) {
        this.is_app_locked = is_app_locked;
    }

    @Override
    public int compareTo(AppModel o) {
        return 0;
    }
}
