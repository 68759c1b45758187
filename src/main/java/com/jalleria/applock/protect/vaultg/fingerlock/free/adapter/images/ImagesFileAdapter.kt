/*
 * Shows a grid of images with a selection mode that is shared through the
 * VideosFileAdapter.isLongPressed flag. Long-pressing a row or tapping its circle turns selection
 * mode on and toggles that image, and the first such action also asks ClickBottomLayout to show
 * its bottom layout with selectedList. A plain tap opens the image in OpenImageActivity. The
 * select-all button flips every model at once, and backpress either leaves selection mode or
 * finishes the activity. Each model's isSelect flag and its presence in selectedList are changed
 * together.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.images

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.OpenImageActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ShowFoldersImagesActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos.VideosFileAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.videosFolderName
import java.io.File

/**
 * arrayList is what is shown. selectedList is the caller's list, filled and emptied in place, so
 * the caller sees the current selection. from chooses how image paths are loaded.
 */
class ImagesFileAdapter( val context: Activity,
                         var arrayList: List<ImagesModel>,
                         var selectedList: ArrayList<ImagesModel>,
                         val btnAll: AppCompatImageView,
                         val clickBottomLayout: ClickBottomLayout,
                         val from:String
                        ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
var openImage=true
    class SetItem(inflate: View) : RecyclerView.ViewHolder(inflate) {
        var imageView: ImageView = inflate.findViewById(R.id.imagess)
        var imgSelecte: ImageView = inflate.findViewById(R.id.img_seleted)
        var constraintLayout: ConstraintLayout = inflate.findViewById(R.id.constraint)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.images_file_list_itmes, parent, false)
        return SetItem(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = arrayList[position]
        // The cast holds because onCreateViewHolder only ever makes SetItem.
        val bind = holder as SetItem
        val folder = File(model.imagepath.toString())
        // When from equals the videosFolderName value, the stored path goes to Glide as is;
        // otherwise it is wrapped as a file Uri.
        if (from==context.videosFolderName()) {
            Glide.with(context).load(model.imagepath).into(bind.imageView)
        }else{
            Glide.with(context).load(Uri.fromFile(folder)).into(bind.imageView)

        }

        // Circles show on every row while selection mode is on. A full rebind after the flag
        // changes shows or hides them all.
        if (VideosFileAdapter.isLongPressed) bind.imgSelecte.visibility = View.VISIBLE else  bind.imgSelecte.visibility =  View.GONE

        // On the first selection the flag is still false, so the bottom layout opens and all rows
        // are refreshed. The refresh binds rows after this handler has set the flag, so circles
        // appear everywhere. Later taps only toggle this row.
        bind.imgSelecte.setOnClickListener{
            selectOnClick(bind, model)
            if (!VideosFileAdapter.isLongPressed) {
                clickBottomLayout.showBottomLayout(bind.imgSelecte,selectedList)
                notifyDataSetChanged()
            }
            VideosFileAdapter.isLongPressed = true
        }

        bind.itemView.setOnLongClickListener{
            selectOnClick(bind, model)
            if (!VideosFileAdapter.isLongPressed) {
                clickBottomLayout.showBottomLayout(bind.imgSelecte,selectedList)
                notifyDataSetChanged()
            }
            VideosFileAdapter.isLongPressed = true
            // Returning true consumes the long press, so the plain click handler does not also
            // open the image.
            true
        }
        bind.itemView.setOnClickListener {
            val intent =Intent(context,OpenImageActivity::class.java)
            intent.putExtra("image_uri",model.imagepath.toString())
            context.startActivity(intent)
        }
        // The icon is reapplied from isSelect on every bind, since a recycled holder keeps the
        // previous row's drawable.
        if (model.isSelect) {
            bind.imgSelecte.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_seletect))
        } else {
            bind.imgSelecte.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_unselected
                )
            )
        }


        // The listener is set again on each bind and replaces the previous one. The captured bind
        // only supplies the view passed to showBottomLayout.
        btnAll.setOnClickListener {
            VideosFileAdapter.isLongPressed = true
            toggleSelectAll()
            clickBottomLayout.showBottomLayout(bind.imgSelecte,selectedList)
        }

    }

    /**
     * In selection mode the given layout is hidden and the rebind hides all circles. selectedList
     * and the isSelect flags are left as they are.
     */
    fun backpress(constraintLayout: ConstraintLayout) {
        if (VideosFileAdapter.isLongPressed) {
            constraintLayout.visibility = View.GONE
            VideosFileAdapter.isLongPressed = false
            notifyDataSetChanged()
        } else {
            ShowFoldersImagesActivity.noImages = false
            context.finish()
        }
    }
    override fun getItemCount(): Int {
        return if (arrayList.isNotEmpty()){
            arrayList.size
        }else{
            0
        }
    }
    /**
     * Flips one model and its icon, adding it to or removing it from selectedList to match.
     */
    private fun selectOnClick(bind: SetItem, model: ImagesModel) {
        if (model.isSelect) {
            bind.imgSelecte.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unselected))
            selectedList.remove(model)
            model.isSelect = !model.isSelect
        } else {
            bind.imgSelecte.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_seletect))
            selectedList.add(model)
            model.isSelect = !model.isSelect
        }
    }


    private fun selectOnFirstTime(bind: SetItem, model: ImagesModel) {
        if (model.isSelect) {
            bind.imgSelecte.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_seletect))
        } else {
            bind.imgSelecte.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unselected))
        }
    }

    /**
     * Size equality decides the direction. With 5 of 5 selected, all are cleared; with 3 of 5, all
     * become selected. An empty list counts as all selected, and the loop then leaves btnAll's
     * look unchanged.
     */
    private fun toggleSelectAll() {
        val allSelected = selectedList.size == arrayList.size

        selectedList.clear() // Clear the selected list before populating it again

        for (item in arrayList) {
            item.isSelect = !allSelected
            if (item.isSelect) {
                selectedList.add(item)
                btnAll.setBackgroundResource(R.drawable.ic_rectangle_seleled)
                btnAll.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_select_all))
            } else {
                btnAll.setBackgroundResource(R.drawable.ic_rectangle_unselecte)
                btnAll.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unseletect))
                selectedList.remove(item)
            }
        }

        notifyDataSetChanged()
    }

    interface ClickBottomLayout{
        fun showBottomLayout(circelIcon: View, list: ArrayList<ImagesModel>)
    }

}
