/*
 * Binds an ElementEntradilla's HTML text into the base holder's entradilla view. When the context
 * is an Activity, the text goes through Utils.customSetText; otherwise Html.fromHtml parses it.
 * Either way the optional size modifier and a section-specific link colour are then applied. The
 * two factories differ only in the layout they inflate, regular or yodona.
 */
package com.gi.elmundo.main.holders.noticias

import android.app.Activity
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntradilla
import com.ue.projects.framework.uecoreeditorial.holders.EntradillaViewHolder
import com.ue.projects.framework.uecoreeditorial.utils.Utils

class EntradillaCMSItemViewHolder private constructor(itemView: View) : EntradillaViewHolder(itemView) {

    fun onBindViewHolderEntradilla(position: Int, item: CMSCell?, cmsItem: CMSItem) {
        // A cell of any other type makes this cast throw. If the entradilla view is missing, the
        // whole bind below is skipped.
        item as ElementEntradilla
        entradilla?.run {
            // customSetText needs an Activity, so any other context falls back to plain HTML
            // parsing.
            if (this@EntradillaCMSItemViewHolder.context is Activity) {
                Utils.customSetText(this@EntradillaCMSItemViewHolder.context as Activity, item.entradilla, this)
            } else {
                text = Html.fromHtml(item.entradilla)
            }
            // The size is computed from initialEntradillaFontSize rather than the current size, so
            // rebinding does not stack the modifier. For example, 48px plus a modifier of 6px
            // gives 54px on every bind.
            if (hasToResizeTextSize()) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, initialEntradillaFontSize
                        + Utils.spToPx(this@EntradillaCMSItemViewHolder.context, textSizeMod))
            }
            // The link colour resource comes from MenuConfiguration for this item's sectionId.
            setLinkTextColor(ContextCompat.getColor(this@EntradillaCMSItemViewHolder.context, MenuConfiguration.getColorLinkBySection(cmsItem.sectionId)))
        }
    }

    companion object {
        @JvmStatic
        fun onCreateViewHolderEntradilla(viewGroup: ViewGroup): RecyclerView.ViewHolder {
            return EntradillaCMSItemViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.noticia_detail_entradilla_cell, viewGroup, false))
        }

        @JvmStatic
        fun onCreateViewHolderEntradillaYO(viewGroup: ViewGroup): RecyclerView.ViewHolder {
            return EntradillaCMSItemViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.noticia_detail_entradilla_cell_yodona, viewGroup, false))
        }
    }
}
