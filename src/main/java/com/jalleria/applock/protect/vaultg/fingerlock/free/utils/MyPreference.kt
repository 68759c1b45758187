/*
 * Reads and writes string and boolean values in one private SharedPreferences file. String reads
 * fall back to built-in values for a fixed set of keys, and boolean reads fall back to false.
 * Values are saved with apply, so the in-memory copy changes at once while the disk write happens
 * later. The defValue parameter of the save methods is the value that gets stored, not a fallback.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.utils

import android.content.Context
import android.content.SharedPreferences

object MyPreference {

    /**
     * Every method opens this same file, so keys from all callers share one namespace.
     */
    private const val PREFERENCES_NAME = "Gallery"
    val TAG: String = "native_ad_ids"


    fun saveRemoteStringValues(context: Context, key: String, defValue: String) {
        val editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
        editor.putString(key, defValue)
        editor.apply()
    }

    /**
     * Keys not listed here get an empty string.
     */
    private fun getDefaultValue(key: String): String {
        return when (key) {
            "admob_splash_interstitial_key" -> "ca-app-pub-0000000000000000/0000000009"
            "admob_interstitial_key" -> "ca-app-pub-0000000000000000/0000000005"
            "admob_home_banner_ad_key" -> "ca-app-pub-0000000000000000/0000000001"
            "admob_native_ad_key_new" -> "ca-app-pub-0000000000000000/0000000003"
            "intro_lang_native_id" -> "ca-app-pub-0000000000000000/0000000006"
            "home_native_id" -> "ca-app-pub-0000000000000000/0000000002"
            "patteren_native_experiment_id" -> "ca-app-pub-0000000000000000/0000000008"
            "locker_vault_native_id" -> "ca-app-pub-0000000000000000/0000000007"
            "draw_pattern_native_id_new" -> "ca-app-pub-0000000000000000/0000000010"
            "pattern_banner_ad_id" -> "ca-app-pub-0000000000000000/0000000004"
            else -> ""
        }
    }

    fun getRemoteStringValues(context: Context, key: String): String {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        // A stored value always wins over the fallback, which is used only when the key is absent;
        // the elvis branch supplies it again if getString returns null.
        return preferences.getString(key, getDefaultValue(key)) ?: getDefaultValue(key)
    }

    fun saveRemoteBooleanValues(context: Context, key: String, defValue: Boolean) {
        val editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
        editor.putBoolean(key, defValue)
        editor.apply()
    }

    fun getRemoteBooleanValues(context: Context, key: String): Boolean {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        // A key that was never saved reads as false.
        return preferences.getBoolean(key, false)
    }


}
