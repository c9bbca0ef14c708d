/*
 * Shows one master category as a tappable row. onCreate inflates the category layout; onBind
 * writes the item's category into the name label and passes taps to the listener together with the
 * bound item. The class is open so a variant can reuse this binding with another layout.
 */
package com.gi.elmundo.main.fragments.rating.masters.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.MasterItem
import com.gi.elmundo.main.fragments.rating.masters.MasterListener

open class RatingMasterCategoryViewHolder(itemView: View, val listener: MasterListener?) :
    RecyclerView.ViewHolder(itemView) {

    private val lbName: TextView? = itemView.findViewById(R.id.master_item__lb__name)


    companion object{

        fun onCreate(viewGroup: ViewGroup, listener: MasterListener?) : RatingMasterCategoryViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rating_master_category_item, viewGroup, false)

            return RatingMasterCategoryViewHolder(view, listener)
        }
    }

    fun onBind(item: MasterItem?){
        lbName?.text = item?.category ?: ""

        // Replaced on every bind so a recycled row reports the item it now shows; with a null
        // listener taps do nothing.
        itemView.setOnClickListener {
            listener?.onMasterItemClick(item)
        }
    }
}
