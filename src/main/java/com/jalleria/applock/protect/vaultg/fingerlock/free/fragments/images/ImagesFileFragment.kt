/*
 * Lists the images stored in the folder given by filePathImages() and lets the user add camera
 * photos and act on a selection: delete, share, or restore files to their original location.
 * onViewCreated wires the add button, loads the list on IO and sets up the bottom-bar buttons.
 * onResume then installs static callbacks on ImagesDialogFragment and ShowFoldersImagesActivity,
 * reloads when ImagesActivity.isDataChanged is set, and registers back handling. Selection mode is
 * tracked through the static VideosFileAdapter.isLongPressed flag, and selectedList is the list of
 * items the bottom-bar actions work on.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.images

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ImagesActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ShowFoldersImagesActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.images.ImagesFileAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos.VideosFileAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.FragmentImagesAllFileBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.createImageFile
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.filePathImages
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.imagesFolderName
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.scanGallery
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.shareFile
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.ImagesViewModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog.DeleteDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagesFileFragment : Fragment(), ImagesFileAdapter.ClickBottomLayout {

    lateinit var binding: FragmentImagesAllFileBinding
    val viewModel by viewModels<ImagesViewModel>()
    var imagesFileAdapter: ImagesFileAdapter? = null
    /**
     * The same list instance is passed to every new adapter and to the move, delete, share and
     * unlock actions, so items selected in the list are what those actions receive.
     */
    var selectedList: ArrayList<ImagesModel> = arrayListOf()

    /**
     * True after a load that found images, false after an empty load; before the first load it is
     * true, so back goes through backpress().
     */
    var noDataExist: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentImagesAllFileBinding.inflate(
            layoutInflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The add button, the list and the bottom bar are wired once per view; onResume later adds
        // the callbacks that depend on other screens.
        pickFolders()
        setRecyclerView()
        setBottomLayoutListeners()

    }

    private fun openCamera() {
        // The static callback is reassigned on every resume, so the dialog always launches this
        // fragment's takePicture launcher.
        ImagesDialogFragment.openCamera = object : ImagesDialogFragment.OpenCamera {
            override fun takeImage() {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePicture.launch(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        openCamera()
        // Shows the add button again, which pickFolders hides while the dialog is open.
        ImagesDialogFragment.closeDialog = object : ImagesDialogFragment.CloseDialog {
            override fun clickOnClose(dialog: Dialog) {
                binding.imgAdd.visibility = (View.VISIBLE)
                dialog.dismiss()
            }
        }

        // Routes the host activity's back press into this fragment's selection-aware backpress().
        ShowFoldersImagesActivity.backPressClicked = object : ShowFoldersImagesActivity.BackPressClicked {
            override fun clickedBack(clickedBackFlow: ConstraintLayout) = backpress()
        }
        // Reloads only after another screen has set the flag, then clears it so the next resume
        // does not reload again.
        if (ImagesActivity.isDataChanged) {
            setRecyclerView()
            ImagesActivity.isDataChanged = false
        }
        // The callback is bound to viewLifecycleOwner, so it is removed when the fragment's view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressCalled()
                }
            })
    }

    private fun setRecyclerView() {
        if (isAdded) {
            // The folder is read on IO. Views and the adapter are only touched on Main. The scan
            // belongs to the view, so leaving the screen cancels it before it touches the views.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val path = requireContext().filePathImages()

                val imagesList = viewModel.getAllImagesFromFolder(File("$path"))

                withContext(Dispatchers.Main) {
                    // For example, three images hide the empty-state layout and set noDataExist to
                    // true; an empty folder shows it and sets the flag to false.
                    if (imagesList.isNotEmpty()) {
                        noDataExist = true
                        binding.layoutNoFile.visibility = View.GONE
                    } else {
                        binding.layoutNoFile.visibility = View.VISIBLE
                        noDataExist = false
                    }
                    // Initialize and set the adapter
                    imagesFileAdapter = ImagesFileAdapter(
                        requireActivity(),
                        imagesList,
                        selectedList,
                        binding.slectAll,
                        this@ImagesFileFragment,
                        requireActivity().imagesFolderName()
                    )
                    binding.recyclerView.adapter = imagesFileAdapter
                }
            }
        }
    }

     /**
      * When images are listed, back may only leave selection mode; when the folder is empty, it
      * closes the activity directly.
      */
     fun backPressCalled() {
        if (noDataExist) {
            backpress()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * In selection mode, back clears each selected item's isSelect flag, empties the selection,
     * hides the bottom bar and redraws the list. Outside selection mode, it resets
     * ShowFoldersImagesActivity.noImages and finishes the activity.
     */
    private fun backpress() {
        if (VideosFileAdapter.isLongPressed) {
            binding.layoutBottom.main.visibility = View.GONE
            VideosFileAdapter.isLongPressed = false
            for (i in 0 until imagesFileAdapter!!.selectedList.size) {
                imagesFileAdapter!!.selectedList[i].isSelect = false
            }
            imagesFileAdapter!!.selectedList.clear()
            imagesFileAdapter?.notifyDataSetChanged()
        } else {
            ShowFoldersImagesActivity.noImages = false
            requireActivity().finish()
        }
    }

    private fun pickFolders() {
        binding.imgAdd.setOnClickListener {
            // Stays hidden until the CloseDialog callback set in onResume makes it visible again.
            binding.imgAdd.visibility = View.GONE
            val customDialog = ImagesDialogFragment("default", true, false, false)
            customDialog.show(parentFragmentManager, "custom_dialog")
        }
    }

    /**
     * Called by the adapter; it only shows the bottom bar, because the selection already lives in
     * the shared selectedList.
     */
    override fun showBottomLayout(circelIcon: View, list: ArrayList<ImagesModel>) {
        binding.layoutBottom.main.visibility = View.VISIBLE
    }

    interface BackPressClickedFragment {
        fun clickedBack(main: ConstraintLayout)
    }

    private fun setBottomLayoutListeners() {

        // The move option is hidden on this screen, so its listener runs only if something makes
        // the view visible.
        binding.layoutBottom.layoutMove.visibility = View.GONE
        binding.layoutBottom.layoutMove.setOnClickListener {
//             Move functionality
            val dialog = MoveToFolderDialog(
                selectedList,
                requireContext().filePathImages().absolutePath,
                requireContext().imagesFolderName(),
                true,
                "default"
            )
            dialog.show(parentFragmentManager, "custom_dialog")
        }

        binding.layoutBottom.layoutDelete.setOnClickListener {
            val dialog = DeleteDialog(requireActivity(), viewModel, selectedList, requireContext().imagesFolderName())
            dialog.show()
            // The selection-mode flag is cleared as soon as the dialog opens, whether or not the
            // deletion is confirmed.
            VideosFileAdapter.isLongPressed = false
        }

        binding.layoutBottom.layoutShare.setOnClickListener {
            // Share functionality
            requireContext().shareFile(selectedList, false)
            // After sharing, this calls the activity's back callback, which onResume pointed at
            // backpress(), so selection mode is closed.
            ShowFoldersImagesActivity.backPressClicked?.clickedBack(binding.layoutBottom.main)
        }

        binding.layoutBottom.layoutUnlock.setOnClickListener {
            var moved = true
            for ((i, item) in selectedList.withIndex()) {
                val filePath = SharePrefs.getFilePath(requireContext(), item.name)
                val originalFile = filePath?.let { it1 -> File(it1) }
                val sourceFolder = originalFile?.parent
                val fileNameToRestore = item.name
                val folderPath = item.imagepath.toString().replace("file://","").substringBeforeLast("/")
                val sourceFile = File(folderPath, fileNameToRestore)
                val destinationFile = File(sourceFolder, fileNameToRestore)
                if (sourceFile.exists()) {
                    // Only remove the hidden copy once it has been moved back
                    if (sourceFile.renameTo(destinationFile)) {
                        sourceFile.delete()
                    } else {
                        moved = false
                    }
                    // Gallery rescan and finishing happen once, after the last selected item, and
                    // only if that last item's source existed; finishing only if every rename
                    // succeeded.
                    if (i == selectedList.lastIndex){
                        requireContext().scanGallery(sourceFile.absolutePath)
                        if (originalFile != null) {
                            originalFile.absolutePath?.let { it1 -> requireContext().scanGallery(it1) }
                        }
                        if (moved) {
                            requireActivity().finish()
                            Toast.makeText(requireContext(), "File Move Successfully", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(requireContext(), "File could not be moved", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // A missing source only shows a toast; the loop goes on with the remaining
                    // items.
                    Toast.makeText(requireContext(), "Source file does not exist", Toast.LENGTH_SHORT).show()
                }
                // Cleared on every pass, so selection mode ends even when an item fails.
                VideosFileAdapter.isLongPressed = false
            }
        }
    }

    /**
     * Registered as a property initializer, because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    val takePicture =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // ACTION_IMAGE_CAPTURE without an output URI returns a small thumbnail in the
                // "data" extra; it is null when the camera returns nothing.
                val imageBitmap = data?.extras?.get("data") as? Bitmap
                val name = requireContext().createImageFile()
                // Saved into the "default" subfolder. A null result (no thumbnail, or the save
                // failed) is reported as a failure.
                val addImage = imageBitmap?.let { viewModel.saveCameraImage(
                    "${requireContext().filePathImages()}/default",
                    it,
                    name
                ) }
                // Success is only logged; the list is not reloaded here.
                if (addImage != null) {
                    Log.d("TAG", ": ")
                } else {
                    Toast.makeText(
                        requireContext(), getString(R.string.failed_file), Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }
}
