/*
 * Shows a menu of actions for a videos folder. The actions are: import through PickImagesActivity,
 * create a subfolder under filePathVideos, record through a camera callback, and close. The
 * constructor flags set whether the add-folder and record controls are visible, and whether
 * importing finishes the host activity. The two listeners sit in the companion, so they are shared
 * by all instances and must be set by the host. The close listener is called on the close button,
 * after a folder is created, and on every pause. onStart places the window full width at the end
 * edge.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.videos

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.PickImagesActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.VideosActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.FragmentCustomDialogBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.filePathVideos
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.videosFolderName

import java.io.File

class VideosDialogFragment(
    val folderName: String,
    val isFormFile: Boolean,
    val showFolder: Boolean,
    val isFromFolderFragment: Boolean

) : DialogFragment() {

    lateinit var binding: FragmentCustomDialogBinding

    /**
     * The host decides how to close; it receives the fragment's own Dialog, not the folder-name
     * dialog.
     */
    interface CloseDialogVideos {
        fun clickOnClose(dialog: Dialog)
    }

    interface OpenCameraForVideo {
        fun takeVideo()
    }

    /**
     * Static, so a listener set for one instance stays in force for later ones; while either is
     * null, its action does nothing.
     */
    companion object {
        var closeDialogVideos: CloseDialogVideos? = null
        var openCameraForVideo: OpenCameraForVideo? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be applied before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomDialogFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCustomDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListener()
    }

    private fun setClickListener() {
        binding.imgImportPic.setOnClickListener {
            val intent = Intent(requireContext(), PickImagesActivity::class.java)
            intent.putExtra("folderName", folderName)
            // videosFolderName is read through the nullable context, so the extra is null if the
            // fragment is detached.
            intent.putExtra("from", context?.videosFolderName())
            startActivity(intent)
            // When isFormFile is false, the host activity is finished after the picker starts.
            if (!isFormFile) {
                requireActivity().finish()
            }
        }

        if (showFolder) {
            binding.imgAddFolder.visibility = View.VISIBLE
        } else {
            binding.imgAddFolder.visibility = View.GONE
        }

        if (!isFromFolderFragment) {
            binding.imgTakePhoto.visibility = View.VISIBLE
        } else {
            binding.imgTakePhoto.visibility = View.GONE
        }

        binding.imgAddFolder.setOnClickListener {
            // This is a separate plain Dialog. Its views are looked up after setContentView, so
            // findViewById finds them.
            val dialog = Dialog(requireContext(), R.style.RoundedDialogStyle)
            dialog.setContentView(R.layout.folders_dialog)
            dialog.show()
            val tvSave = dialog.findViewById<TextView>(R.id.tv_save)
            val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
            val edtEnterName = dialog.findViewById<TextView>(R.id.edt_enter_name)

            tvSave.setOnClickListener {
                val folder = requireContext().filePathVideos()
                // This local folderName shadows the constructor parameter. The text is trimmed, so
                // "  Trips " becomes "Trips".
                val folderName: String = edtEnterName.text.toString().trim()
                val directory = File(folder, folderName)
                // mkdir creates only one level, and its result is ignored; a folder that already
                // exists is left as it is.
                if (!directory.exists()) {
                    directory.mkdir()
                }

                dialog.dismiss()
                // The inner dialog is dismissed first; then this fragment's dialog is passed to
                // the close listener, but only if the dialog is non-null.
                this@VideosDialogFragment.dialog?.let { closeDialogVideos?.clickOnClose(it) }
            }

            tvCancel.setOnClickListener {
                dialog.dismiss()
            }

        }

        binding.imgClose.setOnClickListener {
            this@VideosDialogFragment.dialog?.let { closeDialogVideos?.clickOnClose(it) }

        }

        binding.imgTakePhoto.setOnClickListener {
            // These static flags are set even when openCameraForVideo is null, so they change even
            // if no camera starts.
            MainActivity2.isNotSplashShowPasswordScreen = true
            VideosActivity.isVideosDataChanged = true
            openCameraForVideo?.takeVideo()
        }


    }


    override fun onStart() {
        super.onStart()
        // Window changes go in onStart because the dialog and its window exist only after
        // creation.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setGravity(
            Gravity.FILL_VERTICAL
        )
        dialog?.window?.apply {
            val wlp: WindowManager.LayoutParams = attributes
            wlp.gravity = Gravity.END
            // x is in pixels; with END gravity it counts from the right edge.
            wlp.x = 50  // Margin from the right side
            wlp.y = 0
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = wlp
        }

    }


    override fun onPause() {
        super.onPause()
        // Runs on every pause, for example when PickImagesActivity or the camera comes on top, so
        // the host's close handling also fires then.
        this@VideosDialogFragment.dialog?.let { closeDialogVideos?.clickOnClose(it) }
    }
}
