/*
 * Lists the hidden videos kept under the app's videos folder, records new videos into its
 * "default" subfolder, and runs move, delete, share and unlock actions on a multi-selection from a
 * bottom bar. Videos are loaded through VideosViewModel on the IO dispatcher. The load ends by
 * building a fresh VideosFileAdapter that is handed selectedList, so the list and the bottom-bar
 * actions work from the same selection. In onResume, static callback slots on VideosDialogFragment
 * and ShowVideosActivity are pointed at this fragment, which lets the recording dialog and the
 * share action call back into it. Back first leaves selection mode and otherwise finishes the
 * activity.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.videos

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ShowVideosActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.VideosActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos.VideosFileAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.FragmentImagesAllFileBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.images.MoveToFolderDialog
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.createVideoFile
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.filePathVideos
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.scanGallery
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.shareFile
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.videosFolderName
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.ImagesViewModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.VideosViewModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog.DeleteDialog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The adapter calls showBottomLayout on this fragment when a selection begins.
 */
class VideosFileFragment : Fragment(), VideosFileAdapter.ClickBottomLayoutVideos {
    lateinit var binding: FragmentImagesAllFileBinding
    var videosFileAdapter:VideosFileAdapter?=null
    val viewModel: VideosViewModel by viewModels()
    /**
     * Passed to every adapter built in setAllVideos and to the move, delete, share and unlock
     * actions, so they all read the same selected items.
     */
    var selectedList = ArrayList<ImagesModel>()
    /**
     * Set to true when the last load found at least one video and false when it found none;
     * backPressCalled reads it.
     */
    var noDataExist=false
    /**
     * True between onAttach and onDetach; setAllVideos checks it before touching the context and
     * again before building an adapter.
     */
    var isContextAttached=false
    val viewModelImage: ImagesViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImagesAllFileBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAllVideos()
        pickFolders()
        setBottomLayoutListeners()
    }

    /**
     * Fills the static slot that VideosDialogFragment calls when the user chooses to record, so
     * the capture intent goes through this fragment's launcher. It runs on every onResume, so this
     * fragment's callback replaces whatever was set there before.
     */
    private fun startRecording() {
        VideosDialogFragment.openCameraForVideo = object : VideosDialogFragment.OpenCameraForVideo {
            override fun takeVideo() {
                val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                startRecording.launch(takeVideoIntent)
            }

        }

    }

    /**
     * Registered in a property initializer, so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    val startRecording: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val videoUri = Uri.parse(data?.data.toString())

            val videoFile=requireContext().createVideoFile()

            // The captured content at videoUri is saved into a new file from createVideoFile under
            // filePathVideos plus "/default"; on success the list is reloaded so the new video
            // appears.
            if (viewModel.saveVideo(requireContext(), videoUri, requireContext().filePathVideos().toString()+"/default",videoFile)){
                Toast.makeText(requireContext(), getString(R.string.file_saved_successfully), Toast.LENGTH_SHORT).show()
                setAllVideos()
            } else {
                Toast.makeText(requireContext(), getString(R.string.failed_file), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startRecording()
        VideosDialogFragment.closeDialogVideos = object :VideosDialogFragment.CloseDialogVideos{
            override fun clickOnClose(dialog: Dialog) {
                // Shows the add button again, since pickFolders hides it while the dialog is open.
                binding.imgAdd.visibility=View.VISIBLE
                dialog.dismiss()
            }

        }
        // The share action calls this slot after sharing, which routes into backpress and leaves
        // selection mode.
        ShowVideosActivity.backPressShowVideos = object : ShowVideosActivity.BackPressShowVideos {
            override fun clickedBack(constraintLayout: ConstraintLayout) = backpress()
        }
        // The shared flag is cleared right after the reload, so a change made on another screen
        // triggers exactly one reload here.
        if (VideosActivity.isVideosDataChanged) {
            setAllVideos()
            VideosActivity.isVideosDataChanged = false
        }
        // The callback is bound to viewLifecycleOwner and is removed with the view; the dispatcher
        // runs the most recently added enabled callback.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                   backPressCalled()
                }
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isContextAttached = true
    }

    override fun onDetach() {
        super.onDetach()
        isContextAttached = false
    }

    // Loads the videos on the IO dispatcher and binds them to the list on the main thread
    private fun setAllVideos() {
        // requireContext is called inside the coroutine, so the load only starts while the
        // fragment is attached and added.
        if (isContextAttached&&(isAdded)) {
            lifecycleScope.launchWhenCreated {
                CoroutineScope(Dispatchers.IO).launch {
                    val folder = File(requireContext().filePathVideos().toString())
                    val videosList = viewModel.getAllVideosFromFolder(folder)
                    withContext(Dispatchers.Main) {
                        if (videosList.isNotEmpty()) {
                            noDataExist=true
                            binding.layoutNoFile.visibility = View.GONE
                        } else {
                            noDataExist=false
                            binding.layoutNoFile.visibility = View.VISIBLE
                        }
                        if (isContextAttached) {
                            videosFileAdapter = VideosFileAdapter(
                                requireContext(),
                                videosList,
                                selectedList,
                                binding.slectAll,
                                this@VideosFileFragment
                            )
                        }
                        binding.recyclerView.adapter = videosFileAdapter

                    }
                }
            }
        }
    }

    /**
     * The system back callback lands here. When videos are listed it goes through backpress, and
     * when the list is empty it finishes the activity directly.
     */
    fun backPressCalled(){
        if (noDataExist){
            backpress()
        }else{
            requireActivity().finish()
        }
    }
    /**
     * In selection mode, hides the bottom bar, unmarks each item in the adapter's selection,
     * empties that selection and redraws. Outside selection mode it finishes the activity.
     */
    fun backpress() {
        if( VideosFileAdapter.isLongPressed){
            binding.layoutBottom.main.visibility = View.GONE
            VideosFileAdapter.isLongPressed = false

            // The !! assumes setAllVideos has already built an adapter.
            for (index in 0 until videosFileAdapter!!.selectedList.size) {
                videosFileAdapter!!.selectedList[index].isSelect=false

            }
            videosFileAdapter!!.selectedList.clear()
            videosFileAdapter?.notifyDataSetChanged()
        }else{
            requireActivity().finish()
        }
    }
    private fun pickFolders() {
        binding.imgAdd.setOnClickListener {
            binding.imgAdd.visibility=View.GONE
            // Passes the "default" subfolder name and three flags. The add button stays hidden
            // until the close callback set in onResume restores it.
            VideosDialogFragment( "default",true,false,false).show(parentFragmentManager, "custom_dialog")
        }
    }

    override fun showBottomLayout(circelIcon: View, list: ArrayList<ImagesModel>) {
        // Only reveals the bar; the actions read the selection from selectedList.
        binding.layoutBottom.main.visibility = View.VISIBLE
    }

    private fun setBottomLayoutListeners() {
        // The move action is hidden on this screen.
        binding.layoutBottom.layoutMove.visibility=View.GONE
        binding.layoutBottom.layoutMove.setOnClickListener {
            MoveToFolderDialog(selectedList, requireContext().filePathVideos().absolutePath, requireContext().videosFolderName(),true,"default").show(parentFragmentManager, "custom_dialog")
        }
        binding.layoutBottom.layoutDelete.setOnClickListener {
           // The dialog receives the image view model and the videos folder name. Selection mode
           // is cleared as soon as the dialog is shown, not when it finishes.
           DeleteDialog(requireActivity(), viewModelImage, selectedList,requireContext().videosFolderName()).show()
            VideosFileAdapter.isLongPressed = false
        }
        binding.layoutBottom.layoutShare.setOnClickListener {
            requireContext().shareFile(selectedList,true)
            ShowVideosActivity.backPressShowVideos?.clickedBack(binding.layoutBottom.main)
        }
        binding.layoutBottom.layoutUnlock.setOnClickListener {
            // Stays true only while every rename attempted so far has succeeded; it picks the
            // final toast and decides whether the activity closes.
            var moved = true
            for (media in selectedList.withIndex()){

                val filePath = SharePrefs.getFilePath(requireContext(), media.value.name)
                val oldFile = if (filePath != null) File(filePath) else null
                // With no stored path this is null, and File(null, name) resolves name as a
                // relative path.
                val destinationPath = oldFile?.parent
                val folderPath = media.value.imagepath.toString().replace("file://","").substringBeforeLast("/")
                val fileName = media.value.name
                val sourceFile = File(folderPath, fileName)
                val destinationFile = File(destinationPath, fileName)
                if (sourceFile.exists()) {
                    val isRenamed = sourceFile.renameTo(destinationFile)
                    // Only clean up the source once it has been moved
                    if (isRenamed) {
                        sourceFile.delete()
                    } else {
                        moved = false
                    }
                    // Gallery rescans, finishing the activity and the toast happen only for the
                    // last selected item, so they run once per batch. If the last item's source is
                    // missing or a rename failed, the activity stays open.
                    if (media.index == selectedList.lastIndex){
                        // Only the last item's vault path and restored path are passed to
                        // scanGallery.
                        requireContext().scanGallery(sourceFile.absolutePath
                        )
                        oldFile?.absolutePath?.let {
                            requireContext().scanGallery(it
                            )
                        }
                        if (moved) {
                            requireActivity().finish()
                            Toast.makeText(requireContext(), "File Move Successfully", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(requireContext(), "File could not be moved", Toast.LENGTH_SHORT).show()
                        }

                    }
                } else {
                    // A missing source only shows this toast. The loop moves on to the next item
                    // and moved is left unchanged.
                    Toast.makeText(requireContext(), "Source file does not exist", Toast.LENGTH_SHORT).show()
                }
                // Cleared on each pass of the loop; the bottom bar's visibility is not changed
                // here.
                VideosFileAdapter.isLongPressed = false
            }
        }
    }


    /**
     * Declares a back callback that takes a layout, with the same shape as
     * ShowVideosActivity.BackPressShowVideos.
     */
    interface BackPressFileVideos {
        fun clickedBack(constraintLayout: ConstraintLayout)
    }
}
