/*
 * Holds string keys for app categories: system, user and locked apps, each with a matching child
 * key. The class declares nothing else.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.utils;

public class AppType {
    public static final String SYSTEM_APP = "system_app";
    public static final String USER_APP = "user_app_";
    public static final String LOCKED_APP = "locked_app";
    public static final String SYSTEM_APP_CHILD = "system_app_child";
    public static final String USER_APP_CHILD = "user_app_child";
    public static final String LOCKED_APP_CHILD = "locked_app_child";
}
