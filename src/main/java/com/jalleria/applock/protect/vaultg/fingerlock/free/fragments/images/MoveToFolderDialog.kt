/*
 * Offers the sibling folders of the current one as move targets for the selected images, in a
 * bottom sheet. A coroutine on the main dispatcher scans the directory and hands the folder list
 * to a MoveFolderAdapter, together with the selection and the source flags. Save calls the
 * saveOnClick callback held on MoveFolderAdapter and then dismisses; Cancel only dismisses.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.images

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.images.MoveFolderAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.MoveToFoldersBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoveToFolderDialog(
    val seletedList: ArrayList<ImagesModel>,
    val directory: String,
    val from: String,
    val isFromAllFile: Boolean,
    val folderName: String
) : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MoveToFoldersBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MoveToFoldersBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListener()
    }

    private fun setClickListener() {
        // Lists the sibling folders (excluding the current one) as move targets
        CoroutineScope(Dispatchers.Main).launch {
            // Dispatchers.Main is used and getFoldersInDirectory does not switch context, so the
            // directory listing runs on the UI thread.
            val folderList = getFoldersInDirectory(directory)
            binding.recyclerView.adapter =
                MoveFolderAdapter(
                    requireActivity(),
                    folderList,
                    seletedList,
                    from,
                    isFromAllFile
                )
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSave.setOnClickListener {
            // saveOnClick is nullable, so when no callback is registered, Save just closes the
            // sheet without moving anything.
            MoveFolderAdapter.saveOnClick?.saveToFolder()
            dismiss()
        }
    }

    /**
     * Returns an empty list when the path is missing, is not a directory, or listFiles returns
     * null. For example, a directory holding A, B and x.jpg, with folderName "A", yields only B.
     */
    private fun getFoldersInDirectory(directoryPath: String): ArrayList<ImagesModel> {
        val directory = File(directoryPath)
        val folderList = ArrayList<ImagesModel>()

        if (directory.exists() && directory.isDirectory) {
            val folders = directory.listFiles()

            folders?.forEach {
                if (it.isDirectory && it.name != folderName) {
                    // Each folder is wrapped in an ImagesModel: the path is parsed as a Uri, and
                    // 0L fills the third field.
                    val photoModel = ImagesModel(
                        imagepath = Uri.parse(it.path),
                        name = it.name,
                        0L
                    )
                    folderList.add(photoModel)
                }
            }

        }

        return folderList
    }

}
