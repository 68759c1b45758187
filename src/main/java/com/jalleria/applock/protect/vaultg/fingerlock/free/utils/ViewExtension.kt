/*
 * Moves and copies media between content URIs and a hidden per-package folder under the public
 * Pictures directory, with small helpers for paths, durations and analytics events. Each move
 * helper opens the source through the content resolver, streams its bytes into a new file, then
 * may remove the original through the resolver or by deleting a file path. Failures are printed
 * and returned as false instead of thrown.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.utils

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.BaseColumns
import android.provider.MediaStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

// Returns the hidden base folder's images subfolder, creating both when missing
fun Context.filePathImages(): File {
    // The leading dot marks the per-package folder as hidden by the usual Unix convention, and
    // mkdirs creates it together with the subfolder.
    val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".${packageName}")
    val folder = File(directory, imagesFolderName())
    if (!folder.exists()) {
        folder.mkdirs()
    }
    return folder
}

// Returns the hidden base folder's videos subfolder, creating both when missing
fun Context.filePathVideos(): File {
    val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".${packageName}")
    val folder = File(directory, videosFolderName())
    if (!folder.exists()) {
        folder.mkdirs()
    }
    return folder
}

/**
 * Matches the DATA column exactly against the path, and returns 0 both when no row matches and
 * when the query fails.
 */
fun Context.getMediaIDFromFilePath(filePath: String): Long {
    var cursor: Cursor? = null
    var id: Long = 0

    try {
        cursor = this.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            arrayOf(BaseColumns._ID), MediaStore.Files.FileColumns.DATA + "=?", arrayOf(filePath), null
        )?.also {
            if (it.moveToFirst()) {
                id = it.getLong(it.getColumnIndex(BaseColumns._ID))
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        cursor?.close()
    }

    return id
}

/**
 * Gives null when the query returns no cursor or no rows.
 */
fun Context.getImagePathFromUri(uri: Uri): String? {
    val projection = arrayOf(MediaStore.Images.Media.DATA)
    this.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
        }
    }
    return null
}

fun Activity.copyImageToNextFolder(
    context: Context,
    sourceUri: Uri,
    destinationFolder: File,
    newFileName: String,
    selectedList: ArrayList<ImagesModel>
): Boolean {
    return try {
        // FileOutputStream overwrites any existing file with the same name in the destination
        // folder.
        val destinationFile = File(destinationFolder, newFileName)

        val inputStream: InputStream? = context.contentResolver.openInputStream(sourceUri)
        FileOutputStream(destinationFile).use { outputStream ->
            inputStream?.use { input ->
                input.copyTo(outputStream)
                // The content URI is no file path: the picked file is found through its row
                val file: File? = context.getImagePathFromUri(sourceUri)?.let { File(it) }
                file?.delete()

            }

        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * Uses the same copy step, but the original is removed by deleting the caller-given path directly.
 */
fun Activity.moveTofoler(context: Context, sourceUri: Uri, destinationFolder: File, newFileName: String, path: String): Boolean {
    return try {
        val destinationFile = File(destinationFolder, newFileName)

        val inputStream: InputStream? = context.contentResolver.openInputStream(sourceUri)
        FileOutputStream(destinationFile).use { outputStream ->
            inputStream?.use { input ->
                input.copyTo(outputStream)
                val file=File(path)
                // This delete runs only after copyTo finishes, so a copy that throws leaves the
                // source in place.
                file.delete()


            }

        }

        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

fun Activity.moveToGallery(context: Context, sourceUri: Uri, destinationFolder: File, newFileName: String): Boolean {
    return try {
        val destinationFile = File(destinationFolder, newFileName)

        val inputStream: InputStream? = context.contentResolver.openInputStream(sourceUri)
        FileOutputStream(destinationFile).use { outputStream ->
            inputStream?.use { input ->
                input.copyTo(outputStream)
            }
        }

        // Asks the media scanner to index the new file so gallery apps can list it, and the source
        // is kept.
        MediaScannerConnection.scanFile(context, arrayOf(destinationFile.toString()), null, null)

        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

fun Activity.moveToFolderPick(context: Context, sourceUri: Uri, destinationFolder: File, newFileName: String, path: String): Boolean {
    return try {
        val destinationFile = File(destinationFolder, newFileName)

        val inputStream: InputStream? = context.contentResolver.openInputStream(sourceUri)
        FileOutputStream(destinationFile).use { outputStream ->
            inputStream?.use { input ->
                input.copyTo(outputStream)
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    // Android 10 and below
                    this.contentResolver.delete(sourceUri, null, null)
                } else {
                    // Android 11 and above
                    val file: File? = this.getImagePathFromUri(Uri.parse(path))?.let { File(it) }
                    file?.delete()
                    val pathFile=File(path)
                    pathFile.delete()

                }
            }

        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}


fun Context.convertDurationToTime(milliseconds: Long): String {
    // Integer division followed by modulo splits the total, so 3,725,000 ms gives 1, 2 and 5,
    // printed as "01:02:05". Hours wrap at 24, so 90,000,000 ms (25 hours) shows as "01:00:00".
    val hours = milliseconds / (1000 * 60 * 60) % 24
    val minutes = milliseconds / (1000 * 60) % 60
    val seconds = milliseconds / 1000 % 60
    return String.format("%02d:%02d:%02d", hours , minutes , seconds)
}


/**
 * The event is named after the id, and the id, name and type are attached under the standard item
 * and content parameters.
 */
fun FirebaseAnalytics.sendFireBaseLog(id:String,name:String,type:String){
    val bundle = Bundle()
    bundle.putString(FirebaseAnalytics.Param.ITEM_ID,id)
    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,name )
    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE,type )
    logEvent(id,bundle)
}





/**
 * filePathImages and filePathVideos join these subfolder names to the hidden base folder.
 */
fun Context.imagesFolderName():String{
    return "Images"
}

fun Context.videosFolderName():String{
    return "Video"
}
