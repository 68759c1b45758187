/*
 * Builds a non-cancelable dialog from the success_dialog layout with the rounded style, stores it
 * in the shared dialogLayout field, replacing any earlier one, and shows it.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.utils

import android.app.Dialog
import android.content.Context
import com.jalleria.applock.protect.vaultg.fingerlock.free.R

object PermissionDialog{
    var dialogLayout: Dialog?=null

    fun showPermissionDialog(context: Context){
        dialogLayout = Dialog(context, R.style.RoundedDialogStyle)
        dialogLayout!!.setContentView(R.layout.success_dialog)
        dialogLayout?.setCancelable(false)
        dialogLayout?.show()
    }
}
