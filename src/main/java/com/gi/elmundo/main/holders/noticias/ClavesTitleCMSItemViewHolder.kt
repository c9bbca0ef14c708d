/*
 * Binds a claves title cell. Title and subtitle are rendered as HTML, or hidden when blank,
 * through `updateDataLabel`. The cell background and the divider colour are looked up from
 * `sectionId`. The divider follows the title: visible with a title, `INVISIBLE` without one. The
 * labels and their starting text sizes are captured once at construction, so each resize starts
 * from the size in the layout.
 */
package com.gi.elmundo.main.holders.noticias

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementClavesTitle
import com.ue.projects.framework.uecoreeditorial.holders.noticias.ClavesTitleCellViewHolder
import com.ue.projects.framework.uecoreeditorial.utils.Utils

class ClavesTitleCMSItemViewHolder(itemView: View, val sectionId: String?) : ClavesTitleCellViewHolder(itemView) {
    private val viewDivider: View? = itemView.findViewById(R.id.noticia_detail_clave_cell_divider)

    private val mLabelTitle: TextView? = itemView.findViewById(R.id.noticia_detail_claves_cell_title)
    private val mLabelSubTitle: TextView? = itemView.findViewById(R.id.noticia_detail_claves_cell_subtitle)
    /**
     * Must stay below `mLabelTitle`, since property initializers run in declaration order; moved
     * above, it would read null and fall back to 0f. `textSize` is in pixels, which matches the
     * `COMPLEX_UNIT_PX` used when resizing.
     */
    private var initialTitleFontSize = mLabelTitle?.textSize ?: 0f
    private var initialSubtitleFontSize = mLabelSubTitle?.textSize ?: 0f

    override fun onBindViewHolder(item: CMSCell?) {
        item as ElementClavesTitle
        updateDataLabel(mLabelTitle, item.title, initialTitleFontSize)
        updateDataLabel(mLabelSubTitle, item.subtitle, initialSubtitleFontSize)

        //Modificamos fondo de tag por fondo de tag de sección
        var positionBackgroundDrawable = MenuConfiguration.getComponentBackground(sectionId)
        // As in the keys rows, a default component colour is replaced here by the claves title
        // drawable.
        if (positionBackgroundDrawable == R.color.bg_components_default) {
            positionBackgroundDrawable = R.drawable.bg_claves_title
        }
        itemView.setBackgroundResource(positionBackgroundDrawable)

        // When the section colour is `bg_tag_detail`, the divider uses `divider_narration`
        // instead.
        val positionColor = MenuConfiguration.getColorBySection(sectionId, null)
        viewDivider?.setBackgroundResource(
                if (positionColor == R.color.bg_tag_detail) R.color.divider_narration else positionColor
        )
    }

    private fun updateDataLabel(lb: TextView?, text: String?, initialSize: Float) {
        // Only plain spaces are stripped, so null, "" and "   " all hide the label.
        if (text?.replace(" ", "").isNullOrEmpty()) {
            lb?.let { it.visibility = View.GONE }
            // A reference comparison, so only the title label, never the subtitle, changes the
            // divider.
            if (lb == mLabelTitle) {
                // INVISIBLE keeps the divider's space, and a bind with a title sets it visible
                // again.
                viewDivider?.let { it.visibility = View.INVISIBLE }
            }
        } else {
            lb?.text = HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

            if (hasToResizeTextSize()) {
                lb?.let {
                    // With a null context the size is left unchanged. Otherwise the modifier is
                    // converted with `dpToPx` and added to the size captured at construction.
                    context?.let { ctx ->
                        it.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            initialSize + Utils.dpToPx(
                                ctx,
                                getTextSizeMod()
                            )
                        )
                    }
                }
            }
            lb?.let { it.visibility = View.VISIBLE }
            if (lb == mLabelTitle) {
                viewDivider?.let { it.visibility = View.VISIBLE }
            }
        }
    }

    companion object {
        @JvmStatic
        fun onCreateViewHolderClavesTitleCell(
            viewGroup: ViewGroup,
            sectionId: String?
        ): RecyclerView.ViewHolder {
            val layoutId = R.layout.noticia_detail_claves_title_cell
            // Inflates with the parent for layout params only, leaving attachment to
            // `RecyclerView`.
            val view = LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
            return ClavesTitleCMSItemViewHolder(view, sectionId)
        }
    }
}
