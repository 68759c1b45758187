/*
 * Lists image folders by name. Tapping a row opens ShowFoldersImagesActivity with the folder's
 * path and name, and long-pressing asks in a dialog whether to delete it. On confirm, a coroutine
 * on the main dispatcher calls DeleteFolder.deleteFolder, drops the model from arrayList and flags
 * ImagesActivity.isDataChanged.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.images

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
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ImagesActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ShowFoldersImagesActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.DeleteFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * arrayList is changed in place when a folder is deleted, so a caller holding the same list sees
 * the removal.
 */
class ImagesFoldersAdapter(val context: Context, var arrayList: ArrayList<ImagesModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SetItem(inflate: View) : RecyclerView.ViewHolder(inflate) {
        var imageView: ImageView = inflate.findViewById(R.id.imagess)
        var tvFolderName: TextView = inflate.findViewById(R.id.tv_folder_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.images_folders_list_itmes, parent, false)
        return SetItem(inflate)
    }

    /**
     * The listeners capture this row's model, so each rebind attaches handlers for the item now at
     * this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = arrayList[position]
        val bind = holder as SetItem
        bind.tvFolderName.text=model.name
        bind.itemView.setOnClickListener {
            val intent =Intent(context,ShowFoldersImagesActivity::class.java)
            intent.putExtra("path",model.imagepath.toString())
            intent.putExtra("folderName",model.name)
            context.startActivity(intent)
        }
        bind.itemView.setOnLongClickListener{
            // A new dialog is built on each long press. setCancelable(true) lets back or an
            // outside tap close it without deleting.
            val deleteDialog=Dialog(context,R.style.RoundedDialogStyle)
            deleteDialog.setCancelable(true)
            deleteDialog.setContentView(R.layout.dialog_delete_folder)
            deleteDialog.show()
            val save:TextView=deleteDialog.findViewById(R.id.tv_save)
            val cancel:TextView=deleteDialog.findViewById(R.id.tv_cancel)
            save.setOnClickListener {
                // The row is removed, the dialog closed and the list refreshed only after
                // deleteFolder returns; ImagesActivity.isDataChanged is raised last.
                CoroutineScope(Dispatchers.Main).launch {
                    DeleteFolder.deleteFolder(context,model.imagepath.toString())
                    arrayList.remove(model)
                    deleteDialog.dismiss()
                    notifyDataSetChanged()
                    ImagesActivity.isDataChanged=true
                }
            }
            cancel.setOnClickListener {
                deleteDialog.dismiss()
            }
                // Returning true consumes the long press, so the tap handler does not also open
                // the folder.
                true
        }

    }

    /**
     * Returns arrayList.size, which is 0 for an empty list, so both branches give the same count.
     */
    override fun getItemCount(): Int {
        return if (arrayList.isNotEmpty()){
            arrayList.size
        }else{
            0
        }
    }
}
