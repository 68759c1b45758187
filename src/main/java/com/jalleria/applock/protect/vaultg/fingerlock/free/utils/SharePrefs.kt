/*
 * Reads and writes app settings in one private SharedPreferences file named by BD. Each setting
 * has a setter that writes one key with apply and a getter that reads it back with a fixed
 * default, so values persist across launches. Key strings are listed at the bottom; setFilePath
 * and getFilePath instead take their key from the caller.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.utils

import android.content.Context
import android.content.SharedPreferences

object SharePrefs {
    /**
     * Name of the preferences file; changing it makes every getter fall back to its default
     * because earlier values stay in the old file.
     */
    val BD: String = "AppLocker"

    /**
     * Public unlike the other keys, so callers can use the same string directly.
     */
    const val RATING: String = "RATING"



    /**
     * Stores path under the caller's key name; a name equal to one of the private keys, such as
     * "languages", would overwrite that setting.
     */
    fun setFilePath(context: Context, path: String, name: String) {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putString(name, path)
        // apply writes to memory at once and to disk in the background, so a following get in the
        // same process already sees the new value.
        editor.apply()
    }

    fun getFilePath(context: Context,fileName:String ):String?{
        val prefs = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        // Returns "" rather than null when nothing was stored under fileName, so callers should
        // test for empty.
        val restoredText = prefs.getString(fileName, "")
        return restoredText
    }

    fun setLanguages(context: Context,fileName: String) {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putString(LANGUAGES, fileName)
        editor.apply()
    }

    fun getLanguages(context: Context): String {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        // Defaults to "en" until setLanguages is called; the elvis branch only covers a stored
        // null.
        val restoredText = prefs.getString(LANGUAGES,"en")
        return restoredText ?: "en"
    }

    fun setLanguageSelected(context: Context, isSelected: Boolean) {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putBoolean(LANGUAGESELECTED, isSelected)
        editor.apply()
    }

    fun getLanguageSelected(context: Context): Boolean {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        // False until setLanguageSelected(true) runs, which lets callers tell a first launch from
        // a later one.
        return prefs.getBoolean(LANGUAGESELECTED, false)
    }

    fun setFingerPrintOn(context: Context, isFingerPrintOn: Boolean) {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putBoolean(ISFINGERPRINTON, isFingerPrintOn)
        editor.apply()
    }

    fun getFingerPrintOn(context: Context): Boolean {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        return prefs.getBoolean(ISFINGERPRINTON, false)
    }

    fun setIntruderOn(context: Context, IsIntruderOn: Boolean) {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putBoolean(IsINTRUDERON, IsIntruderOn)
        editor.apply()
    }

    fun getIntruderOn(context: Context): Boolean {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        return prefs.getBoolean(IsINTRUDERON, false)
    }

    fun setPrivacyAccepted(context: Context, privacyAccepted: Boolean) {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putBoolean(PRIVACYACCEPTED, privacyAccepted)
        editor.apply()
    }

    fun getPrivacyAccepted(context: Context): Boolean {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        return prefs.getBoolean(PRIVACYACCEPTED, false)
    }

    fun setAppVersionCode(context: Context, versionCode: Int) {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        // Stored as an Int; reading the same key with a different type would throw
        // ClassCastException.
        editor.putInt(APPVERSIONCODE, versionCode)
        editor.apply()
    }

    fun getAppVersionCode(context: Context): Int {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        // 0 means no version code was saved yet.
        return prefs.getInt(APPVERSIONCODE, 0)
    }

    fun setAppsUsageAccessPermission(context: Context, permission: Boolean) {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putBoolean(AppsPermissoin, permission)
        editor.apply()
    }

    fun getAppsUsageAccessPermission(context: Context): Boolean {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        return prefs.getBoolean(AppsPermissoin, false)
    }

    fun setAppsOverlayPermission(context: Context, overlayPermission: Boolean) {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putBoolean(OVERLAYPERMISSION, overlayPermission)
        editor.apply()
    }

    fun getAppsOverlayPermission(context: Context): Boolean {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        return prefs.getBoolean(OVERLAYPERMISSION, false)
    }

    fun setForgetPassword(context: Context, permission: Boolean) {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putBoolean(FOGTPASSWORD, permission)
        editor.apply()
    }

    fun getForgetPassword(context: Context): Boolean {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        return prefs.getBoolean(FOGTPASSWORD, false)
    }

    /**
     * Although the parameter is named permission, it is the float value saved under RATING.
     */
    fun setRating(context: Context, permission: Float) {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putFloat(RATING, permission)
        editor.apply()
    }

    /**
     * The nullable return type never yields null here; with no stored rating it returns 0f.
     */
    fun getRating(context: Context): Float? {
        val prefs: SharedPreferences = context.getSharedPreferences(BD, Context.MODE_PRIVATE)
        return prefs.getFloat(RATING, 0f)
    }

    /**
     * Stored key strings; their spelling and case are what sit on disk, so editing one loses the
     * value saved under the old key.
     */
    private const val LANGUAGES = "languages"
    private const val LANGUAGESELECTED = "languageselected"
    private const val ISFINGERPRINTON = "IsFingerPrintOn"
    private const val IsINTRUDERON = "isIntruderOn"
    private const val PRIVACYACCEPTED = "privacyAccepted"
    private const val APPVERSIONCODE = "appversioncode"
    private const val AppsPermissoin = "apppermission"
    private const val OVERLAYPERMISSION = "overlaypermission"
    private const val FOGTPASSWORD = "forgotpassword"


}
