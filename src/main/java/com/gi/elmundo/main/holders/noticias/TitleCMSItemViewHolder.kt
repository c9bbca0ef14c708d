/*
 * Creates title-cell holders from a standard layout or a Yodona layout, and binds a title cell
 * plus its parent CMS item into them. Binding parses the HTML title and shows or hides the section
 * strip. That strip is uppercased, or lowercased for Yodona sections, and coloured by item kind.
 * Because holders are recycled, the divider, antetitle, title typeface and section transformation
 * are reset to their construction-time state before any item-specific styling. NoticiaItem and
 * AlbumItem then get antetitle and channel fonts, and the WSJ marker depends on the item's tags.
 */
package com.gi.elmundo.main.holders.noticias

import android.graphics.Typeface
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.gi.elmundo.main.R
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.gi.elmundo.main.datatypes.noticias.DirectoNoticiaItem
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.uecmsparser.datatypes.AlbumItem
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem
import com.ue.projects.framework.uecoreeditorial.celltype.ElementTitulo
import com.ue.projects.framework.uecoreeditorial.holders.TituloViewHolder
import java.util.Locale

class TitleCMSItemViewHolder private constructor(itemView: View) : TituloViewHolder(itemView) {

    private val lbAnteTitle: TextView? = itemView.findViewById(R.id.antetitulo_tv)
    private val lbPointDivider: TextView? = itemView.findViewById(R.id.title_cell_detail_section_divider)
    private val mTitleContainer: View? = itemView.findViewById(R.id.noticia_title_container)
    private val viewSectionWsj: View? = itemView.findViewById(R.id.ue_cms_item_detail_section_wsj)
    /**
     * Captured once at construction so that each bind can restore the layout's typeface after a
     * channel item swapped in a custom font.
     */
    private val defaultTitleTypeface: Typeface? = mTitleText?.typeface
    /**
     * Setting isAllCaps for Yodona replaces the transformation method, so this saved value is what
     * restores capitalisation on the next bind.
     */
    private val defaultSectionTransformation: TransformationMethod? = mSectionText?.transformationMethod

    /**
     * Returns false, so any resize step gated on this check is skipped for title cells.
     */
    override fun hasToResizeTextSize(): Boolean = false

    companion object {

        @JvmStatic
        fun onCreateViewHolderTitle(viewGroup: ViewGroup): TituloViewHolder {
            val view: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.noticia_detail_title_cell, viewGroup, false)

            return TitleCMSItemViewHolder(view)
        }

        @JvmStatic
        fun onCreateViewHolderTitleYO(viewGroup: ViewGroup): TituloViewHolder {
            val view: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.noticia_detail_title_cell_yodona, viewGroup, false)

            return TitleCMSItemViewHolder(view)
        }
    }

    fun onBindViewHolderTitle(item: CMSCell, cmsItem: CMSItem) {
        // Callers must pass an ElementTitulo; any other cell makes this cast throw.
        val titulo = item as ElementTitulo
        mTitleText?.text = HtmlCompat.fromHtml(titulo.titulo, HtmlCompat.FROM_HTML_MODE_LEGACY)

        var color: Int
        if (!TextUtils.isEmpty(titulo.cintillo)) {
            mSectionText?.visibility = View.VISIBLE
            // Yodona sections show the strip in lowercase and all others in uppercase, using the
            // default locale.
            mSectionText?.text = HtmlCompat.fromHtml(if (!Utils.isYodonaSection(cmsItem.sectionId))
                titulo.cintillo.uppercase(Locale.getDefault())
            else
                titulo.cintillo.lowercase(Locale.getDefault()), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The special flag wins over the live-coverage type, so a special DirectoNoticiaItem
            // still gets text_section_special.
            color = if (cmsItem.isSpecial) R.color.text_section_special
            else {
                if (cmsItem is DirectoNoticiaItem)
                    R.color.narracion_directo_hora_txt
                else
                    R.color.text_section
            }
            mSectionText?.setTextColor(ContextCompat.getColor(context, color))
        } else {
            mSectionText?.visibility = View.GONE
        }

        // These resets come before the type checks so that state left by a previously bound item
        // never leaks into this one.
        lbPointDivider?.visibility = View.GONE
        lbAnteTitle?.visibility = View.GONE
        mTitleText?.typeface = defaultTitleTypeface
        mSectionText?.transformationMethod = defaultSectionTransformation

        if (cmsItem is NoticiaItem || cmsItem is AlbumItem) {
            val isChanel = MenuConfiguration.isChannel(cmsItem.sectionId)
            // The colour is replaced here but only applied inside the channel branch: non-YO
            // channels get the special colour, and YO channels get title_txt_yodona.
            color = R.color.text_section_special

            if (cmsItem is NoticiaItem) {
                // A null or empty antetitle hides the divider and the antetitle together, so the
                // divider never shows on its own.
                if (cmsItem.antetitulo.isNullOrEmpty()) {
                    lbPointDivider?.visibility = View.GONE
                    lbAnteTitle?.visibility = View.GONE
                } else {
                    lbPointDivider?.visibility = View.VISIBLE
                    lbAnteTitle?.visibility = View.VISIBLE
                    lbAnteTitle?.text = cmsItem.antetitulo ?: ""
                }
            }

            if (isChanel) {
                val font: Int
                if (MenuConfiguration.isYO(cmsItem.sectionId)) {
                    // Turning off all-caps keeps the lowercased Yodona strip from being
                    // re-capitalised by the view.
                    if (mSectionText.isVisible) {
                        mSectionText.isAllCaps = false
                    }
                    font = R.font.juana_semibold

                    color = R.color.title_txt_yodona
                } else {
                    font = R.font.valencia_bold
                }
                mTitleText?.typeface = ResourcesCompat.getFont(context, font)

                sectionText?.setTextColor(ContextCompat.getColor(context, color))
            }
        }

        // Only items tagged "wsj" show the WSJ section marker
        viewSectionWsj?.visibility = if (cmsItem.tags?.map { it.idTag }?.contains("wsj") == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
