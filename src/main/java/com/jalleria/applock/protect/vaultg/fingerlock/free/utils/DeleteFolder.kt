/*
 * Deletes a folder and its files off the main thread, handing each deleted file path to the
 * gallery scan.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.utils

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object   DeleteFolder {

    suspend fun deleteFolder(context: Context, folderPath: String) {
        withContext(Dispatchers.IO) {
            val folder = File(folderPath)
            if (folder.exists()) {
                // Only direct children are visited; listFiles returns null for a non-directory or
                // on I/O error, and then nothing inside is deleted.
                folder.listFiles()?.forEach { file ->
                    file.delete()
                    context.scanGallery(file.absolutePath) // remove the deleted file from gallery
                }
                // File.delete returns false and leaves the folder in place if anything is still
                // inside it.
                folder.delete() // remove the empty folder
            }
        }
    }
}
