/*
 * Holds shared preference keys, broadcast action strings, request codes and permission arrays,
 * plus three static path helpers. getDatabasePath places a name under a dot-prefixed folder on
 * emulated external storage, getHidePath turns a file path into its parent directory followed by
 * "/.", and getSuffix returns a fixed ".lock" string.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import java.io.File;

public class MyConstants {
    public static final int HOMECONTEXT = 101;
    public static final String IS_LANGUGE_SELECTED = "IsLanguageSelected";
    public static final String IS_LANG_CHANGE_MAIN = "from_main-Lang";
    public static final String IS_PRIVACY_ACCEPTED = "IsPrivacyAccepted";
    public static final String LOCK_IS_HIDE_LINE = "lock_is_hide_line";
    public static final String MY_DEFAULT_LANG = "MyDefaultLang";


    public static final String NOTIFICATION_LISTENER_ACTION = "com.example.applockervault.service.NOTIFICATION_LISTENER_SERVICE_EXAMPLE";
    public static int STORAGE_ALL = 23;
    public static final String TAG = "AppLockVault";
    /**
     * Both arrays include WRITE_EXTERNAL_STORAGE; the fields are public and not final.
     */
    public static String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    public static String[] STORAGEPERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static int OVERLAY_PERMISSION_REQ_CODE = 1234;
    public static int  MY_PERMISSIONS_REQUEST_PACKAGE_USAGE_STATS= 12345;
    public static String OVERLAY_RECIVER_ACTION="action_overlay_reciver";
    public static String LOCKSTATE_CHANGED_FILTER_ACTION="lock_state_changed_app";
    public static String IS_LOCKSTATE_CHANGED="ISLockStateChangedApp";
    public static String OVERLAY_BOOlEAN="IsClosedOverlay";
    public static String IS_RECENT_PRESSED="IsRecentPressed";

    public static String getDatabasePath(Context context, String oldName) {
        // When storage is emulated, a root of "/sdcard" and name "db" give
        // "/sdcard/.CreedLock/db". Otherwise the name comes back unchanged, as a relative path.
        if (Environment.isExternalStorageEmulated()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/.CreedLock/" + oldName;
        }
        return oldName;
    }

    /**
     * Because the result ends in "/.", any name appended to it becomes a dot-prefixed entry in the
     * same directory.
     */
    public static String getHidePath(String pathString) {
        File file = new File(pathString);
        // Example: "/a/b/c.jpg" gives "/a/b/.". A path with no '/'
        // makes lastIndexOf return -1, and substring then throws StringIndexOutOfBoundsException.
        return file.getPath().substring(0, file.getPath().lastIndexOf('/')) + "/.";
    }

    public static String getSuffix() {
        return ".lock";
    }


}
