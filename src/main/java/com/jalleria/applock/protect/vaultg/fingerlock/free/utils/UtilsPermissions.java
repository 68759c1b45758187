package com.jalleria.applock.protect.vaultg.fingerlock.free.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public class UtilsPermissions {

    /**
     * True only when usage-stats access is allowed; the default mode counts as not granted.
     */
    public static boolean checkPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.getPackageName());
        //AppOpsManager.MODE_ALLOWED: Mode in which an app is allowed to perform an operation.
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean checkOverlayPermission(Context context) {

        // From Marshmallow on, drawing over other applications
        // needs a permission granted by the user.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        // Below Marshmallow no runtime grant exists, so the permission is treated as held.
        return true;
    }

    public static boolean isAutoLaunchEnabled(Context context) {
        String packageName = context.getPackageName();
        // The default state is the manifest's, and an installed app is enabled there.
        int state = context.getPackageManager().getApplicationEnabledSetting(packageName);
        return state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                || state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
    }
}
