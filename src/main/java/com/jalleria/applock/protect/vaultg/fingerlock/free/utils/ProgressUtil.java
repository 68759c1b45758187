/*
 * Wraps one ProgressDialog made for the given context; show, isShowing and dismiss pass straight
 * through. Because the dialog cannot be cancelled, the caller must dismiss it.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinner the old vault shows while it moves files.
 */
public class ProgressUtil {
    private final ProgressDialog dialog;

    public ProgressUtil(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
