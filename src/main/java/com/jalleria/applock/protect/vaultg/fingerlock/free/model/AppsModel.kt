/*
 * Holds one installed app's label, package name, icon and a mutable locked flag.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.model

import android.graphics.drawable.Drawable

data class AppsModel(
    val name: String,
    val pagckageName: String,
    val icon: Drawable,
    var is_app_locked: Boolean = false
)
