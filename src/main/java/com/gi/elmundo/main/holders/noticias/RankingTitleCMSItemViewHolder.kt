/*
 * Binds a ranking title cell by showing its HTML-formatted title, or hiding the title view when
 * there is no text. The factory only inflates the layout and wraps it, so the holder is always
 * built through it and never directly. The base class supplies the title view, the initial font
 * size and the resize rules.
 */
package com.gi.elmundo.main.holders.noticias

import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementRankingTitle
import com.ue.projects.framework.uecoreeditorial.holders.noticias.RankingTitleCellViewHolder
import com.ue.projects.framework.uecoreeditorial.utils.Utils

class RankingTitleCMSItemViewHolder private constructor(item: View) : RankingTitleCellViewHolder(item) {

    override fun onBindViewHolderRankingTitleCell(item: CMSCell) {
        // The cast throws ClassCastException if any other CMSCell type is routed to this holder.
        val elementRanking = item as ElementRankingTitle
        if (!TextUtils.isEmpty(elementRanking.title)) {
            mRankingTitle?.text = Html.fromHtml(elementRanking.title)
            if (hasToResizeTextSize()) {
                // The new size in pixels is the initial size plus the modifier converted from dp.
                // For example, 48 px plus 2 dp at density 2 gives 52 px.
                mRankingTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, (initialRankingTitleFontSize + Utils.dpToPx(context, getTextSizeMod())).toFloat())
            }
            mRankingTitle?.visibility = View.VISIBLE
        } else {
            // A null or empty title collapses the view, so it takes no space in the list.
            mRankingTitle?.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
         fun onCreateViewHolderRankingTitleCell(viewGroup: ViewGroup, sectionId: String?): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.noticia_detail_ranking_title_cell, viewGroup, false)
            return RankingTitleCMSItemViewHolder(view)
        }
    }
}
