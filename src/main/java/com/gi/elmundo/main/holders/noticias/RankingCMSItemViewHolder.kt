/*
 * Supplies a ranking cell holder whose layout choices differ from the base holder. The factory
 * inflates the outer ranking cell layout against the parent without attaching it. The
 * getItemLayout override returns a separate item layout resource to the base class.
 */
package com.gi.elmundo.main.holders.noticias

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gi.elmundo.main.R
import com.ue.projects.framework.uecoreeditorial.holders.noticias.RankingCellViewHolder

class RankingCMSItemViewHolder(itemView: View) : RankingCellViewHolder(itemView) {

    override fun getItemLayout(): Int {
        return R.layout.noticia_detail_ranking_cell_item
    }

    companion object {
        @JvmStatic
        fun onCreateViewHolderRankingCell(viewGroup: ViewGroup): RankingCellViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.noticia_detail_ranking_cell, viewGroup, false)
            return RankingCMSItemViewHolder(view)
        }
    }
}
