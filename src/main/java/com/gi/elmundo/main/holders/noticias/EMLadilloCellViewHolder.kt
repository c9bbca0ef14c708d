/*
 * Supplies factories that inflate a ladillo layout and wrap it in EMLadilloCellViewHolder, which
 * adds no behaviour to the framework LadilloCellViewHolder. Two factories use ue_cell_ladillo and
 * one uses the yodona variant.
 */
package com.gi.elmundo.main.holders.noticias

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.ue.projects.framework.uecoreeditorial.holders.noticias.LadilloCellViewHolder

/**
 * Ladillo viewholder
 */
class EMLadilloCellViewHolder
private constructor(itemView: View) : LadilloCellViewHolder(itemView) {

    companion object {

        @JvmStatic
        fun onCreateViewHolderLadilloCell(viewGroup: ViewGroup, sectionId: String?): RecyclerView.ViewHolder {
            // Each factory inflates without attaching to the parent, so the RecyclerView can
            // attach the view later.
            return EMLadilloCellViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.ue_cell_ladillo, viewGroup, false))
        }


        @JvmStatic
        fun onCreateViewHolderLadilloCellYO(viewGroup: ViewGroup, sectionId: String?): RecyclerView.ViewHolder {
            return EMLadilloCellViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.ue_cell_ladillo_yodona, viewGroup, false))
        }

        @JvmStatic
        fun onCreateViewHolderLadilloCellDirecto(viewGroup: ViewGroup): RecyclerView.ViewHolder {
            return EMLadilloCellViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.ue_cell_ladillo, viewGroup, false))
        }

    }

}
