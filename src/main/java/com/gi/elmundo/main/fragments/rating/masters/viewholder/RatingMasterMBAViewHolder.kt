/*
 * Shows one MBA entry as a tappable card with a title, a photo and an optional gradient. The
 * constructor is private, so onCreate is the only way to build it; it inflates the card layout and
 * keeps the listener. onBind fills the views and sends taps to the listener with the bound item.
 */
package com.gi.elmundo.main.fragments.rating.masters.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.MasterMBAItem
import com.gi.elmundo.main.fragments.rating.masters.MasterMBAListener
import com.gi.elmundo.main.utils.UEImageLoader

class RatingMasterMBAViewHolder private constructor(itemView: View,
                                                    val listener: MasterMBAListener?) : RecyclerView.ViewHolder(itemView) {

    private val lbName: TextView? = itemView.findViewById(R.id.mba_item__lb__title)
    private val imgPhoto: ImageView? = itemView.findViewById(R.id.mba_item__img__photo)
    private val vGradient: View? = itemView.findViewById(R.id.mba_item__v__gradient)

    companion object {

        fun onCreate(viewGroup: ViewGroup, listener: MasterMBAListener?) : RatingMasterMBAViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.rating_masters_mba_item,
                viewGroup, false)

            return RatingMasterMBAViewHolder(view, listener)
        }

    }

    fun onBind(item: MasterMBAItem?, hasToShowGradient: Boolean) {

        lbName?.text = item?.name ?: ""
        // Loads the item's small image into the photo view, with the placeholder drawable as
        // fallback; nothing loads if the layout has no photo view.
        imgPhoto?.let { UEImageLoader.loadImage(itemView.context, item?.images?.small, it, R.drawable.placeholder) }
        // GONE removes the gradient entirely when the flag is false.
        vGradient?.visibility = if(hasToShowGradient) View.VISIBLE else View.GONE

        // Set on each bind so a recycled card reports its current item; a null listener ignores
        // taps.
        itemView.setOnClickListener {
            listener?.onItemClick(item)
        }
    }
}
