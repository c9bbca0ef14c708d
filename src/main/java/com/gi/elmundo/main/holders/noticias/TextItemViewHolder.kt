/*
 * Inflates either the news text-cell layout or the narration text-cell layout into the same
 * holder. Binding then fills the inherited text view from an ElementTexto. First it applies an
 * optional colour resource, then it sets the text through Utils.customSetText, then it resizes the
 * text when the inherited check allows it. setTextColor has to run before binding for its colour
 * to show.
 */
package com.gi.elmundo.main.holders.noticias

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto
import com.ue.projects.framework.uecoreeditorial.holders.noticias.TextCellViewHolder
import com.ue.projects.framework.uecoreeditorial.utils.Utils

class TextItemViewHolder private constructor(itemView: View) : TextCellViewHolder(itemView) {

    /**
     * Colour resource id, and null keeps the layout's own colour. Binding never clears it, so a
     * value set once stays for every later bind of this holder.
     */
    private var textColor: Int? = null

    companion object {

        @JvmStatic
        fun onCreateViewHolderTextCell(viewGroup: ViewGroup): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.noticia_detail_text_cell, viewGroup, false)

            return TextItemViewHolder(view)
        }

        @JvmStatic
        fun onCreateViewHolderTextCellForNarration(viewGroup: ViewGroup): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.narracion_text_cell, viewGroup, false)

            return TextItemViewHolder(view)
        }
    }

    override fun onBindViewHolderTextCell(position: Int, item: CMSCell) {
        // Nothing happens when the inherited text view is null or the cell is not an ElementTexto.
        text?.let { txt ->
            if (item is ElementTexto) {
                textColor?.let {
                    txt.setTextColor(ContextCompat.getColor(context, it))
                }
                Utils.customSetText(txt.context, item.texto, txt)

                // The size is computed from initialTextFontSize plus the sp modifier converted to
                // pixels, not from the current size, so repeated binds do not compound the change.
                if (hasToResizeTextSize()) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextFontSize
                            + Utils.spToPx(text.context, textSizeMod))
                }
            }
        }
    }

    fun setTextColor(color: Int?) {
        textColor = color
    }
}
