/*
 * Shows a section header row with a title, a divider hidden on the first row, and a background
 * that switches to the economy toolbar colour for economy sections. The constructor is private, so
 * rows come only from the two factories, which inflate different layouts but bind the same view
 * ids.
 */
package com.gi.elmundo.main.holders.portadillas

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.gi.elmundo.main.R
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder

@Suppress("unused")
class SectionPortadillaHolder private constructor(itemView: View) : UEViewHolder(itemView) {
    /**
     * Looked up once per holder; it is null if the inflated layout lacks the id, which the safe
     * calls below tolerate.
     */
    private val lbTitle = itemView.findViewById<TextView>(R.id.portadilla_section_item_title)
    private val viewDivider = itemView.findViewById<View>(R.id.portadilla_section_item_title_view)

    fun onBindViewHolderSection(
            sectionName: String?, position: Int, cmsItem: CMSItem?, lastIdSection: String?
    ) {
        lbTitle?.text = sectionName ?: ""
        // Position 0 has nothing above it to separate, so the divider is hidden there.
        viewDivider?.visibility = if (position == 0) View.GONE else View.VISIBLE

        // Aplicar el color de fondo basado en la sección
        itemView.setBackgroundResource(
            if (MenuConfiguration.isEconomy(cmsItem?.sectionId)) {
                R.color.bg_toolbar_economy
            } else {
                R.color.transparent
            }
        )
    }

    override fun hasToPreload(): Boolean = true

    /**
     * The holder keeps no listeners or loads, so recycling has nothing to release.
     */
    override fun recycleHolder() {}

    companion object {
        @JvmStatic
        fun onCreateViewHolderSection(viewGroup: ViewGroup): SectionPortadillaHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            val view = inflater.inflate(R.layout.portadilla_section_item, viewGroup, false)
            return SectionPortadillaHolder(view)
        }

        @JvmStatic
        fun onCreateViewHolderMySection(viewGroup: ViewGroup): SectionPortadillaHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            val view = inflater.inflate(R.layout.my_section_section_item, viewGroup, false)
            return SectionPortadillaHolder(view)
        }
    }
}
