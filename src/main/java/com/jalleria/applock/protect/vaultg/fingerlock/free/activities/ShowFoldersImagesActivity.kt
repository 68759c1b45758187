/*
 * Lists the images inside one hidden folder, whose path and name arrive as intent extras, and
 * offers actions on a selection of them. setImages collects the view model's image flow and
 * rebuilds the adapter on each emission, switching between the grid with a native ad and the empty
 * layout. A long press in the adapter sets the shared static flag on VideosFileAdapter and calls
 * showBottomLayout, which exposes the move, delete, share and unhide actions. Back presses first
 * leave selection mode and only then close the screen. The add button opens ImagesDialogFragment,
 * whose static callbacks either re-show the button or launch the camera, and the photo is saved
 * into this folder.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.images.ImagesFileAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos.VideosFileAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.ActivityShowFoldersImagesBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.images.ImagesDialogFragment
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.images.MoveToFolderDialog
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.NetworkUtils
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.createImageFile
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.filePathImages
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.imagesFolderName
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.scanGallery
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.shareFile
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.ImagesViewModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog.DeleteDialog
import java.io.File

/**
 * Implements ClickBottomLayout so the adapter can reveal the bottom action bar when a selection
 * starts.
 */
class ShowFoldersImagesActivity : AppCompatActivity(), ImagesFileAdapter.ClickBottomLayout {
    var adapter: ImagesFileAdapter? = null
    var folderName: String = ""
    val viewModel: ImagesViewModel by viewModels()
    /**
     * The same list is handed to the adapter at creation and to the move, delete, share and unhide
     * actions.
     */
    var selectedList: ArrayList<ImagesModel> = ArrayList()
    lateinit var binding: ActivityShowFoldersImagesBinding

    /**
     * The folder whose images are listed; when it is null, setImages collects nothing and the
     * screen stays blank.
     */
    var path: String? = ""
    /**
     * Decides whether leaving the screen reopens ImagesActivity or just finishes.
     */
    var isFromAllFile = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowFoldersImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The long-press flag is static, so it is reset here to stop a selection mode from another
        // screen carrying over.
        VideosFileAdapter.isLongPressed = false
        path = intent.getStringExtra("path")
        // A missing extra becomes the text "null", because toString on a null String? returns that
        // text.
        folderName = intent.getStringExtra("folderName").toString()
        isFromAllFile = intent.getBooleanExtra("isFromAllFile", false)
        setImages()
        pickFolders()
        // The add button is hidden while the dialog is open, and this static callback makes it
        // visible again when the dialog closes.
        ImagesDialogFragment.closeDialog = object : ImagesDialogFragment.CloseDialog {
            override fun clickOnClose(dialog: Dialog) {
                binding.imgAdd.visibility = View.VISIBLE
                dialog.dismiss()
            }
        }
        binding.backIcon.setOnClickListener {
            backPressCalled()
        }
        // The system back gesture and the toolbar icon both go through backPressCalled.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressCalled()
            }
        })
        setBottomLayoutListeners()
    }

    /**
     * Runs on every non-empty emission from setImages. It shows an ad only when the remote flag is
     * on and a network is available, and otherwise hides the loading card.
     */
    internal fun nativeAds() {
        if (MyPreference.getRemoteBooleanValues(this, "gallery_folder_native_control") && NetworkUtils.isNetworkAvailable(this)) {
            NativeAdsManger.requestNativeAd(
                this,
                binding.loadNative.flAdPlaceholder,
                binding.loadNative.loadingCard,
                true,
                false,
                MyPreference.getRemoteStringValues(this, "locker_vault_native_id")
            )
            Log.d(
                MyPreference.TAG,
                "locker_vault_native_id : ${MyPreference.getRemoteStringValues(this, "locker_vault_native_id")}"
            )
        } else {
            binding.loadNative.loadingCard.visibility = View.GONE
        }
    }

    /**
     * Registered in a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    val takePicture =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val intent = it.data
                // With no output location in the capture intent, the camera returns only a small
                // thumbnail Bitmap under the "data" extra. That thumbnail is what gets saved here;
                // without one nothing is saved and the failure is shown.
                val thumbNail = intent?.extras?.get("data") as? Bitmap
                // The image is saved under filePathImages()/folderName with the generated name,
                // and the screen closes only after a successful save.
                val fileName = this.createImageFile()
                val image = thumbNail?.let { viewModel.saveCameraImage(
                    filePathImages().toString() + "/" + folderName, it, fileName
                ) }
                if (image != null) {
                    Toast.makeText(this, getString(R.string.file_saved_successfully), Toast.LENGTH_SHORT)
                        .show()
                    finish()
                } else {
                    Toast.makeText(this, getString(R.string.failed_file), Toast.LENGTH_SHORT).show()
                }
            }
        }

    companion object {
        /**
         * Static, so it is shared by all instances: it is set true when the latest emission had
         * images and false when it was empty or the screen was left.
         */
        var noImages = false
        var backPressClicked: BackPressClicked? = null
    }

    private fun setImages() {
        // Every emission replaces the adapter. For example, an emission of 3 images builds a new
        // adapter, shows select-all and requests an ad, while an empty one shows the empty layout.
        lifecycleScope.launchWhenCreated() {
            path?.let { folderPath ->
                viewModel.getImagesFromFolder(folderPath).collect {
                    if (it.isNotEmpty()) {
                        adapter = ImagesFileAdapter(
                            this@ShowFoldersImagesActivity,
                            it, selectedList,
                            binding.slectAll, this@ShowFoldersImagesActivity, "Images"
                        )
                        binding.recyclerView.adapter = adapter
                        noImages = true
                        binding.layoutNoFile.visibility = View.GONE
                        binding.slectAll.visibility = View.VISIBLE
                        // The card is made visible first because nativeAds may hide it again when
                        // no ad is allowed.
                        binding.loadNative.loadingCard.visibility = View.VISIBLE
                        nativeAds()
                    } else {
                        binding.loadNative.loadingCard.visibility = View.GONE
                        noImages = false
                        binding.slectAll.visibility = View.GONE
                        binding.layoutNoFile.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * With no images there is no selection to clear, so back simply closes the screen.
     */
    fun backPressCalled() {
        if (noImages) {
            backpress()
        } else {
            finish()
        }
    }

    /**
     * In selection mode the first press only exits selection, and a later press leaves the screen.
     * It dereferences adapter with !!, so it relies on setImages having created one.
     */
    fun backpress() {
        if (VideosFileAdapter.isLongPressed) {
            binding.layoutBottom.main.visibility = View.GONE
            VideosFileAdapter.isLongPressed = false
            // The isSelect flags are cleared before the list is emptied, because clearing the list
            // alone would leave the models marked and drawn as selected.
            for (i in 0 until adapter!!.selectedList.size) {
                adapter!!.selectedList[i].isSelect = false
            }
            adapter!!.selectedList.clear()
            adapter?.notifyDataSetChanged()
        } else {
            noImages = false
            if (isFromAllFile) {
                // When the screen was opened from the all-files view, the parent ImagesActivity is
                // started again before finishing.
                startActivity(Intent(this, ImagesActivity::class.java))
                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * Besides wiring the add button, this sets the toolbar title to the folder name.
     */
    private fun pickFolders() {
        binding.imgAdd.setOnClickListener {
            binding.imgAdd.visibility = View.GONE
            val customDialog =
                ImagesDialogFragment(folderName, false, false, false)
            customDialog.show(supportFragmentManager, "custom_dialog")
        }
        binding.appTitle.text = folderName
    }

    /**
     * Both parameters are ignored, and the bar is only made visible.
     */
    override fun showBottomLayout(circelIcon: View, list: ArrayList<ImagesModel>) {
        binding.layoutBottom.main.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
    }

    private fun setBottomLayoutListeners() {
        binding.layoutBottom.layoutMove.setOnClickListener {
            // This folder is passed as the source, and the root images path and folder name are
            // passed as the move targets.
            val customDialog = MoveToFolderDialog(
                selectedList,
                filePathImages().absolutePath,
                this.imagesFolderName(),
                false,
                folderName
            )
            customDialog.show(supportFragmentManager, "custom_dialog")
        }
        binding.layoutBottom.layoutDelete.setOnClickListener {
            // ImagesActivity.isDataChanged is set as soon as the dialog is shown, so that activity
            // reloads its folder list.
            DeleteDialog(this, viewModel, selectedList, this.imagesFolderName()).show()
            ImagesActivity.isDataChanged = true
        }
        binding.layoutBottom.layoutShare.setOnClickListener {
            this.shareFile(selectedList, false)
            // Selection mode is exited right after handing the files to the share sheet.
            backpress()
        }
        binding.layoutBottom.layoutUnlock.setOnClickListener {
            // Move each selected image back to the folder it was originally hidden from
            var moved = true
            for ((index, image) in selectedList.withIndex()) {

                // The original location of each hidden file is looked up by its name, and its
                // parent directory becomes the destination.
                val filePath = SharePrefs.getFilePath(this@ShowFoldersImagesActivity, image.name)

                val file = filePath?.let { File(it) }
                val destinationFolder = file?.parent

                val fileName = image.name
                val source =
                    image.imagepath.toString().replace("file://", "")
                        .substringBeforeLast("/")
                val sourceFile = File(source, fileName)
                val newFile = File(destinationFolder, fileName)
                if (sourceFile.exists()) {
                    // renameTo moves the file into its original folder, and a single failure
                    // clears moved for the whole batch.
                    if (sourceFile.renameTo(newFile)) sourceFile.delete() else moved = false
                    // Scanning, finishing and the success toast happen only after the last
                    // selected item, and finishing only when every rename succeeded. If that
                    // item's source is missing or a rename failed, the screen stays open.
                    if (index == selectedList.lastIndex) {
                        // Both the old and the new locations are scanned so the media store drops
                        // the hidden path and indexes the restored one.
                        this@ShowFoldersImagesActivity.scanGallery(sourceFile.absolutePath)
                        file?.absolutePath?.let { scanGallery(it) }
                        if (moved) {
                            finish()
                            Toast.makeText(
                                this@ShowFoldersImagesActivity, "File Move Successfully", Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                this@ShowFoldersImagesActivity, "File could not be moved", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    Toast.makeText(
                        this@ShowFoldersImagesActivity, "Source file does not exist", Toast.LENGTH_SHORT
                    ).show()
                }
                // The long-press flag is cleared on each pass of the loop, whatever the outcome
                // for that item.
                VideosFileAdapter.isLongPressed = false
            }
        }
        ImagesDialogFragment.openCamera = object : ImagesDialogFragment.OpenCamera {
            // Called by ImagesDialogFragment. The capture intent carries no output location, and
            // its result is handled by takePicture.
            override fun takeImage() {
                val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePicture.launch(takePhotoIntent)
            }
        }
    }

    /**
     * The callback type stored in the companion's backPressClicked field.
     */
    interface BackPressClicked {
        fun clickedBack(clickedBackFlow: ConstraintLayout)
    }
}
