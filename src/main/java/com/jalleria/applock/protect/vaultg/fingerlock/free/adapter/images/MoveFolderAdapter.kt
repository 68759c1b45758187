/*
 * Lists destination folders as rows with a single selected row and moves a chosen set of images or
 * videos into whichever folder is selected. Binding a row sets its name and check mark and also
 * reassigns the companion saveOnClick callback, which another screen can call to run the move. The
 * selection lives in selectedItems, which holds one entry after the first bind or any click, and
 * hashMapPositon names its key; row 0 is preselected. Images are moved through media scanning and
 * moveTofoler, videos through File.renameTo, and the last item opens the folder's listing screen
 * and finishes this activity.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.images

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ShowFoldersImagesActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ShowVideosActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.filePathImages
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.filePathVideos
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.imagesFolderName
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.moveTofoler
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.scanGallery

import java.io.File

class MoveFolderAdapter(
    val context: Activity,
    var arrayList: ArrayList<ImagesModel>,
    val seletedList: ArrayList<ImagesModel>,
    val from: String,
    val isFromAllFile: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the folder-name label and the check-mark image for one folder row.
     */
    open class SetItem(inflate: View) : RecyclerView.ViewHolder(inflate) {
        var tvFolderName: TextView
        var imageView: ImageView

        init {
            tvFolderName = inflate.findViewById(R.id.tv_folder_name)
            imageView = inflate.findViewById(R.id.checked)
        }
    }

    /**
     * Ensures only the very first bind preselects row 0, so the move has a target before any tap.
     */
    var firstTimeLunch = true
    /**
     * Maps an adapter position to its folder name; it holds a single entry, which the save
     * callback uses to name the destination folder.
     */
    val selectedItems = HashMap<Int, String>()
    /**
     * Key of the current entry in selectedItems; it starts at 0 to match the row that the first
     * bind preselects.
     */
    var hashMapPositon = 0

    /**
     * Lets code outside this adapter start the move without holding an adapter reference.
     */
    interface SaveOnClick {
        fun saveToFolder()
    }

    companion object {
        /**
         * Stays null until a row is bound, and after that holds the callback from the most recent
         * bind.
         */
        var saveOnClick: SaveOnClick? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = layoutInflater.inflate(R.layout.move_folder_items_list, parent, false)
        return SetItem(view)
    }

    /**
     * Besides filling the row, each bind reassigns saveOnClick; every copy reads the same adapter
     * state, so it makes no difference which bind produced it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data: ImagesModel = arrayList[position]
        (holder as SetItem).let {
            if (firstTimeLunch) {
                selectedItems[0] = data.name
                firstTimeLunch = false
            }
            it.tvFolderName.text = data.name
            holder.itemView.setOnClickListener {
                // The holder's current position is read at click time, because the bound position
                // can be stale after items shift.
                val clickedPosition = holder.getAdapterPosition()
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    // The map is cleared before the new entry is added, so only one folder is ever
                    // marked; the full refresh then redraws every check mark.
                    selectedItems.clear()
                    selectedItems[clickedPosition] = data.name
                    hashMapPositon = clickedPosition
                    notifyDataSetChanged()
                }
            }
            // A row shows the selected icon only when its position is the key in selectedItems.
            if (selectedItems.containsKey(position)) {
                holder.imageView.setImageResource(R.drawable.ic_seletect)
            } else {
                holder.imageView.setImageResource(R.drawable.ic_unseletect)
            }
            saveOnClick = object : MoveFolderAdapter.SaveOnClick {
                override fun saveToFolder() {
                    // A source equal to the images folder name picks the image route; any other
                    // value falls through to the video route.
                    if (from == context.imagesFolderName()) {
                        if (!context.filePathImages().exists()) {
                            context.filePathImages().mkdir()
                        }
                        // The destination is a subfolder named after the selected row; the
                        // non-null assertion relies on selectedItems holding hashMapPositon.
                        val path =
                            File(context.filePathImages(), selectedItems[hashMapPositon]!!)
                        if (!path.exists()) {
                            path.mkdir()
                        }
                        // Scan callbacks can arrive in any order, so this counter, not the loop
                        // index, detects that all moves have finished; with three images it
                        // reaches 3 on the third callback.
                        var scanned = 0
                        for (imagesModel in seletedList) {
                            val newFileName = imagesModel.name.toString()
                            var fileUri = ""
                            val imagePath = imagesModel.imagepath.toString()
                            // The scanner yields the content URI needed to move the image
                            MediaScannerConnection.scanFile(
                                context,
                                arrayOf(imagePath),
                                null
                            ) { scannedPath, uri ->
                                fileUri = uri.toString()

                                // The content URI from the scan identifies the media item to move,
                                // and scannedPath carries its file path.
                                context.moveTofoler(context,
                                    Uri.parse(fileUri),
                                    path,
                                    newFileName,
                                    scannedPath
                                )

                                // Only the callback that answers last opens the folder and
                                // finishes this screen.
                                if (++scanned == seletedList.size) {
                                    // The extras tell the folder screen which folder to show,
                                    // where it is, and whether the flow started from the all-files
                                    // view.
                                    val intent = Intent(
                                        context,
                                        ShowFoldersImagesActivity::class.java
                                    )
                                    intent.putExtra(
                                        "folderName",
                                        selectedItems[hashMapPositon].toString()
                                    )
                                    intent.putExtra(
                                        "path",
                                        path.toString()
                                    )
                                    intent.putExtra("isFromAllFile", isFromAllFile)
                                    context.startActivity(intent)
                                    context.finish()
                                    // Both the old image location and the destination folder are
                                    // rescanned so the gallery reflects the move.
                                    context.scanGallery(imagePath)
                                    context.scanGallery(path.absolutePath.toString())
                                }
                            }
                        }
                    } else {
                        // Unlike the image route, this route does not create the destination
                        // folder first.
                        val file =
                            File(context.filePathVideos(), selectedItems[hashMapPositon]!!)

                        seletedList.forEachIndexed { index, videoInfo ->
                            val fileName = videoInfo.name
                            val sourceFile = File(
                                videoInfo.imagepath.toString().replace("file://", "")
                                    .substringBeforeLast("/"),
                                fileName
                            )
                            val destinationFile = File(file, fileName)
                            // A missing source shows a toast and skips that item, and the loop
                            // then moves on to the next one.
                            if (sourceFile.exists()) {
                                if (sourceFile.renameTo(destinationFile)) sourceFile.delete()
                                // Navigation happens only while handling the last index, so if the
                                // last source is missing, the screen neither opens the folder nor
                                // finishes.
                                if (index == seletedList.size - 1) {
                                    val intent = Intent(
                                        context,
                                        ShowVideosActivity::class.java
                                    )
                                    intent.putExtra(
                                        "folderName",
                                        selectedItems[hashMapPositon].toString()
                                    )
                                    intent.putExtra(
                                        "path",
                                        file.toString()
                                    )
                                    intent.putExtra("isFromAllFile", isFromAllFile)
                                    context.startActivity(intent)
                                    context.finish()
                                    context.scanGallery(sourceFile.absolutePath
                                    )
                                    context.scanGallery(file.absolutePath.toString())
                                }
                            } else {
                                Toast.makeText(
                                    context,
                                    "Source file does not exist",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the list size; an empty list gives 0 and binds no rows, so saveOnClick is not set.
     */
    override fun getItemCount(): Int = if (arrayList.isNotEmpty()) arrayList.size else 0
}
