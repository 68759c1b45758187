/*
 * Lists the folders under the directory from filePathVideos and the video files inside a folder,
 * and copies content from a URI into a directory. Single-folder listings are built as cold flows
 * that emit one list each, while getAllVideosFromFolder walks subfolders recursively. Each video
 * found gets its duration from MediaMetadataRetriever on the IO dispatcher, and every result is
 * wrapped as an ImagesModel holding a URI, a name and a duration. The methods share no state
 * between calls.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.filePathVideos
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.withContext

class VideosViewModel : ViewModel() {

    /**
     * Emits exactly once: the immediate subdirectories, or an empty list when the path is missing,
     * is a plain file or cannot be listed; plain files inside are skipped.
     */
    private fun getFoldersInDirectoryFlow(directoryPath: String): Flow<List<File>> = flow {
        val directoryFile = File(directoryPath)
        val folderList = mutableListOf<File>()
        if (directoryFile.exists() && directoryFile.isDirectory) {
            directoryFile.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    folderList.add(file)
                }
            }
        }
        emit(folderList)
    }

    suspend fun getAllFolders(context: Context): ArrayList<ImagesModel> {
        val folderArrayList = ArrayList<ImagesModel>()
        val path = context.filePathVideos().absolutePath

        val folderList = withContext(Dispatchers.IO) {
            // single() depends on the flow emitting exactly one value, and the listing runs on IO
            // because file access blocks.
            getFoldersInDirectoryFlow(path).single()
        }
        for (folder in folderList) {
            // Folders always carry duration 0L, and their URI is parsed from a bare path, so it
            // has no file scheme.
            folderArrayList.add(ImagesModel(Uri.parse(folder.path), folder.name, 0L))
        }
        return folderArrayList
    }

    /**
     * Not recursive: only direct files whose extension is one of four, compared in lowercase, are
     * kept; for example "Clip.MP4" matches through "mp4". A missing folder still emits an empty
     * list.
     */
    fun getVideosFromFolder(folderPath: String): Flow<List<ImagesModel>> = flow {
        val videoArrayList = ArrayList<ImagesModel>()
        val folder = File(folderPath)

        if (folder.exists() && folder.isDirectory) {
            val videoExtensions = setOf("mp4", "mkv", "avi", "mov")
            folder.listFiles()?.forEach { file ->
                if (file.isFile && videoExtensions.contains(file.extension.lowercase(Locale.getDefault()))) {
                    val duration = getVideoDuration(file)
                    videoArrayList.add(ImagesModel(Uri.fromFile(file), file.name, duration))
                }
            }
        }
        emit(videoArrayList)
    }

    /**
     * Depth-first: each subfolder's videos are appended where that subfolder appears in the
     * listing, before later siblings. A non-directory or unlistable path gives an empty list.
     */
    suspend fun getAllVideosFromFolder(folder: File): ArrayList<ImagesModel> {
        val videoArrayList = ArrayList<ImagesModel>()

        if (!folder.isDirectory) return videoArrayList

        val files = folder.listFiles() ?: return videoArrayList

        for (file in files) {
            if (file.isDirectory) {
                val subfolderVideos = getAllVideosFromFolder(file)
                videoArrayList.addAll(subfolderVideos)
            } else if (isVideoFile(file)) {
                val duration = getVideoDuration(file)
                videoArrayList.add(ImagesModel(Uri.fromFile(file), file.name, duration))
            }
        }
        return videoArrayList
    }

    /**
     * Returns the duration metadata in milliseconds; a missing or unparsable value, or any
     * exception, yields 0L, and the retriever is released in every case.
     */
    private suspend fun getVideoDuration(file: File): Long {
        return withContext(Dispatchers.IO) {
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(file.absolutePath)
                val durationStr =
                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                durationStr?.toLongOrNull() ?: 0L
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            } finally {
                mmr.release()
            }
        }
    }

    private fun isVideoFile(file: File): Boolean {
        val videoExtensions = arrayOf("mp4", "avi", "mkv", "mov", "wmv")
        val name = file.name.lowercase(Locale.getDefault())
        // Matches by name suffix rather than by the parsed extension, and this set includes wmv,
        // which getVideosFromFolder does not.
        return videoExtensions.any { name.endsWith(it) }
    }

    /**
     * Copies the URI's bytes into directory/fileName, creating missing folders first and
     * overwriting any existing file with that name.
     */
    fun saveVideo(
        context: Context,
        contentUri: Uri,
        directory: String,
        fileName: String
    ): Boolean {
        return try {
            val folder = File(directory)
            if (!folder.exists()) folder.mkdirs()
            val file = File(folder, fileName)
            // A null stream from the resolver makes the method return false before any output file
            // is opened, and any exception also returns false.
            context.contentResolver.openInputStream(contentUri)?.use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }

            } ?: return false

            true

        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
