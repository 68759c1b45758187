/*
 * Creates rows from applock_item_layout for a list of ApplicationModel entries. The rows are
 * inflated through the system LayoutInflater service, and binding leaves each row with whatever
 * the layout shows by default.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.ApplicationModel

class AppLockerAdapter(val context: Context, val arrayList: ArrayList<ApplicationModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflate = inflater.inflate(R.layout.applock_item_layout, parent, false)
        return SetItem(inflate)
    }

    /**
     * SetItem only holds the inflated view and looks up no child views.
     */
    open class SetItem(inflate: View) : RecyclerView.ViewHolder(inflate)

    /**
     * Returns the list size; an empty list gives 0.
     */
    override fun getItemCount(): Int {
        var count = 0
        if (arrayList.isNotEmpty()) {
            count = arrayList.size
        }
        return count
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
