/*
 * Binds the fact-sheet title cell and tints it by section. The parent bind fills the title, and
 * afterwards this holder sets the cell background and the divider colour from the section's menu
 * configuration. Instances come only from the factory, which has to receive the section id.
 */
package com.gi.elmundo.main.holders.noticias

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gi.elmundo.main.R
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecoreeditorial.holders.noticias.FichaTitleCellViewHolder

class FichaTitleCMSItemViewHolder private constructor(itemView: View, val sectionId: String?) : FichaTitleCellViewHolder(itemView) {

    /**
     * The divider is looked up once in init and is reused on every bind. It stays null if the
     * layout lacks the id.
     */
    private var viewDivider: View? = null
    companion object {
        @JvmStatic
        fun onCreateViewHolderFichaTitleCell(viewGroup: ViewGroup, sectionId: String?): FichaTitleCMSItemViewHolder {
            val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.noticia_detail_ficha_title_cell, viewGroup, false)
            return FichaTitleCMSItemViewHolder(itemView, sectionId)
        }
    }

    init {
        viewDivider = itemView.findViewById(R.id.noticia_detail_ficha_cell_divider)
    }

    /**
     * The parent bind runs first, so the section colours set below are applied after it.
     */
    override fun onBindViewHolderFichaTitleCell(element: CMSCell){
        super.onBindViewHolderFichaTitleCell(element)
        // The default component colour is swapped for the bg_claves_title drawable. Any other
        // section background is used as it is.
        this.itemView.setBackgroundResource(MenuConfiguration.getComponentBackground(sectionId).let { if(it == R.color.bg_components_default) R.drawable.bg_claves_title else it })
        // The section colour is used for the divider, except that bg_tag_detail is replaced by
        // divider_narration.
        val rColor = MenuConfiguration.getColorBySection(sectionId, null).let { if(it == R.color.bg_tag_detail) R.color.divider_narration else it }
        viewDivider?.setBackgroundResource(rColor)
    }
}
