/*
 * Highlighted variant of the category row, built only through its own onCreate with a different
 * layout. Label lookup, binding and tap forwarding all come from RatingMasterCategoryViewHolder
 * unchanged.
 */
package com.gi.elmundo.main.fragments.rating.masters.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gi.elmundo.main.R
import com.gi.elmundo.main.fragments.rating.masters.MasterListener

class RatingMasterCategoryHighlightViewHolder(itemView: View,
                                              listener: MasterListener?) :
    RatingMasterCategoryViewHolder(itemView, listener){

    companion object{

        /**
         * The highlight layout needs the master_item__lb__name id, or the category name is never
         * shown.
         */
        fun onCreate(viewGroup: ViewGroup,
                     listener: MasterListener?) : RatingMasterCategoryHighlightViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rating_master_category_highlight_item, viewGroup, false)

            return RatingMasterCategoryHighlightViewHolder(view, listener)
        }
    }
}
