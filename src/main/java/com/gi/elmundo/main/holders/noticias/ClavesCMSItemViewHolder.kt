/*
 * Renders a claves cell as one inflated row per index inside the inherited `mClavesContainer`. The
 * row count is the longer of the subtitles and texts lists. Each row gets a running number, the
 * cell title, its own subtitle and text, and a background chosen from `sectionId`. Labels are
 * resized from their inherited initial sizes when `hasToResizeTextSize()` is true. The companion
 * factory inflates the outer cell and hands `sectionId` to the holder for the background lookup.
 */
package com.gi.elmundo.main.holders.noticias

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementClaves
import com.ue.projects.framework.uecoreeditorial.holders.noticias.ClavesCellViewHolder
import com.ue.projects.framework.uecoreeditorial.utils.Utils

class ClavesCMSItemViewHolder(itemView: View, val sectionId: String?) : ClavesCellViewHolder(itemView) {

    override fun onBindViewHolderClavesCell(position: Int, item: CMSCell?, number: Int) {
        item as ElementClaves?
        mClavesContainer?.let { container ->
            val size = item?.let {
                it.subtitles?.let { subs ->
                    it.texts?.let { texts ->
                        if (subs.size > texts.size) subs.size else texts.size
                    } ?: subs.size
                } ?: kotlin.run { it.texts?.size ?: 0 }
            } ?: 0

            for (i in 0 until size) {
                val claveDetail = item

                // The title comes from the cell, not from index i, so every row shows the same
                // title or hides it.
                var title = if (claveDetail?.title == null) "" else claveDetail.title
                // An index past the end of a shorter list falls back to "". In the 3-and-2
                // example, the third row therefore hides its text label.
                val subtitle = if (claveDetail?.subtitles?.size ?: 0 > i) claveDetail?.subtitles?.get(i) else ""
                val text = if (claveDetail?.texts?.size ?: 0 > i) claveDetail?.texts?.get(i) else ""
                val itemView =
                    LayoutInflater.from(container.context).inflate(itemLayout, null)
                val noticia_detail_claves_cell_item_container = itemView?.findViewById<View>(R.id.noticia_detail_claves_cell_item_container)
                val noticia_detail_claves_cell_item_number = itemView?.findViewById<TextView>(R.id.noticia_detail_claves_cell_item_number)
                val noticia_detail_claves_cell_title_text = itemView?.findViewById<TextView>(R.id.noticia_detail_claves_cell_title_text)
                val subtitleLabel = itemView?.findViewById<TextView>(R.id.noticia_detail_claves_cell_item_title_text)
                val textLabel = itemView?.findViewById<TextView>(R.id.noticia_detail_claves_cell_item_text)

                //Modificamos el fondo por el correspondiente a la sección
                var positionBackgroundDrawable = MenuConfiguration.getComponentBackground(sectionId)
                // A section that only maps to the default component colour gets the claves
                // description drawable instead.
                if (positionBackgroundDrawable == R.color.bg_components_default) {
                    positionBackgroundDrawable = R.drawable.bg_claves_desc
                }
                noticia_detail_claves_cell_item_container?.setBackgroundResource(positionBackgroundDrawable)

                // `number` is the starting value, so with `number` 1 the rows read 1, 2, 3.
                noticia_detail_claves_cell_item_number?.text = (number + i).toString()
                // The new size is `initialItemNumberFontSize` plus `getTextSizeMod()` sp converted
                // to pixels, not the label's current size plus the modifier.
                if (hasToResizeTextSize()) {
                    noticia_detail_claves_cell_item_number?.let {
                        it.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            initialItemNumberFontSize + Utils.spToPx(
                                context,
                                getTextSizeMod()
                            )
                        )
                    }
                }

                // This tests `claveDetail?.title` rather than `title`. The result is the same,
                // because `title` is "" exactly when the cell title is null.
                if (!TextUtils.isEmpty(claveDetail?.title)) {
                    noticia_detail_claves_cell_title_text?.let {
                        it.visibility = View.VISIBLE
                    }
                    noticia_detail_claves_cell_title_text?.text = title
                } else {
                    noticia_detail_claves_cell_title_text?.let {
                        it.visibility = View.GONE
                    }
                }

                // An empty subtitle hides its label, so the row shows only the number, title and
                // text.
                if (!TextUtils.isEmpty(subtitle)) {
                    Utils.customSetText(context, subtitle, subtitleLabel)

                    if (hasToResizeTextSize()) {
                        subtitleLabel?.let {
                            it.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                initialItemTitleTextFontSize + Utils.spToPx(
                                    context,
                                    getTextSizeMod()
                                )
                            )
                        }
                    }
                    subtitleLabel?.let { it.visibility = View.VISIBLE }
                } else {
                    subtitleLabel?.let { it.visibility = View.GONE }
                }

                if (!TextUtils.isEmpty(text)) {
                    Utils.customSetText(context, text, textLabel)

                    if (hasToResizeTextSize()) {
                        textLabel?.let {
                            it.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                initialItemTextFontSize + Utils.spToPx(
                                    context,
                                    getTextSizeMod()
                                )
                            )
                        }
                    }
                    textLabel?.let { it.visibility = View.VISIBLE }
                } else {
                    textLabel?.let { it.visibility = View.GONE }
                }

                // Rows are appended to whatever the container already holds; nothing in this
                // method clears it first.
                itemView?.let { container.addView(it) }
            }
        }
    }

    /**
     * This is the row layout that the bind loop inflates through `itemLayout`.
     */
    override fun getItemLayout(): Int {
        return R.layout.noticia_detail_claves_cell_item
    }

    companion object {
        @JvmStatic
        fun onCreateViewHolderClavesCell(
            viewGroup: ViewGroup,
            sectionId: String?
        ): RecyclerView.ViewHolder {
            val layoutId = R.layout.noticia_detail_claves_cell
            // `attachToRoot` is false, so the parent only supplies layout params and
            // `RecyclerView` attaches the view itself.
            val view = LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
            val viewHolder = ClavesCMSItemViewHolder(view, sectionId)

            return viewHolder
        }
    }
}
