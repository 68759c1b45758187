/*
 * Checks and requests the permissions and access the app relies on: storage, camera, runtime
 * permissions passed in, and usage stats, plus a keyboard helper. requestPermission opens the
 * all-files settings screen on Android 11 and later and asks for read and write storage before
 * that, matching the two branches of checkPermissionStorage.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.utils

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2

fun Activity.requestPermission() {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

        try {

            // Set before leaving the app for the settings screen.
            MainActivity2.isNotSplashShowPasswordScreen = true
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // Aims the settings screen at this app's own entry, e.g. package:com.example.
            intent.data = Uri.parse(String.format("package:%s", packageName))
            startActivityForResult(intent, 2296)

        } catch (e: java.lang.Exception) {

            val intent = Intent()
            intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
            startActivityForResult(intent, 2296)

        }

    } else {

        // Result arrives in the caller's onRequestPermissionsResult with request code 111; request
        // code 2296 above comes back to onActivityResult.
        ActivityCompat.requestPermissions(
            this,

            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),

            111
        )
    }

}

fun Activity.checkPermissionStorage(): Boolean {

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

        // On Android 11 and later only all-files access counts; runtime storage grants are not
        // checked.
        Environment.isExternalStorageManager()

    } else {

        val readStorage =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)

        val writeStorage =
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        readStorage == PackageManager.PERMISSION_GRANTED && writeStorage == PackageManager.PERMISSION_GRANTED

    }

}

fun Context.isCameraPermissionGranted(): Boolean {

    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

}

/**
 * A null context or an empty permission list returns true, and a null entry throws through the
 * non-null assertion.
 */
fun hasFingerPermission(context: Context?, vararg permissions: String?): Boolean {

    context?.let {

        for (permission in permissions) {

            if (ContextCompat.checkSelfPermission(
                    it,
                    permission!!
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }

    }

    return true

}

fun Context.hideKeyboard(view: View) {

    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // Flag 0 hides the keyboard whether it was opened by the user or by code.
    imm.hideSoftInputFromWindow(view.windowToken, 0)

}

fun Context.checkUsageStatsPermission(): Boolean {

    val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

    val mode = appOps.checkOpNoThrow(
        AppOpsManager.OPSTR_GET_USAGE_STATS,
        Process.myUid(),
        packageName
    )

    // Any mode other than MODE_ALLOWED, including MODE_DEFAULT, counts as not granted.
    return mode == AppOpsManager.MODE_ALLOWED

}
