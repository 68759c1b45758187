/*
 * Lists the video vault folders and lets the user add content or record a new video into the
 * "default" folder. On view creation it makes sure the videos root and its "default" subfolder
 * exist, then fills the RecyclerView from VideosViewModel.getAllFolders. The add button opens
 * VideosDialogFragment and stays hidden until the dialog reports closing through the static
 * closeDialogVideos hook, which also reloads the folder list. The dialog asks for a recording
 * through the static openCameraForVideo hook, whose result is copied into "default" by
 * VideosViewModel.saveVideo.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.videos

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos.VideosFileAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos.VideosFoldersAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.FragmentImagesFolderBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.createVideoFile
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.filePathVideos
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.VideosViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideosFolderFragment : Fragment() {
    lateinit var binding: FragmentImagesFolderBinding
    /**
     * Stays null until the coroutine in setRecyclerView runs, so the refresh in onResume uses safe
     * calls.
     */
    private var videosFoldersAdapter: VideosFoldersAdapter? = null
    fun getVideosFoldersAdapter(): VideosFoldersAdapter? {
        return videosFoldersAdapter
    }

    fun setVideosFoldersAdapter(videosFoldersAdapter: VideosFoldersAdapter?) {
        this.videosFoldersAdapter = videosFoldersAdapter
    }

    val viewModel: VideosViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImagesFolderBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root must be created first because the "default" check below uses mkdir, which does
        // not create missing parent directories.
        if (!requireActivity().filePathVideos().exists()) {
            requireActivity().filePathVideos().mkdir()
        }

        if (!File(requireContext().filePathVideos(), "default").exists()) {
            File(requireContext().filePathVideos(), "default").mkdir()
        }
        binding.imgAdd.setOnClickListener {
            // Hidden here and shown again only in clickOnClose, which keeps a second dialog from
            // being opened while one is showing.
            binding.imgAdd.visibility = View.GONE
            VideosDialogFragment(
                folderName = "default",
                isFormFile = true,
                showFolder = true,
                isFromFolderFragment = true
            ).show(
                parentFragmentManager,
                "custom_dialog"
            )
        }

        setRecyclerView()

        // Tied to viewLifecycleOwner, so the callback is removed with the view; it clears the
        // shared long-press flag before closing the whole activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    VideosFileAdapter.isLongPressed = false
                    requireActivity().finish()
                }
            })


        // A static hook, so whichever fragment set it last receives the dialog's record request.
        VideosDialogFragment.openCameraForVideo = object :
            VideosDialogFragment.OpenCameraForVideo {
            override fun takeVideo() {
                val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                startRecording.launch(takeVideoIntent)
            }

        }
    }

    /**
     * Does nothing once the fragment is detached, because requireContext would throw.
     */
    private fun setRecyclerView() {
        if (isAdded) {
            CoroutineScope(Dispatchers.Main).launch {
                videosFoldersAdapter = VideosFoldersAdapter(
                    requireContext(), viewModel.getAllFolders(requireContext())
                )
                binding.recyclerView.adapter = getVideosFoldersAdapter()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so this fragment takes back the static close hook after another
        // screen has replaced it.
        VideosDialogFragment.closeDialogVideos = object :
            VideosDialogFragment.CloseDialogVideos {
            override fun clickOnClose(dialog: Dialog) {
                binding.imgAdd.visibility = View.VISIBLE
                dialog.dismiss()
                CoroutineScope(Dispatchers.Main).launch {
                    // The coroutine runs after the dialog is dismissed, by which time the fragment
                    // may have been detached.
                    if (!isAdded) return@launch
                    videosFoldersAdapter?.arrayList = viewModel.getAllFolders(requireContext())
                    getVideosFoldersAdapter()?.notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * Registered in a field initializer, so the launcher exists before the fragment reaches
     * STARTED, as registerForActivityResult requires.
     */
    val startRecording =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent: Intent? = result.data
                val uri = Uri.parse(intent?.data.toString())
                val outputPath = requireContext().createVideoFile()
                // The Boolean result of saveVideo decides which toast is shown; the destination is
                // the videos root joined with "/default".
                if (viewModel.saveVideo(
                        requireContext(),
                        uri,
                        requireContext().filePathVideos().toString() + "/" + "default",
                        outputPath,
                    )
                ) {
                    Toast.makeText(requireContext(), "Image saved successfully", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Toast.makeText(requireContext(), "Failed to copy file", Toast.LENGTH_SHORT)
                        .show()
                }

            }
        }

}
