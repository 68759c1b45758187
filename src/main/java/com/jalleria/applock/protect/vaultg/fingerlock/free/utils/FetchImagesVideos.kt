/*
 * Queries the shared MediaStore for every external image and turns each row into an ImagesModel
 * with a content URI and display name. The query and the cursor walk run on the IO dispatcher, and
 * the caller gets the list once that block has finished. A null cursor gives an empty list rather
 * than an error.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.utils

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FetchImagesVideos {
    suspend fun fetchImages(context: Context): ArrayList<ImagesModel> {
        val imageList = ArrayList<ImagesModel>()
        withContext(Dispatchers.IO) {
            // Only the id and display name are read, so no other column is available below.
            val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME)
            // Null selection and sort order return all image rows in the provider's default order.
            val query = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                null
            )

            query?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val contentUri =
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                    // A null display name becomes an empty string, and duration is fixed at 0
                    // because it is not read from the cursor.
                    imageList.add(ImagesModel(contentUri, cursor.getString(nameColumn) ?: "", 0L))
                }
            }
        }
        return imageList
    }
}
