/*
 * Shows an article's tags as a row of chips and handles taps on them. Colours are resolved once
 * from the section id at construction. Binding inflates one chip per tag that has an autocover URL
 * and appends it to the chip group. recycleHolder empties the group so a reused holder starts with
 * no chips. A tapped tag is tracked, then either handed to the listener as an in-app link or
 * opened in a Chrome Custom Tab.
 */
package com.gi.elmundo.main.holders.noticias

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.gi.elmundo.main.datatypes.noticias.TagsItem
import com.gi.elmundo.main.utils.Utils
import com.google.android.material.chip.Chip
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder

class TagsViewHolder private constructor(itemView: View, val sectionId: String?): UEViewHolder(itemView) {
    private val mChipGroup: LinearLayout? = itemView.findViewById(R.id.tags__chip_group__related)
    /**
     * This background is a colour resource id, passed later to setChipBackgroundColorResource.
     */
    private val chipBgColor: Int = MenuConfiguration.getTagBackground(sectionId)
    private val isMetropoli: Boolean = MenuConfiguration.isMetropoli(sectionId)
    /**
     * The checks run in order, so a section matching several tests gets the first match: Viajes,
     * then LOC, YO, Metropoli, and otherwise the default.
     */
    private val chipTextColor: Int = if (MenuConfiguration.isViajes(sectionId)) {
        R.color.text_chip_viaje
    } else if (MenuConfiguration.isLOC(sectionId)) {
        R.color.text_chip_loc
    } else if (MenuConfiguration.isYO(sectionId)) {
        R.color.text_chip_yo
    } else if (MenuConfiguration.isMetropoli(sectionId)) {
        R.color.text_chip_metropoli
    } else {
        R.color.text_tag_detail
    }

    override fun hasToPreload(): Boolean = true

    override fun recycleHolder() {
        mChipGroup?.let {
            // Binding only appends chips, so without this step a reused holder would show the old
            // chips followed by the new ones.
            it.removeAllViews()
        }
    }

    companion object {
        @JvmStatic
        fun onCreateViewHolderTagsItem(viewGroup: ViewGroup, sectionId: String?): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.noticia_detail_tags_cell, viewGroup, false)
            return TagsViewHolder(view, sectionId)
        }
    }

    fun onBindViewHolderTagsItems(item: CMSCell, listener: TagsItem.OnTagsListener?) {
        (item as? TagsItem)?.let {
            for (tag in it.tagsItems) {
                // Tags with a null or empty autocoverUrl produce no chip.
                if (tag.autocoverUrl?.isNotEmpty() == true) {
                    val chip: Chip? = if (Utils.isYodonaSection(sectionId)) {
                            (View.inflate(context, R.layout.noticia_detail_tags_cell_item_yodona, null)) as Chip?
                        } else {
                            (View.inflate(context, R.layout.noticia_detail_tags_cell_item, null)) as Chip?
                        }

                    chip?.text = tag.nameTag
                    // In Metropoli sections, bg_tag_metropoli overrides the per-section
                    // background.
                    chip?.setChipBackgroundColorResource(if (isMetropoli) R.color.bg_tag_metropoli else chipBgColor)
                    chip?.setTextColor(ContextCompat.getColor(context, chipTextColor))
                    chip?.typeface = ResourcesCompat.getFont(context, R.font.roboto_condensed_regular)

                    chip?.setOnClickListener {
                        context?.let { context ->
                            StatsTracker.sendTagEvent(chip.context, tag.nameTag)
                            // The autocover URL is converted before checking whether the app can
                            // open it itself.
                            val urlTag = Utils.htmlToJsonPortadilla(context, tag.autocoverUrl)
                            // URLs the app can show go to the listener with the converted URL and
                            // an empty second argument. Anything else opens the raw autocoverUrl
                            // in a custom tab, and the cast requires the context to be an
                            // Activity.
                            if (Utils.isUrlFromElMundo(urlTag) || Utils.isCMSItemNoticiaSoportada(urlTag)) {
                                listener?.onTagsClickListener(chip, "", urlTag, tag.idTag, tag.nameTag)
                            } else {
                                Utils.openOnChromeCustomTab(context as Activity, tag.autocoverUrl)
                            }
                        }
                    }

                    val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Each chip gets an 8 dp end margin, which spaces the chips apart in the
                    // LinearLayout.
                    params.marginEnd = Utils.dpToPx(context, 8)
                    mChipGroup?.addView(chip, params)
                }
            }
        }
    }
}
