/*
 * Renders a fact-sheet cell as one row per subtitle/text pair inside the container supplied by the
 * parent holder. The factory stores the section id, and the section id picks each row's
 * background. On every bind the container is emptied and the row count is the larger of the two
 * lists. Each row is inflated from getItemLayout, filled with HTML that has clickable links, and
 * appended to the container. The inherited size modifier scales the text.
 */
package com.gi.elmundo.main.holders.noticias

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.gi.elmundo.main.R
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementFicha
import com.ue.projects.framework.uecoreeditorial.holders.noticias.FichaCellViewHolder
import com.ue.projects.framework.uecoreeditorial.utils.Utils
import kotlin.math.max

/**
 * sectionId is passed through the factory and is read on every bind to look up the row background.
 */
class FichaCMSItemViewHolder(itemView: View, val sectionId: String?) : FichaCellViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun onCreateViewHolderOtherCMSItem(viewGroup: ViewGroup, sectionId: String?): FichaCellViewHolder {
            val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.noticia_detail_ficha_cell, viewGroup, false)
            return FichaCMSItemViewHolder(itemView, sectionId)
        }
    }

    override fun onBindViewHolderFichaCell(element: CMSCell) {
        val elementFicha = element as ElementFicha

        // Subtitles and texts may have different lengths; missing entries are shown as empty
        var container : ViewGroup? = getmFichaContainer()

        // The holder is recycled, so earlier rows are removed first. Without this, each rebind
        // would append duplicate rows. A null container skips the whole bind.
        container?.let {
            it.removeAllViews()
            // A null list counts as empty, and otherwise the larger size is used. For example, 3
            // subtitles and 2 texts give 3 rows.
            val mostRestrictive: Int
            if (null == elementFicha.subtitles) {
                mostRestrictive = elementFicha.texts?.size?: 0
            } else if (null == elementFicha.texts) {
                mostRestrictive = elementFicha.subtitles?.size?: 0
            } else {
                mostRestrictive = max(elementFicha.subtitles?.size?: 0, elementFicha.texts?.size?: 0)
            }

            for (i in 0 until mostRestrictive) {
                var text: String?
                var subtitle: String?

                try {
                    // When the list is shorter than the row count, get throws. The catch turns
                    // that into "", so in the 3/2 example row index 2 gets an empty text.
                    subtitle = if(null == elementFicha.subtitles) "" else elementFicha.subtitles?.get(i)
                } catch (e: IndexOutOfBoundsException) {
                    subtitle = ""
                }

                try {
                    text = if(null == elementFicha.texts) "" else elementFicha.texts?.get(i)
                } catch (e: IndexOutOfBoundsException) {
                    text = ""
                }

                // The row is inflated without a parent and attached to the container at the end of
                // this block.
                val itemView: View? = LayoutInflater.from(it.context).inflate(itemLayout, null)
                itemView?.let {
                    val mFichaContainer: LinearLayout? = it.findViewById(R.id.noticia_detail_ficha_cell_item_container)
                    val mFichaItemTitleText: TextView? = it.findViewById(R.id.noticia_detail_ficha_cell_item_title_text)
                    val mFichaItemText: TextView? = it.findViewById(R.id.noticia_detail_ficha_cell_item_text)
                    // change background
                    val background = MenuConfiguration.getComponentBackground(sectionId).let { if(it == R.color.bg_components_default) R.drawable.bg_claves_desc else it }
                    mFichaContainer?.setBackgroundResource(background!!)

                    // An empty subtitle hides the title view of that row. LinkMovementMethod makes
                    // anchors inside the HTML respond to taps.
                    if (subtitle != null && subtitle.isNotEmpty()) {
                        mFichaItemTitleText?.visibility = View.VISIBLE
                        mFichaItemTitleText?.text = HtmlCompat.fromHtml(subtitle, 0)
                        mFichaItemTitleText?.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        mFichaItemTitleText?.visibility = View.GONE
                    }

                    // An empty text leaves the text view as the layout defines it. Size and
                    // content are applied only when there is text.
                    if (text != null && text.isNotEmpty()) {
                        mFichaItemText?.text = HtmlCompat.fromHtml(text, 0)
                        mFichaItemText?.movementMethod = LinkMovementMethod.getInstance()
                        mFichaItemText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, (getInitialItemTextFontSize() + Utils.spToPx(context, getTextSizeMod())).toFloat())
                    }
                    // The row is added to the same container that was emptied above, so rows
                    // appear in list order.
                    it.let { viewTemp -> getmFichaContainer().addView(viewTemp) }
                }
            }
        }

    }

    /**
     * This layout is read through itemLayout when each row is inflated during the bind.
     */
    override fun getItemLayout(): Int {
        return R.layout.noticia_detail_ficha_cell_item
    }

}
