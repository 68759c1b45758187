/*
 * Confirmation dialog for deleting the selected items. Cancel only dismisses it. Confirm calls the
 * view model's delete for `from`, closes the dialog, waits briefly and shows a count toast. It
 * then clears the videos adapter's long-press flag and finishes the host activity.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos.VideosFileAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.DeleteDialogBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.ImagesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeleteDialog(val context: Activity,val viewModel: ImagesViewModel,val selectedList:ArrayList<ImagesModel>,val from:String):Dialog(context,R.style.RoundedDialogStyle) {

    /**
     * Inflated lazily on first access, which happens in onCreate through setContentView.
     */
    val binding: DeleteDialogBinding by lazy {
        DeleteDialogBinding.inflate(layoutInflater)
    }


    override fun onStart() {
        super.onStart()

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvSave.setOnClickListener {

            CoroutineScope(Dispatchers.Main).launch {
                viewModel.deleteFile(context, selectedList, from)
                dismiss()
                // The 500 ms pause runs after dismiss, so the toast appears once the dialog has
                // closed.
                delay(500)
                // The count is read from selectedList after deleteFile returns; for example, three
                // selected items show "3 Files Deleted".
                Toast.makeText(context, "${selectedList.size} Files Deleted", Toast.LENGTH_SHORT).show()
                VideosFileAdapter.isLongPressed = false
                // Finishing the activity happens last, after the toast has been queued on it.
                context.finish()
            }

        }
    }
}
