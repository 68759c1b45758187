/*
 * Lists video folders by name. A tap opens ShowVideosActivity for that folder. A long press asks
 * for confirmation and then deletes the folder from storage and from arrayList. It also sets
 * VideosActivity.isVideosDataChanged so that screen can tell its data has changed.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ShowVideosActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.VideosActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.DeleteFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideosFoldersAdapter(val context: Context, var arrayList: ArrayList<ImagesModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    open class SetItem(inflate: View) : RecyclerView.ViewHolder(inflate) {
        var imageView: ImageView = inflate.findViewById(R.id.imagess)
        var tvFolderName: TextView = inflate.findViewById(R.id.tv_folder_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflate = inflater.inflate(R.layout.images_folders_list_itmes, parent, false)
        return SetItem(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data: ImagesModel = arrayList[position]
        val bind = holder as SetItem

        bind.tvFolderName.text = data.name
        bind.itemView.setOnClickListener {
            val intent = Intent(context, ShowVideosActivity::class.java)
            // The folder path is sent as its string form; the receiving activity has to read the
            // same "path" and "folderName" keys.
            intent.putExtra("path", data.imagepath.toString())
            intent.putExtra("folderName", data.name)
            context.startActivity(intent)
        }

        bind.itemView.setOnLongClickListener {
            val dialog = Dialog(context, R.style.RoundedDialogStyle)
            // Back press and outside taps cannot close the dialog, so only the two buttons dismiss
            // it.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_delete_folder)
            dialog.show()
            val tvSave = dialog.findViewById<TextView>(R.id.tv_save)
            val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)

            tvSave.setOnClickListener {
                // The steps run in order on the main thread: the folder is deleted first, then the
                // row is removed, the dialog closed, the list redrawn and the flag raised.
                CoroutineScope(Dispatchers.Main).launch {
                    DeleteFolder.deleteFolder(context, data.imagepath.toString())
                    // Removes the model captured when this row was bound, matched by equality, so
                    // the position does not need to be looked up again.
                    arrayList.remove(data)
                    dialog.dismiss()
                    notifyDataSetChanged()
                    VideosActivity.isVideosDataChanged = true
                }
            }
            tvCancel.setOnClickListener {
                dialog.dismiss()
            }

            // Consuming the long press stops the tap listener from also opening the folder.
            true
        }

    }

    override fun getItemCount(): Int {
        // Same result as arrayList.size, since an empty list has size 0.
        return if (arrayList.isNotEmpty()) {
            arrayList.size
        } else {
            0
        }
    }

}
