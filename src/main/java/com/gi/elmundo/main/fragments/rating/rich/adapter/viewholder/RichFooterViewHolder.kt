/*
 * Holds the footer row of the rich ranking list. The factory inflates its layout without attaching
 * it, and binding updates nothing.
 */
package com.gi.elmundo.main.fragments.rating.rich.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R

class RichFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun onCreate(viewGroup: ViewGroup): RichFooterViewHolder {
            val layout = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_rich_footer, viewGroup, false)
            return RichFooterViewHolder(layout)
        }
    }

    /**
     * The footer has no per-item data, so binding leaves the inflated layout unchanged.
     */
    fun onBind() {
        //Nothing
    }
}
