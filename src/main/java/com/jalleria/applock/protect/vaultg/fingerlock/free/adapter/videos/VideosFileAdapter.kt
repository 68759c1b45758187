/*
 * Shows video thumbnails with their duration and lets the user either play a video or build a
 * selection for the host screen. Selection is kept in two places at once: each model's isSelect
 * flag and the shared selectedList, which is passed live to the host through
 * ClickBottomLayoutVideos.showBottomLayout. The companion flags are shared by every instance of
 * this adapter. isLongPressed switches all rows into selection mode, and oneTimePress gates
 * playback.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.VideoPlay
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.convertDurationToTime

class VideosFileAdapter(
    val context: Context,
    var arrayList: List<ImagesModel>,
    var selectedList: ArrayList<ImagesModel>,
    val btnAll: AppCompatImageView,
    val clickBottomLayout: ClickBottomLayoutVideos,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Once true, every bind shows the selection circle; nothing in this class sets it back to
         * false.
         */
        var isLongPressed = false
        /**
         * Cleared after the first video opens, so later taps do nothing until other code sets it
         * true again.
         */
        var oneTimePress = true
    }

    interface ClickBottomLayoutVideos {
        fun showBottomLayout(circelIcon: View, list: ArrayList<ImagesModel>)
    }

    open class SetItem(inflate: View) : RecyclerView.ViewHolder(inflate) {
        var imageView: ImageView = inflate.findViewById(R.id.imagess)
        var imgSelecte: ImageView = inflate.findViewById(R.id.img_seleted)
        var imgVidoeIcon: ImageView = inflate.findViewById(R.id.img_video)
        var tvTime: TextView = inflate.findViewById(R.id.tv_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflate = inflater.inflate(R.layout.images_file_list_itmes, parent, false)
        return SetItem(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bind = holder as SetItem
        val data = arrayList[position]
        bind.imgVidoeIcon.visibility = View.VISIBLE
        Glide
            .with(context)
            .load(data.imagepath)
            .into(bind.imageView)
        bind.tvTime.visibility = View.VISIBLE
        bind.tvTime.text = context.convertDurationToTime(data.duration)

        // Rows are redrawn by notifyDataSetChanged, so this check is how entering selection mode
        // reaches rows already on screen.
        if (isLongPressed) {
            bind.imgSelecte.visibility = View.VISIBLE
        } else {
            bind.imgSelecte.visibility = View.GONE
        }

        bind.imgSelecte.setOnClickListener {
            selectOnClick(bind, data)
            // Only the first selection, made while the mode is off, notifies the host and redraws
            // every row so all circles appear. Later toggles update just this row's icon inside
            // selectOnClick.
            if (!isLongPressed) {
                clickBottomLayout.showBottomLayout(bind.imgSelecte, selectedList)
                notifyDataSetChanged()
            }
            isLongPressed = true
        }
        bind.itemView.setOnLongClickListener {
            selectOnClick(bind, data)
            if (!isLongPressed) {
                clickBottomLayout.showBottomLayout(bind.imgSelecte, selectedList)
                notifyDataSetChanged()
            }
            isLongPressed = true
            // Returning true consumes the long press, so the click listener does not also fire and
            // start playback.
            true
        }
        // A plain tap plays the video even while selection mode is on; it does not toggle
        // selection.
        bind.itemView.setOnClickListener {
            if (oneTimePress) {
                openVideo(context, data.imagepath)
                oneTimePress = false
            }
        }

        if (data.isSelect) {
            bind.imgSelecte.setImageResource(R.drawable.ic_seletect)
        } else {
            bind.imgSelecte.setImageResource(R.drawable.ic_circle_unslected)
        }
        // The listener is replaced on each bind, so the circle passed to showBottomLayout belongs
        // to whichever row was bound last.
        btnAll.setOnClickListener {
            isLongPressed = true
            toggleSelectAll()
            clickBottomLayout.showBottomLayout(bind.imgSelecte, selectedList)

        }
    }

    override fun getItemCount(): Int {
        // Same result as arrayList.size, since an empty list has size 0.
        return if (arrayList.isNotEmpty()) {
            arrayList.size
        } else {
            0
        }
    }

   /**
    * The Uri goes to VideoPlay as its string form under the "vidUri" key.
    */
   fun openVideo(context: Context,uri: Uri) {
        val intent = Intent(context, VideoPlay::class.java)
        intent.putExtra("vidUri",uri.toString())
        context.startActivity(intent)
    }

    /**
     * Flips isSelect and keeps selectedList in step with it. remove relies on the model's
     * equality, and the icon is changed directly because no redraw is triggered here.
     */
    private fun selectOnClick(bind: SetItem, data: ImagesModel) {
        if (data.isSelect) {
            bind.imgSelecte.setImageResource(R.drawable.ic_circle_unslected)
            selectedList.remove(data)
            data.isSelect = !data.isSelect
        } else {
            bind.imgSelecte.setImageResource(R.drawable.ic_seletect)
            selectedList.add(data)
            data.isSelect = !data.isSelect
        }
    }

    private fun toggleSelectAll() {
        // Only the counts are compared. For example, with 5 items and 3 selected, every item
        // becomes selected; with 5 of 5 selected, all are cleared. With an empty list, 0 equals 0
        // and the loop does nothing.
        val allSelected = selectedList.size == arrayList.size // Check if all items are selected
        selectedList.clear()

        arrayList.forEach { item ->
            item.isSelect = !allSelected
            if (item.isSelect) {

                selectedList.add(item)

                // The button style is set once per item, so the final state matches the new
                // selection; with no items the button keeps its old look.
                btnAll.setBackgroundResource(R.drawable.ic_rectangle_seleled)
                btnAll.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_select_all))
            } else {
                btnAll.setBackgroundResource(R.drawable.ic_rectangle_unselecte)
                btnAll.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unseletect))
                selectedList.remove(item)

            }
        }
        // Redraws every row so each circle shows its new isSelect icon.
        notifyDataSetChanged()

    }

}
