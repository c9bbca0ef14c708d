/*
 * Plain, non-clickable row that shows a master's speciality. The private constructor leaves
 * onCreate as the only builder; onBind writes the speciality, or "" for a null item, into the name
 * label.
 */
package com.gi.elmundo.main.fragments.rating.masters.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.MasterItem

class RatingMasterSpecialtyViewHolder private constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView){

    private val lbName: TextView? = itemView.findViewById(R.id.master_item__lb__name)

    companion object{

        fun onCreate(viewGroup: ViewGroup) : RatingMasterSpecialtyViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rating_master_specialty_item, viewGroup, false)

            return RatingMasterSpecialtyViewHolder(view)
        }
    }

    /**
     * No click listener is set, so taps on this row are not handled here.
     */
    fun onBind(item: MasterItem?){
        lbName?.text = item?.speciality ?: ""
    }

}
