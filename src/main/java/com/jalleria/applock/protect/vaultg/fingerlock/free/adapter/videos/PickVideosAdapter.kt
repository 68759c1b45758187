/*
 * Shows video thumbnails with their durations, lets the user mark single items or all items, and
 * imports the marked ones into a folder named folderName under filePathVideos. Each model's
 * isSelect flag and selectedList are kept in step by selectOnClick and toggleSelectAll, which also
 * refresh the importedSize count label. The import handler queues every selected video for
 * scanning and moving, then opens a success dialog once the last one is queued. Its OK button
 * either shows an interstitial, after which onAdDismiss launches ShowVideosActivity through the
 * shared mIntent, or launches that activity directly; both paths finish the current activity.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos

import android.app.Activity
import android.app.Dialog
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ShowVideosActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.VideosActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.CallbackInterstitialManager
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.InterstitialCallBack
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.ActivityShowImagesBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.convertDurationToTime
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.filePathVideos
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.getImagePathFromUri
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.moveToFolderPick
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.scanGallery
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * context must be an Activity because the import flow calls finish on it. selectedList is supplied
 * by the caller and changed in place here, so the caller sees every selection change.
 */
class PickVideosAdapter(
    val context: Activity,
    var arrayList: List<ImagesModel>,
    var selectedList: ArrayList<ImagesModel>,
    val acitivityBinding: ActivityShowImagesBinding,
    val folderName: String,
    val layAdLoading: View
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), InterstitialCallBack {
    companion object {
        const val PERMISSION_REQUEST_CODE = 1001
        /**
         * Held in the companion, so one listener is shared by every instance of this adapter.
         */
        var selectListener: SelectOnClick? = null
    }

     interface  SelectOnClick {
        fun selectOnClickListener(binding: SetItem, model: ImagesModel)
    }

    var counter = 0
    /**
     * Built in the import handler when the last selected item is reached, then read by both the OK
     * button and onAdDismiss.
     */
    var mIntent: Intent? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = layoutInflater.inflate(R.layout.images_file_list_itmes, parent, false)
        return SetItem(view)
    }

    /**
     * Besides binding the row, every call re-registers this adapter as the interstitial callback
     * and reattaches the select-all and import listeners on the activity's views. Each bind
     * replaces the earlier listeners with identical ones.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = arrayList[position]
        val myHolder = holder as SetItem
        Glide.with(context).load(model.imagepath).into(myHolder.imageView)
        myHolder.imgSelecte.visibility = View.VISIBLE
        myHolder.tvTime.visibility = View.VISIBLE
        myHolder.imgVidoeIcon.visibility = View.VISIBLE
        CallbackInterstitialManager.setCallBackListiners(this)
        myHolder.tvTime.text = context.convertDurationToTime(model.duration)
        // selectOnClick runs first, so the external listener sees the model's isSelect value after
        // the flip.
        myHolder.imgSelecte.setOnClickListener {
            selectOnClick(myHolder, model)
            if (selectListener != null)
                selectListener!!.selectOnClickListener(myHolder,model)
        }

        // The icon is set from isSelect on every bind because recycled holders keep the previous
        // row's drawable.
        if (model.isSelect) myHolder.imgSelecte.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_seletect))
        else myHolder.imgSelecte.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unselected))
        acitivityBinding.slectAll.setOnClickListener {
            toggleSelectAll()
        }
        acitivityBinding.importedSize.setOnClickListener {
                // With an empty selection, only a toast is shown and no folder is created.
                if (selectedList.size > 0) {
                    if (!context.filePathVideos().exists()) {
                        context.filePathVideos().mkdir()
                    }
                    // mkdir creates a single level, so the parent folder is created first.
                    val file = File(context.filePathVideos(), folderName)
                    if (!file.exists()) {
                        file.mkdir()
                    }
                    for ((index, model) in selectedList.withIndex()) {
                        val videoName = model.name.toString()

                        // Once the source is scanned, move it into the hidden folder
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(model.imagepath.toString()),
                            null
                        ) { path, _ ->
                            val imagePathFromUri = context.getImagePathFromUri(model.imagepath)
                            // The path resolved from the source URI is stored under the model's
                            // name before the file is handed to moveToFolderPick.
                            if (imagePathFromUri != null) {  SharePrefs.setFilePath(context,imagePathFromUri,model.name) }
                            context.moveToFolderPick(context, Uri.parse(path), file, videoName, path)
                        }

                        // The dialog is built only once. For example, with three selected items it
                        // is built at index 2, after all three scans have been requested.
                        if (index == selectedList.lastIndex) {
                            val dialog = Dialog(context, R.style.RoundedDialogStyle)
                            dialog.setContentView(R.layout.success_dialog)
                            dialog.setCancelable(false)
                            dialog.show()
                            mIntent = Intent(context, ShowVideosActivity::class.java).putExtra("folderName", folderName)
                            // String concatenation stores the destination folder's path as a
                            // String extra.
                            mIntent!!.putExtra("path", "" + file)
                            VideosActivity.isVideosDataChanged = true
                            // Rescans the last item's original location and the destination
                            // folder.
                            context.getImagePathFromUri(model.imagepath)?.let { context.scanGallery(it) }
                            context.scanGallery("${file.absolutePath}")
                            dialog.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                                CoroutineScope(Dispatchers.Main).launch {


                                    // A remote boolean chooses the path. When it is true,
                                    // navigation is deferred to onAdDismiss; when it is false, the
                                    // activity is started and finished here.
                                    if (MyPreference.getRemoteBooleanValues(context,
                                            "import_interstitial_control")
                                    ) {
                                        CallbackInterstitialManager.showInterstitialAds(context,layAdLoading)
                                    } else {
                                        context.startActivity(mIntent)
                                        context.finish()
                                    }

                                    dialog.dismiss()
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.select_file_first), Toast.LENGTH_SHORT).show()
                }

        }
    }


    /**
     * Equivalent to arrayList.size; an empty list gives 0.
     */
    override fun getItemCount(): Int {
        return if (arrayList.isNotEmpty()) {
            arrayList.size
        } else {
            0
        }
    }

    /**
     * Holds the views of one row from images_file_list_itmes.
     */
    open class SetItem(inflate: View) : RecyclerView.ViewHolder(inflate) {
        var imageView: ImageView = inflate.findViewById(R.id.imagess)
        var imgSelecte: ImageView = inflate.findViewById(R.id.img_seleted)
        var imgVidoeIcon: ImageView = inflate.findViewById(R.id.img_video)
        var tvTime: TextView = inflate.findViewById(R.id.tv_time)
    }

    /**
     * Flips one item. For example, tapping an unselected item shows the selected icon, adds the
     * model to selectedList, sets isSelect to true and updates the count label to the new size.
     */
    private fun selectOnClick(binding: SetItem, model: ImagesModel) {
        if (model.isSelect) {
            binding.imgSelecte.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_unselected
                )
            )
            selectedList.remove(model)
            // remove relies on ImagesModel equality, and the flag is flipped only after the list
            // has been updated.
            model.isSelect = !model.isSelect
        } else {
            binding.imgSelecte.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_seletect
                )
            )
            selectedList.add(model)
            model.isSelect = !model.isSelect
        }
        acitivityBinding.importedSize.text = context.getString(R.string.imported_size_videos, selectedList.size)
    }

    private fun toggleSelectAll() {
        // Only the sizes are compared. With 5 items and 5 selected, every item is cleared; with 3
        // of 5 selected, all 5 become selected.
        val allSelected = selectedList.size == arrayList.size

        // The list is cleared before rebuilding, so no model is added twice.
        selectedList.clear()

        for (model in arrayList) {
            model.isSelect = !allSelected
            // Every model gets the same isSelect value, so the button style set on each pass ends
            // the same as on the first pass.
            if (model.isSelect) {
                    selectedList.add(model)
                acitivityBinding.slectAll.setBackgroundResource(R.drawable.ic_rectangle_seleled)
                acitivityBinding.slectAll.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_select_all
                    )
                )

            } else {
                    acitivityBinding.slectAll.setBackgroundResource(R.drawable.ic_rectangle_unselecte)
                    acitivityBinding.slectAll.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_unseletect
                        )
                    )
                selectedList.remove(model)
            }
        }

        acitivityBinding.importedSize.text =
            context.getString(R.string.imported_size_videos, selectedList.size)
        // A full refresh is needed so every visible row's icon matches its new isSelect value.
        notifyDataSetChanged()
    }

    /**
     * Called by CallbackInterstitialManager when the interstitial closes. It opens
     * ShowVideosActivity with the intent prepared during import and finishes the current activity.
     */
    override fun onAdDismiss() {
        context.startActivity(mIntent)
        context.finish()
    }

}
