/*
 * Opens the device's main settings screen and, once the user comes back, shows a toast and an
 * information dialog. The launcher is registered on the given activity when this object is
 * constructed, so an instance has to be created before that activity starts.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

class SettingsDialog(private val activity: FragmentActivity) {

    /**
     * The callback ignores the result code, so it runs on any return from settings, whether or not
     * something was changed.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            // Handle the result (user returning from settings) here
            Toast.makeText(this@SettingsDialog.activity, "called", Toast.LENGTH_SHORT).show()

            showAfterSettingsDialog(this@SettingsDialog.activity)
        }

    fun openMobileSettings() {
        val intent = Intent(android.provider.Settings.ACTION_SETTINGS)
        settingsLauncher.launch(intent)
    }


    /**
     * Builds the dialog on the context it is given, which does not have to be the activity held by
     * this class.
     */
    fun showAfterSettingsDialog(context: Context){

        AlertDialog.Builder(context).setTitle("After Settings Dialog")
            .setMessage("This dialog appears after opening device settings.")
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            .create().show()
    }
}
