/*
 * Section header row for the match list: onCreate inflates the header layout, and onBind sets its
 * background colour and date text.
 */
package com.ue.projects.framework.ueeventosdeportivos.holders.result

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ue.projects.framework.ueeventosdeportivos.R

class MatchDaySectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Nullable, so a layout without this id makes onBind do nothing.
     */
    private val lbHeader: TextView? = itemView.findViewById(R.id.resultados_encuentro_item_header)



    companion object {
        fun onCreate(viewGroup: ViewGroup): MatchDaySectionViewHolder {
            val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.resultados_encuentro_section, viewGroup, false)
            return MatchDaySectionViewHolder(itemView)
        }
    }

    /**
     * resColor must be a colour resource id, because it is resolved through
     * ContextCompat.getColor; a null date leaves the header with no text.
     */
    fun onBind(resColor: Int, date: String?) {
        lbHeader?.setBackgroundColor(ContextCompat.getColor(itemView.context, resColor))
        lbHeader?.text = date
    }
}
