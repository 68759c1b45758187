/*
 * Builds the drawer list from DrawerModel entries, mixing icon-and-name rows with plain text rows.
 * getItemViewType picks the row kind by position, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills only the icon rows and forwards their taps to DrawerItemClick.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.DrawerModel

class DrawerAdapter(
    val context: Context,
    val places: ArrayList<DrawerModel>,
    val drawerItemClick: DrawerItemClick
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // viewType 1 inflates drawer_text and any other value gets the icon row layout, matching
        // the 0 or 1 that getItemViewType returns.
        return when (viewType) {
            1 -> {
                val layoutView = inflater.inflate(R.layout.drawer_text, parent, false)
                TextViewHolder(layoutView)
            }
            else -> {
                val layoutView = inflater.inflate(R.layout.item_main_drawer_row, parent, false)
                SetItem(layoutView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = holder.itemViewType
        when (itemViewType) {
            0 -> {
                (holder as SetItem).apply {
                    // Text rows still take a slot in places, so indexes stay aligned. With 11
                    // entries, positions 4 and 9 show text and taps report 0-3, 5-8 or 10.
                    val place: DrawerModel = places[position]
                    placeName.text = place.name
                    // place.image is a drawable resource id, resolved through the context.
                    val image = context.getDrawable(place.image)
                    imageView.setImageDrawable(image)
                    itemView.setOnClickListener {
                        // Reports the adapter position, which is also the index into places.
                        drawerItemClick.clickOnItems(position)
                    }
                }
            }
            1 -> {
                (holder as TextViewHolder).apply {
                    bind()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        var count = 0
        if (places.isNotEmpty()) {
            count = places.size
        }
        return count
    }

    // Positions 4 and 9 show the text row layout.
    override fun getItemViewType(position: Int): Int {
        return if (position == 4 || position == 9) 1 else 0
    }

    open class SetItem(inflate: View) : RecyclerView.ViewHolder(inflate) {
        var placeName: TextView
        var imageView: ImageView

        init {
            placeName = inflate.findViewById(R.id.tv_name)
            imageView = inflate.findViewById(R.id.img_icon)
        }
    }

    class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
        }
    }

    interface DrawerItemClick {
        fun clickOnItems(position: Int)
    }

}
