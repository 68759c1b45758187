/*
 * Media helpers: shareFile turns ImagesModel paths into FileProvider URIs and opens one multi-item
 * share chooser, createImageFile and createVideoFile build timestamped names, and scanGallery asks
 * the media scanner to index a path.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.utils

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.core.content.FileProvider
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

fun Context.shareFile(arrayList: ArrayList<ImagesModel>, isVideo: Boolean) {

    val list = ArrayList<Uri>()

    arrayList.forEach {

        val filePath = if (isVideo) {

            it.imagepath.toString().replace("file://", "")

        } else {

            it.imagepath.toString()

        }

        // Throws IllegalArgumentException if the file is outside the paths configured for this
        // provider authority.
        val uri = FileProvider.getUriForFile(
            this,
            "com.jalleria.applock.protect.vaultg.fingerlock.free.fileprovider",
            File(filePath)
        )

        list.add(uri)

    }

    val share = Intent(Intent.ACTION_SEND_MULTIPLE)
    share.type = if (isVideo) "video/*" else "image/*"
    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list)
    // Lets the receiving app read the content URIs without storage permission.
    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    startActivity(Intent.createChooser(share, "Share images"))
    // Set after the chooser starts, on every call.
    MainActivity2.isNotSplashShowPasswordScreen = true

}

fun Context.createImageFile(): String {

    // Returns only a name such as yyyyMMdd_HHmmss.jpg with no directory; two calls within one
    // second return the same name.
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())

    return "$timeStamp.jpg"

}

fun Context.createVideoFile(): String {

    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())

    return "$timeStamp.mp4"

}

fun Context.scanGallery(path: String) {

    try {

        // Scanning is asynchronous, the completion callback does nothing, and any exception is
        // only printed.
        MediaScannerConnection.scanFile(
            this,

            arrayOf(path),

            null
        ) { _, _ -> }

    } catch (e: Exception) {

        e.printStackTrace()

    }

}
