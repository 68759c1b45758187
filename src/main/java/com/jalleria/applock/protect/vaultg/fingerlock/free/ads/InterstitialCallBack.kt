/*
 * Declares a single no-argument callback, onAdDismiss, for implementers to supply.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.ads

interface InterstitialCallBack {
    fun onAdDismiss()
}
