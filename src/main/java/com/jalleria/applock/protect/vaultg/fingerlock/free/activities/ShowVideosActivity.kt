/*
 * Shows the videos stored in one vault folder, named by the "path", "folderName" and
 * "isFromAllFile" extras, and lets the user add, move, delete, share or restore them. onCreate
 * reads the extras, installs static callbacks on VideosDialogFragment and starts collecting the
 * folder's video flow from VideosViewModel, which fills the list or shows the empty layout.
 * Selection mode is shared through the static VideosFileAdapter.isLongPressed flag and the
 * selectedList handed to each adapter, and every bottom-bar action reads that list. Both back
 * paths go through backPressCalled, which leaves selection mode first and only then finishes.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos.VideosFileAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.ActivityShowFoldersImagesBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.images.MoveToFolderDialog
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.videos.VideosDialogFragment
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.NetworkUtils
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.createVideoFile
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.scanGallery
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.shareFile
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.filePathVideos
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.videosFolderName
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.ImagesViewModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.VideosViewModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog.DeleteDialog

import java.io.File

class ShowVideosActivity : AppCompatActivity(),
    VideosFileAdapter.ClickBottomLayoutVideos {
    /**
     * Inflated lazily on first access in onCreate, so setContentView and every later binding call
     * use the same view tree.
     */
    val binding: ActivityShowFoldersImagesBinding by lazy {
        ActivityShowFoldersImagesBinding.inflate(layoutInflater)
    }
    val viewModel: VideosViewModel by viewModels()
    val viewModelImage: ImagesViewModel by viewModels()
    var videosFileAdapter: VideosFileAdapter? = null
    /**
     * Stays null if the intent lacks "path", in which case setVideos collects nothing and the list
     * never fills.
     */
    var path: String? = ""
    var isFromAllFile: Boolean = false
    var folderName: String = ""
    /**
     * True only once the collected list is non-empty, so backPressCalled knows a selection could
     * exist.
     */
    var noDataExist = false
    /**
     * Passed into every adapter built by setVideos and into the move, delete and share actions,
     * which all act on its current contents.
     */
    var selectedList: ArrayList<ImagesModel> = arrayListOf()

    companion object {
        // Static hook reassigned in onResume, so it always calls backpress on the most recently
        // resumed instance.
        var backPressShowVideos: BackPressShowVideos? = null
    }

    interface BackPressShowVideos {
        fun clickedBack(constraintLayout: ConstraintLayout)
    }

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the result API requires. On RESULT_OK the captured video is saved into this folder and the
     * screen finishes on success; a cancelled capture does nothing.
     */
    val startRecording: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val videoUri: Uri = Uri.parse(data?.data.toString())
                val outPutFile = this.createVideoFile()

                // For folderName "Trip" the target directory is filePathVideos() followed by
                // "/Trip".
                val success = viewModel.saveVideo(this, videoUri, filePathVideos().toString()+"/"+folderName,outPutFile)

                if (success) {
                    Toast.makeText(
                        this,
                        getString(R.string.file_saved_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                } else {
                    Toast.makeText(this, getString(R.string.failed_file), Toast.LENGTH_SHORT).show()
                }
            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Clears any selection mode left in the shared static flag, so backpress does not treat a
        // fresh screen as mid-selection.
        VideosFileAdapter.isLongPressed = false
        path = intent.getStringExtra("path")
        folderName = intent.getStringExtra("folderName").toString()
        isFromAllFile = intent.getBooleanExtra("isFromAllFile", false)
        binding.backIcon.setOnClickListener {
            backPressCalled()
        }
        pickFolders()
        // Static hook: closing the add dialog brings back the add button that pickFolders hid.
        VideosDialogFragment.closeDialogVideos = object : VideosDialogFragment.CloseDialogVideos {
            override fun clickOnClose(dialog: Dialog) {
                binding.imgAdd.visibility = View.VISIBLE
                dialog.dismiss()
            }
        }

        // System back and the toolbar icon share backPressCalled, so both exit selection mode
        // before leaving.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressCalled()
            }

        })


        setBottomLayoutListeners()
        setVideos()
        // The dialog's camera option launches a video capture whose result is handled by
        // startRecording.
        VideosDialogFragment.openCameraForVideo=object : VideosDialogFragment.OpenCameraForVideo{
            override fun takeVideo() {
                val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                startRecording.launch(intent)
            }

        }
    }

    /**
     * Requests the ad only when the remote flag "video_folder_native_control" is true and a
     * network is available; otherwise the placeholder card is hidden. Called only after a
     * non-empty list is shown.
     */
    fun nativeAds() {

        if (MyPreference.getRemoteBooleanValues(
                this,
                "video_folder_native_control"
            ) && NetworkUtils.isNetworkAvailable(this)
        ) {
            NativeAdsManger.requestNativeAd(
                this, binding.loadNative.flAdPlaceholder, binding.loadNative.loadingCard,true,false,MyPreference.getRemoteStringValues(this,"locker_vault_native_id")
            )
            Log.d(MyPreference.TAG, "locker_vault_native_id : "+MyPreference.getRemoteStringValues(this,"locker_vault_native_id"))
        } else {
            binding.loadNative.loadingCard.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-armed on every resume, together with the back hook below.
        VideosFileAdapter.oneTimePress = true
        backPressShowVideos = object : BackPressShowVideos {
            override fun clickedBack(constraintLayout: ConstraintLayout) = backpress()
        }
    }

    private fun setVideos() {
        // Each emission builds a new adapter over the emitted list, so a changed folder replaces
        // the whole list and the shared selectedList carries over.
        lifecycleScope.launchWhenCreated {
            path?.let { it ->
                viewModel.getVideosFromFolder(it).collect {


                    // For a folder with three videos the list, select-all control and ad card
                    // appear; for zero, only the empty layout shows.
                    if (it.isNotEmpty()) {
                        videosFileAdapter =
                            VideosFileAdapter(this@ShowVideosActivity, it, selectedList,binding.slectAll,this@ShowVideosActivity)

                        binding.recyclerView.adapter = videosFileAdapter
                        noDataExist = true
                        binding.layoutNoFile.visibility = View.GONE
                        binding.slectAll.visibility = View.VISIBLE
                        binding.loadNative.loadingCard.visibility = View.VISIBLE
                        nativeAds()
                    } else {
                        binding.loadNative.loadingCard.visibility = View.GONE
                        noDataExist = false
                        binding.slectAll.visibility = View.GONE
                        binding.layoutNoFile.visibility = View.VISIBLE


                    }
                }
            }
        }
    }

    private fun setBottomLayoutListeners() {
        binding.layoutBottom.layoutMove.setOnClickListener {
            // Receives the selected items, the videos root path, the videos folder name and the
            // current folder, so the current folder is known to the dialog.
            val dialog = MoveToFolderDialog(
                selectedList,
                filePathVideos().absolutePath,
                this.videosFolderName(),
                false,
                folderName
            )
            dialog.show(supportFragmentManager, "custom_dialog")
        }
        binding.layoutBottom.layoutDelete.setOnClickListener {
            DeleteDialog(
                this, viewModelImage, selectedList, this.videosFolderName()
            ).show()
            // Set as soon as the dialog is shown, before the user chooses anything in it.
            VideosActivity.isVideosDataChanged = true
        }
        binding.layoutBottom.layoutShare.setOnClickListener {
            this.shareFile(selectedList, true)
            // Sharing ends selection mode through the hook installed in onResume.
            backPressShowVideos?.clickedBack(binding.layoutBottom.main)
        }
        binding.layoutBottom.layoutUnlock.setOnClickListener {
            var moved = true
            selectedList.forEachIndexed { index, it ->
                val name = it.name
                val originalPath = SharePrefs.getFilePath(this, it.name)
                val originalFile = originalPath?.let { it1 -> File(it1) }
                val originalFolder = originalFile?.parent
                val filePath = it.imagepath.toString().replace("file://", "")
                val extractedPath = filePath.substringBeforeLast("/")
                val sourceFile = File(extractedPath, name)
                val replacementFile = File(originalFolder, name)
                if (sourceFile.exists()) {
                    if (sourceFile.renameTo(replacementFile)) sourceFile.delete() else moved = false
                    // The gallery scan, finish and toast happen only on the last selected item,
                    // and finish only when every rename succeeded. If that item's source is
                    // missing or a rename failed, the screen stays open.
                    if (index == (selectedList.lastIndex)) {
                        // Both the vault path and the restored path are scanned so the gallery
                        // sees the file's new location.
                        this.scanGallery(sourceFile.absolutePath)
                        originalFile?.absolutePath?.let { it1 ->
                            this@ShowVideosActivity.scanGallery(it1
                            )
                        }
                        if (moved) {
                            finish()
                            Toast.makeText(this, "File Move Successfully", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this, "File could not be moved", Toast.LENGTH_SHORT).show()
                        }
                    }

                } else {
                    Toast.makeText(this, "Source file does not exist", Toast.LENGTH_SHORT).show()
                }
                // Cleared after every item, so selection mode ends even when the loop stops early
                // with the screen open.
                VideosFileAdapter.isLongPressed = false
            }
        }
    }

    private fun pickFolders() {
        binding.imgAdd.setOnClickListener {

            // Hidden while the add dialog is open; the closeDialogVideos hook makes it visible
            // again.
            binding.imgAdd.visibility = View.GONE
            val dialog = VideosDialogFragment(folderName, true, false, false)
            dialog.show(supportFragmentManager, "custom_dialog")
        }
        binding.appTitle.text = folderName
    }

    fun backPressCalled() {
        // With no videos there can be no selection, so the screen just closes.
        if (noDataExist) {
            backpress()
        } else {
            finish()
        }
    }

    /**
     * In selection mode, unselects every item, clears the selection, hides the bottom bar and
     * stays on screen. Otherwise it finishes, first reopening VideosActivity when the screen was
     * opened with isFromAllFile.
     */
    fun backpress() {
        if (VideosFileAdapter.isLongPressed) {
            binding.layoutBottom.main.visibility = View.GONE
            VideosFileAdapter.isLongPressed = false
            // Relies on an adapter existing whenever isLongPressed is true, which holds once
            // setVideos has shown a non-empty list.
            videosFileAdapter!!.selectedList.forEach {
                it.isSelect = false
            }
            videosFileAdapter!!.selectedList.clear()
            videosFileAdapter?.notifyDataSetChanged()


        } else {
            if (isFromAllFile) {
                startActivity(Intent(this, VideosActivity::class.java))
                finish()
            } else
                finish()
        }

    }

    /**
     * Adapter callback for a started selection; only the bottom bar's visibility changes here.
     */
    override fun showBottomLayout(circelIcon: View, list: ArrayList<ImagesModel>) {

            binding.layoutBottom.main.visibility = View.VISIBLE

    }
}
