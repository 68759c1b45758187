/*
 * Shows a grid of images the user can select and wires the host screen's select-all and import
 * buttons to that selection. Selection is tracked twice: in each ImagesModel's isSelect flag,
 * which drives the row icon, and in the caller's selectedList, which drives the count label and
 * the import. Importing creates the target folder, then for each selected image scans it and moves
 * it in the scan callback. On the last item it shows a success dialog whose OK button either shows
 * an interstitial or opens ShowFoldersImagesActivity. When the ad is dismissed, onAdDismiss reuses
 * the stored mIntent to finish that same navigation.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.images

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

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ImagesActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ShowFoldersImagesActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.CallbackInterstitialManager
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.InterstitialCallBack
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.ActivityShowImagesBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.scanGallery
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.filePathImages
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.getImagePathFromUri
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.moveToFolderPick

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts both as the list adapter and as the interstitial callback, so ad dismissal routes back into
 * this class.
 */
@Suppress("DEPRECATION")
class PickImagesAdapter(
    val context: AppCompatActivity,
    var arrayList: List<ImagesModel>,
    var selectedList: ArrayList<ImagesModel>,
    val acitivityBinding: ActivityShowImagesBinding,
    val folderName: String,
    val layAdLoading: View,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), InterstitialCallBack {
    /**
     * Stays null until the last selected image is processed in an import, then holds the
     * navigation used by both the OK button and onAdDismiss.
     */
    var mIntent: Intent? = null
    private val deleteUrilist by lazy { ArrayList<Uri>() }



    companion object {
        const val PERMISSION_REQUEST_CODE = 1001
        /**
         * Shared across instances and notified after the adapter has already toggled the model, so
         * a listener sees the new isSelect value.
         */
        var selectListener: SelectOnClick? = null
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = layoutInflater.inflate(R.layout.images_file_list_itmes, parent, false)
        return SetItem(view)
    }

    /**
     * Besides drawing the row, each bind re-registers this adapter as the ad callback and
     * re-attaches the host buttons' listeners; every bind sets the same handlers, so the latest
     * one simply replaces the earlier.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = arrayList[position]
        val viewHolder = holder as SetItem
        Glide
            .with(context)
            .load(model.imagepath)
            .into(viewHolder.imageView)
        viewHolder.imgSelecte.visibility = View.VISIBLE
        CallbackInterstitialManager.setCallBackListiners(this)
        viewHolder.imgSelecte.setOnClickListener {
            selectOnClick(viewHolder, model)
            selectListener?.selectOnClickListener(viewHolder, model)
        }
        // Rows are recycled, so the icon must be reset from isSelect on every bind or it would
        // keep a previous row's state.
        if (model.isSelect) {
            viewHolder.imgSelecte.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_seletect
                )
            )
        } else {
            viewHolder.imgSelecte.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_unselected))
        }
        acitivityBinding.slectAll.setOnClickListener {
            toggleSelectAll()
        }
        acitivityBinding.importedSize.setOnClickListener {
            // With nothing selected the import only shows a toast and creates no folders.
            if (selectedList.size > 0) {
                val myDir = context.filePathImages()
                if (!myDir.exists()) {
                    myDir.mkdir()
                }
                // Imported images go into a subfolder named after folderName inside the app's
                // images directory; parent and child are created separately because mkdir makes
                // only one level.
                val myDir1 = File(context.filePathImages(), folderName)
                if (!myDir1.exists()) {
                    myDir1.mkdir()
                }
                selectedList.forEachIndexed { index, fileModel ->
                    val imgName = fileModel.name.toString()

                    // The scan runs asynchronously and the move happens in its callback, so the
                    // success dialog below is shown right after the last scan is queued, not after
                    // the moves finish.
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(fileModel.imagepath.toString()), null
                    ) { path, uri ->
                        val imagePath = context.getImagePathFromUri(fileModel.imagepath)
                        // Records the image's resolved path under its name, and only when a path
                        // could be resolved from imagepath.
                        imagePath?.let { SharePrefs.setFilePath(context, it, fileModel.name) }
                        context.moveToFolderPick(context, Uri.parse(path),
                            myDir1, imgName, path
                        )


                    }


                    // The dialog and intent are built once, on the last loop pass; with three
                    // selected images this runs when index is 2.
                    if (index == selectedList.lastIndex) {

                        val successDialog = Dialog(context, R.style.RoundedDialogStyle)
                        successDialog.setContentView(R.layout.success_dialog)
                        successDialog.setCancelable(false)
                        successDialog.show()

                        mIntent = Intent(context, ShowFoldersImagesActivity::class.java)
                            .putExtra("folderName", folderName)
                        mIntent?.putExtra("path", myDir1.toString())
                        // Flags ImagesActivity so it knows its data changed.
                        ImagesActivity.isDataChanged = true
                        context.getImagePathFromUri(fileModel.imagepath)?.let { context.scanGallery(it) }
                        context.scanGallery(myDir1.absolutePath)

                        val tvOk = successDialog.findViewById<TextView>(R.id.tv_ok)

                        tvOk.setOnClickListener {
                            // The remote flag decides between showing an ad and navigating
                            // directly; the dialog is dismissed in both cases.
                            CoroutineScope(Dispatchers.Main).launch {
                                if (MyPreference.getRemoteBooleanValues(
                                        context,
                                        "import_interstitial_control"
                                    )
                                ) {
                                    // Navigation is not done here; it happens in onAdDismiss once
                                    // the ad closes.
                                    CallbackInterstitialManager.showInterstitialAds(context, layAdLoading)
                                } else {
                                    context.startActivity(mIntent)
                                    context.finish()
                                }

                                successDialog.dismiss()
                            }
                        }


                    }

                }
            } else {
                Toast.makeText(context, "Select File First", Toast.LENGTH_SHORT).show()
            }

        }
    }


    override fun getItemCount(): Int {
        return if (arrayList.isNotEmpty()) {
            arrayList.size
        } else {
            0
        }
    }


    /**
     * Holds the thumbnail and the selection icon looked up once per inflated row.
     */
    open class SetItem(inflate: View) : RecyclerView.ViewHolder(inflate) {
        var imageView: ImageView
        var imgSelecte: ImageView

        init {
            imageView = inflate.findViewById(R.id.imagess)
            imgSelecte = inflate.findViewById(R.id.img_seleted)
        }

    }



    /**
     * Flips one image's selection and keeps the list, icon and label in step; with 2 selected,
     * tapping an unselected image adds it, sets isSelect to true and shows a count of 3.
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
        acitivityBinding.importedSize.text = context.getString(R.string.imported_size, selectedList.size)
    }



    /**
     * Selects everything unless everything is already selected, in which case it clears all; with
     * 5 images and 3 selected, allSelected is false, so all 5 become selected. An empty list
     * counts as all selected, so the loop does nothing and the count becomes 0.
     */
    private fun toggleSelectAll() {
        val allSelected = selectedList.size == arrayList.size
        // Clearing first lets the loop rebuild the list from scratch without duplicates.
        selectedList.clear() // Clear existing selected items
        arrayList.forEach { model ->
            model.isSelect = !allSelected
            if (model.isSelect) {
                selectedList.add(model)
                // The button is restyled on each pass, but every pass sets the same state, so the
                // result matches the new selection.
                acitivityBinding.slectAll.setBackgroundResource(R.drawable.ic_rectangle_seleled)
                acitivityBinding.slectAll.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_select_all))
            }else{
                acitivityBinding.slectAll.setBackgroundResource(R.drawable.ic_rectangle_unselecte)
                acitivityBinding.slectAll.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_unseletect))
                selectedList.remove(model)
            }
        }
        acitivityBinding.importedSize.text = context.getString(R.string.imported_size, selectedList.size)
        // A full rebind is needed because every row's icon may have changed.
        notifyDataSetChanged()
    }


    interface SelectOnClick {
        fun selectOnClickListener(binding: SetItem, model: ImagesModel)

    }

    /**
     * Completes the post-import navigation that was deferred while the interstitial was showing.
     */
    override fun onAdDismiss() {
        context.startActivity(mIntent)
        context.finish()
    }
}
