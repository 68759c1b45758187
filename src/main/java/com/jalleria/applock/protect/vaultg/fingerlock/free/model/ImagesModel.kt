/*
 * Holds one image's content URI, name, duration and a mutable selection flag.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.model

import android.net.Uri

data class ImagesModel(
    val imagepath: Uri,
    val name: String,
    val duration: Long,
    var isSelect: Boolean = false
)
