/*
 * Lists images for the vault screens from two sources. One is plain files under the hidden images
 * folder, read recursively, one level deep, or as subfolders. The other is the device gallery,
 * queried through MediaStore, which returns content URIs. File work runs on Dispatchers.IO,
 * through flowOn for the flows and withContext for the suspend functions. Each entry's long holds
 * a video's duration and is 0 otherwise.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.filePathImages
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.scanGallery
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Hidden images are plain files under filePathImages(); their Imagepath is the plain file path.
 * Gallery items (getImageFlow, getAllVideos) carry MediaStore content URIs instead.
 */
class ImagesViewModel : ViewModel() {

    /**
     * Extensions are lowercased before the check, so PHOTO.JPG matches; files with no extension
     * are skipped.
     */
    private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")

    private fun isImageFile(file: File): Boolean =
        file.isFile && imageExtensions.contains(file.extension.lowercase(Locale.getDefault()))

    /**
     * The absolute path is parsed as a Uri, so its toString gives the plain path back; the long
     * field is left at 0.
     */
    private fun imageOf(file: File) = ImagesModel(Uri.parse(file.absolutePath), file.name, 0L)

    /**
     * Walks the whole tree depth first, adding a subfolder's images at the point where listFiles
     * reaches it. A missing or unreadable folder gives null from listFiles and adds nothing.
     */
    fun getAllImagesFromFolder(folder: File): List<ImagesModel> {
        val imagesList = ArrayList<ImagesModel>()
        folder.listFiles()?.forEach { file ->
            if (file.isDirectory) imagesList.addAll(getAllImagesFromFolder(file))
            else if (isImageFile(file)) imagesList.add(imageOf(file))
        }
        return imagesList
    }

    /**
     * Reads only the folder's direct files, without recursion; a missing folder emits one empty
     * list.
     */
    fun getImagesFromFolder(folderPath: String): Flow<List<ImagesModel>> = flow {
        emit(File(folderPath).listFiles()?.filter { isImageFile(it) }?.map { imageOf(it) } ?: emptyList())
    }.flowOn(Dispatchers.IO)

    /**
     * filePathImages is resolved on the caller's dispatcher and the listing runs on IO. Each
     * subfolder becomes an entry whose Uri is its path and whose name is the folder's name.
     */
    suspend fun getAllFolders(context: Context): ArrayList<ImagesModel> {
        val base = context.filePathImages()
        return withContext(Dispatchers.IO) {
            val folders = ArrayList<ImagesModel>()
            base.listFiles()?.filter { it.isDirectory }?.forEach {
                folders.add(ImagesModel(Uri.parse(it.path), it.name, 0L))
            }
            folders
        }
    }

    /** Writes the bitmap as JPEG to path/fileName; returns the file, or null when it fails. */
    fun saveCameraImage(path: String, bitmap: Bitmap, fileName: String): File? {
        return try {
            val folder = File(path)
            if (!folder.exists()) folder.mkdirs()
            val file = File(folder, fileName)
            // Quality 100 is the highest JPEG setting, and an existing file of that name is
            // overwritten. use closes the stream even when compress throws.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getImageFlow(context: Context): Flow<List<ImagesModel>> =
        queryMedia(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)

    fun getAllVideos(context: Context): Flow<List<ImagesModel>> =
        queryMedia(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DURATION)

    private fun queryMedia(context: Context, collection: Uri, durationColumn: String?) = flow {
        val mediaList = ArrayList<ImagesModel>()
        val projection = listOfNotNull(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, durationColumn)
        context.contentResolver.query(
            collection, projection.toTypedArray(), null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            // getColumnIndex returns -1 when the column is absent; together with the null case for
            // images, this makes the long 0.
            val duration = durationColumn?.let { cursor.getColumnIndex(it) } ?: -1
            while (cursor.moveToNext()) {
                mediaList.add(
                    ImagesModel(
                        ContentUris.withAppendedId(collection, cursor.getLong(idColumn)),
                        cursor.getString(nameColumn) ?: "",
                        if (duration >= 0) cursor.getLong(duration) else 0L
                    )
                )
            }
        }
        emit(mediaList)
    }.flowOn(Dispatchers.IO)

    suspend fun deleteFile(context: Activity, list: ArrayList<ImagesModel>, from: String) {
        withContext(Dispatchers.IO) {
            list.forEach {
                val path = it.imagepath.toString().replace("file://", "")
                File(path).delete()
                context.scanGallery(path)
            }
        }
    }
}
