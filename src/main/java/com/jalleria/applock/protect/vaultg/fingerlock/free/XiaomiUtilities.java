/*
 * Reads MIUI app-op permissions by number and builds the intent for MIUI's permission editor. The
 * op check goes through reflection and counts any failure as granted, so callers only see false
 * when the op exists and is not allowed.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

/**
 * MIUI's extra app-op permissions (such as 10021, showing screens from the background) and its
 * permission editor. Where the op is unknown, as off MIUI, the permission counts as granted.
 */
public class XiaomiUtilities {

    public static boolean isCustomPermissionGranted(Context context, int permission) {
        try {
            AppOpsManager mgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOpNoThrow with an op number is not callable directly from app code, so it is
            // looked up and invoked by reflection with the app's uid and package.
            Object mode = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(mgr, permission, Process.myUid(), context.getPackageName());
            // Only MODE_ALLOWED counts; modes such as ignored, errored or default give false.
            return (Integer) mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            // A missing method, an unknown op or a failed cast all end here and count as granted.
            return true;
        }
    }

    public static Intent getPermissionManagerIntent(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        // The component is set explicitly, so starting this intent on a device without that
        // package throws ActivityNotFoundException.
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        // The package extra tells the editor which app's permissions to show.
        intent.putExtra("extra_pkgname", context.getPackageName());
        return intent;
    }
}
