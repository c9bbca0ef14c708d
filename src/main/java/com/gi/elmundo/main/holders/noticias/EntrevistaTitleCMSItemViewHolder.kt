/*
 * Binds the interview title cell of an article detail list. The companion factory inflates the
 * cell layout and wraps it in this holder. The bind casts the cell to an interview title element,
 * renders its HTML title into the inherited title view, applies the text size modifier when
 * resizing is enabled, and hides the view when the title has no content.
 */
package com.gi.elmundo.main.holders.noticias

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntrevistaTitle
import com.ue.projects.framework.uecoreeditorial.holders.noticias.EntrevistaTitleCellViewHolder
import com.ue.projects.framework.uecoreeditorial.utils.Utils

class EntrevistaTitleCMSItemViewHolder(itemView: View) : EntrevistaTitleCellViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun onCreateViewHolderInterviewTitleCell(viewGroup: ViewGroup): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.noticia_detail_entrevista_title_cell, viewGroup, false)
            return EntrevistaTitleCMSItemViewHolder(itemView)
        }
    }

    override fun onBindViewHolderEntrevistaTitleCell(element: CMSCell) {
        val elementEntrevistaTitle = element as ElementEntrevistaTitle

        // Only plain spaces are stripped before the emptiness test, so a title of "   " becomes ""
        // and is hidden. A title holding only tabs or newlines is still shown.
        if (elementEntrevistaTitle.title?.replace(" ", "").isNullOrEmpty()) {
            mEntrevistaTitle.visibility = View.GONE
        } else {
            // Flag 0 is the legacy HTML mode. The ?: "" fallback is never reached, because a null
            // title was already routed to the hidden branch.
            mEntrevistaTitle?.text = HtmlCompat.fromHtml(elementEntrevistaTitle.title ?: "", 0)
            if (hasToResizeTextSize()) {
                // The new size in pixels is the base size stored by the parent holder plus the
                // size modifier converted from sp to pixels.
                mEntrevistaTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (initialEntrevistaTitleFontSize + Utils.spToPx(context, getTextSizeMod())).toFloat())
            }
            // Holders are reused by RecyclerView, so visibility is restored here after an earlier
            // bind may have hidden the view.
            mEntrevistaTitle.visibility = View.VISIBLE
        }
    }

}
