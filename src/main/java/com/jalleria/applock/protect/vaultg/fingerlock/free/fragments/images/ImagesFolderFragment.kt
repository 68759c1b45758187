/*
 * Shows the image folders from the view model in a list, after making sure the images directory
 * and its "default" subfolder exist. Tapping the add button hides it and opens an
 * ImagesDialogFragment. Static callbacks set on ImagesDialogFragment let that dialog launch the
 * camera, and on close they show the button again and reload the folder list. A camera result that
 * carries a bitmap is saved into the "default" folder through the view model, and a toast reports
 * the outcome.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.images

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.images.ImagesFoldersAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos.VideosFileAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.FragmentImagesFolderBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.createImageFile
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.filePathImages
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.ImagesViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImagesFolderFragment : Fragment() {

    val viewModel: ImagesViewModel by viewModels()
    lateinit var binding: FragmentImagesFolderBinding
    var imagesFoldersAdapter: ImagesFoldersAdapter? = null
    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * constructed, before it reaches STARTED, as the Activity Result API requires.
     */
    val takePicture: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // With ACTION_IMAGE_CAPTURE and no output URI, the camera returns a small bitmap
                // under the "data" extra. The safe cast gives null when that extra is missing or
                // is not a Bitmap.
                val imageBitmap = result.data?.extras?.get("data") as? Bitmap
                val fileName = requireContext().createImageFile()
                // Saves into the same "default" subfolder that onViewCreated creates.
                val status = imageBitmap?.let { viewModel.saveCameraImage(
                    path = "${requireContext().filePathImages()}/default",
                    it,
                    fileName
                ) }

                // A null status (no thumbnail, or saveCameraImage failed) is reported as a failed
                // save.
                if (status != null) {
                    Toast.makeText(
                        requireContext(),
                        "Image saved successfully",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(requireContext(), "Failed to save image", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentImagesFolderBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent directory is created first because mkdir makes only one level, so creating
        // "default" below would fail without it.
        if (!requireActivity().filePathImages().exists()) {
            requireActivity().filePathImages().mkdir()
        }
        File(requireContext().filePathImages(), "default").also {
            if (!it.exists()) {
                it.mkdir()
            }
        }
        binding.imgAdd.setOnClickListener {
            // Stays hidden while the dialog is open. The close callback set in onResume shows it
            // again.
            binding.imgAdd.visibility = View.GONE
            // Create an instance of ImagesDialogFragment and show it
            val dialogFragment = ImagesDialogFragment(folderName = "default", isFromFile = true,
                showFolder = true,true)
            dialogFragment.show(parentFragmentManager, "custom_dialog")
        }

        setRecyclerView()

        // Bound to viewLifecycleOwner, so the callback is removed when this fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    (requireActivity().finish())
                    VideosFileAdapter.isLongPressed = false
                }
            })

        // A static hook that is replaced each time the view is created. The dialog calls takeImage
        // to start capture through this fragment's launcher.
        ImagesDialogFragment.openCamera = object : ImagesDialogFragment.OpenCamera {
            override fun takeImage() {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePicture.launch(takePictureIntent)
            }
        }
    }

    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePicture.launch(takePictureIntent)
            }
        }

    private fun setRecyclerView() {
        if (isAdded) {
            // Runs on the main thread so the adapter can be attached to the RecyclerView. The
            // isAdded check keeps requireContext from throwing on a detached fragment.
            CoroutineScope(Dispatchers.Main).launch {
                imagesFoldersAdapter =
                    ImagesFoldersAdapter(requireContext(), viewModel.getAllFolders(requireContext()))
                binding.recyclerView.adapter = imagesFoldersAdapter
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reassigned on every resume so the static callback points at this fragment's current
        // binding and adapter.
        ImagesDialogFragment.closeDialog = object : ImagesDialogFragment.CloseDialog {
            override fun clickOnClose(dialog: Dialog) {
                binding.imgAdd.visibility = View.VISIBLE
                dialog.dismiss()
                CoroutineScope(Dispatchers.Main).launch {
                    // The coroutine can run after the fragment detaches, and requireContext would
                    // then throw.
                    if (!isAdded) return@launch
                    // If setRecyclerView's coroutine has not yet created the adapter, both calls
                    // are skipped and the list is not refreshed.
                    imagesFoldersAdapter?.arrayList = viewModel.getAllFolders(requireContext())
                    imagesFoldersAdapter?.notifyDataSetChanged()
                }
            }

        }
    }


}
