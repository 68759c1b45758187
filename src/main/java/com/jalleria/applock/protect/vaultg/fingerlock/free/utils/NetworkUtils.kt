/*
 * Decides whether a network is connected by reading the ConnectivityManager's active network info;
 * the answer is false when no network is active.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /**
     * True when the device has a connected network. Ads and remote values are only requested then.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
