/*
 * Shows a small dialog of image actions: import pictures, add a folder, take a photo or close.
 * Closing and the camera go through two static listener slots in the companion object, which host
 * code must fill before those buttons are tapped. The close button, a folder save and pausing
 * never dismiss the dialog here; each hands it to closeDialog instead. The constructor flags
 * decide which buttons show and whether importing also ends the hosting activity.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.images

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ImagesActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.PickImagesActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.ImgaesCustomDialogBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.filePathImages
import java.io.File

class ImagesDialogFragment(val folderName: String, val isFromFile: Boolean, val showFolder : Boolean, val isFromFolderFragment : Boolean) : DialogFragment() {

    lateinit var binding: ImgaesCustomDialogBinding

    companion object {
        /**
         * These slots are shared by every instance, and the last value set wins; while one is
         * null, the matching action does nothing.
         */
        var closeDialog: CloseDialog? = null
        var openCamera:OpenCamera? = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.CustomDialogFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImgaesCustomDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setClickListener()


    }

    private fun setClickListener() {

        binding.imgImportPic.setOnClickListener {

            val intent = Intent(requireContext(), PickImagesActivity::class.java)
            // The picker reads the target folder from the "folderName" extra.
            intent.putExtra("folderName",folderName)
            startActivity(intent)
            // When the dialog was not opened with isFromFile, the hosting activity is finished
            // right after the picker starts.
            if (!isFromFile){
                requireActivity().finish()
            }
        }

        // The folder button shows only when showFolder is true, and the camera button only when
        // isFromFolderFragment is false.
        if (showFolder){
            binding.imgAddFolder.visibility = View.VISIBLE
        }else{
            binding.imgAddFolder.visibility = View.GONE
        }

        if (!isFromFolderFragment){
            binding.imgTakePhoto.visibility = View.VISIBLE
        }else{
            binding.imgTakePhoto.visibility = View.GONE
        }

        binding.imgAddFolder.setOnClickListener {
            val dialog = Dialog(requireContext(), R.style.RoundedDialogStyle)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.folders_dialog)

            dialog.show()


            val saveView = dialog.findViewById<TextView>(R.id.tv_save)
            val cancelView = dialog.findViewById<TextView>(R.id.tv_cancel)
            val edtEnterName = dialog.findViewById<TextView>(R.id.edt_enter_name)


            saveView.setOnClickListener {

                // The typed name is trimmed and used as a direct child of the images directory; a
                // folder that already exists is left as it is.
                val dir = requireActivity().filePathImages()
                val name = edtEnterName.text.toString().trim()
                val newFolder = File(dir, name)

                if (!newFolder.exists()) {
                    // The result of mkdir is not checked, so the dialogs close whether or not the
                    // folder was created.
                    newFolder.mkdir()
                }
                dialog.dismiss()
                // getDialog() is null when this fragment has no dialog, and then no close is
                // reported.
                getDialog()?.let { it1 -> closeDialog?.clickOnClose(it1) }

            }

            cancelView.setOnClickListener {
                dialog.dismiss()
            }


        }

        binding.imgClose.setOnClickListener {
           getDialog()?.let { it1 -> closeDialog?.clickOnClose(it1) }
        }
        binding.imgTakePhoto.setOnClickListener {
            // Both static flags are set before the camera request, so they are in place when the
            // listener runs.
            MainActivity2.isNotSplashShowPasswordScreen = true
            ImagesActivity.isDataChanged = true
            ImagesDialogFragment.openCamera?.takeImage()
        }
    }

    interface OpenCamera {
        fun takeImage()
    }

    override fun onStart() {
        super.onStart()

        // Transparent background
        getDialog()?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Center vertically
        getDialog()?.window?.setGravity(Gravity.CENTER_VERTICAL)

        // Set position and size
        getDialog()?.window?.let { window ->
            val layoutParams = window.attributes
            // With gravity END, the x offset of 50 is measured inward from the end edge of the
            // screen.
            layoutParams.gravity = Gravity.END
            layoutParams.x = 50 // Distance from the end edge
            layoutParams.y = 0
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
    }

    interface CloseDialog {
        fun clickOnClose(dialog: Dialog)
    }

    override fun onPause() {
        super.onPause()
        // Every pause reports a close, including the one caused by starting the picker activity.
        getDialog()?.let { it1 -> closeDialog?.clickOnClose(it1) }
    }
}
