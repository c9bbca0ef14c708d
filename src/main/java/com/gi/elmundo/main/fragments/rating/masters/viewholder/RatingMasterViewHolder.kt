/*
 * Shows one ranked master as a tappable row with a name, a position and a premium gradient.
 * onCreate inflates the row layout and keeps the listener. onBind sets the gradient, fills the
 * labels and forwards taps with the bound item.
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

class RatingMasterViewHolder private constructor(itemView: View,
                                                 val listener: MasterListener?) : RecyclerView.ViewHolder(itemView) {


    private val lbName: TextView? = itemView.findViewById(R.id.master_item__lb__name)
    private val lbPosition: TextView? = itemView.findViewById(R.id.master_item__lb__position)
    private val viewGradientPremium: View? = itemView.findViewById(R.id.gradient_premium)

    companion object {

        // Category text compared case-insensitively in onBind to decide when the position is
        // hidden.
        const val JOURNALISM = "Periodismo"

        fun onCreate(viewGroup: ViewGroup, listener: MasterListener?) : RatingMasterViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rating_master_item, viewGroup, false)

            return RatingMasterViewHolder(view, listener)
        }
    }

    fun onBind(item: MasterItem?, showGradient: Boolean, isOnline: Boolean){
        viewGradientPremium?.visibility = if(showGradient) View.VISIBLE else View.GONE
        lbName?.text = item?.name ?: ""
        // "-" is shown only when isOnline is false and the category matches JOURNALISM; for
        // example an offline "periodismo" item shows "-", while the same item online shows its
        // ranking.
        lbPosition?.text =
            if (!isOnline && item?.category?.equals(JOURNALISM, true) == true)
                "-"
            else
                item?.ranking ?: ""

        // Reset on each bind so a recycled row passes the current item; a null listener makes taps
        // do nothing.
        itemView.setOnClickListener {
            listener?.onMasterItemClick(item)
        }
    }

}
