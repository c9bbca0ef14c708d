/*
 * Renders an article's subtitle block. For each subtitle entry of an ElementSubTitulos cell, it
 * inflates a row and fills the row's TextView with an optional bold cintillo prefix followed by
 * the HTML-parsed title. It then appends the row to the inherited mSubtitleContainer. The section
 * id given to the static factory picks Yodona-specific layouts and colours, both in the bind
 * method and in getHighlightColorResource, which supplies the text colour. Taps on rows that carry
 * a link are forwarded to the fragment's action listener.
 */
package com.gi.elmundo.main.holders.noticias

import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.gi.elmundo.main.R
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecoreeditorial.celltype.ElementSubTitulos
import com.ue.projects.framework.uecoreeditorial.holders.noticias.SubTitulosViewHolder
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment

class SubtitlesCMSItemViewHolder(itemView: View, private val strSection: String?): SubTitulosViewHolder(itemView) {
    companion object {
        @JvmStatic
        fun onCreateViewHolderSubTitle(viewGroup: ViewGroup, sectionId: String?): SubTitulosViewHolder {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.noticia_detail_subtitulo_cell, viewGroup, false)
                return SubtitlesCMSItemViewHolder(view, sectionId)
        }
    }

    /**
     * The cell is cast to ElementSubTitulos without a check, so any other CMSCell type throws
     * ClassCastException. Nothing is added when the container or the subtitle list is null.
     */
    override fun onBindViewHolderSubTitle(position: Int, item: CMSCell, listener: UECMSItemDetailFragment.OnCMSHolderActionListener?) {
        (item as ElementSubTitulos).let {
            mSubtitleContainer?.let { container ->
                it.subtitulos?.let {
                    for (subtituloItem in it) {
                        var subTitleContainer: View? = null
                        // Ojo, el layout del subtitulo cambia dependiendo de si es cualquier seccion o Yo
                        if (Utils.isYodonaSection(strSection)) {
                            // The row is inflated without a parent and is only attached later by
                            // container.addView.
                            subTitleContainer = LayoutInflater.from(container.context).inflate(R.layout.noticia_detail_subtitulo_cell_item_yodona, null)
                        } else {
                            subTitleContainer = LayoutInflater.from(container.context).inflate(R.layout.noticia_detail_subtitulo_cell_item, null)
                        }
                        val subtitleTextView = subTitleContainer?.findViewById<TextView>(R.id.ue_cms_item_detail_subtitle)
                        // LinkMovementMethod lets the links inside the HTML title respond to taps.
                        subtitleTextView?.movementMethod = LinkMovementMethod.getInstance()

                        var appendSubtitle = false
                        val cintillo = subtituloItem.cintillo
                        // The prefix is built only for a non-null, non-empty cintillo, and
                        // appendSubtitle records that the title has already been appended after
                        // it.
                        cintillo?.takeIf { !TextUtils.isEmpty(subtituloItem.cintillo) }?.let {
                            val cintilloSpannable = SpannableString(cintillo?.let{
                                // The prefix always ends in a full stop and a space. For example,
                                // "Exclusiva" becomes "Exclusiva. " and "En directo." becomes "En
                                // directo. ".
                                if (!cintillo.endsWith(".")) "$cintillo. " else "$cintillo " }?:"$cintillo ")
                            appendSubtitle = true
                            if (Utils.isYodonaSection(strSection)) {
                                cintilloSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.cintillo_text_yo)), 0, cintilloSpannable.length, 0)
                            } else {
                                cintilloSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.ue_negro)), 0, cintilloSpannable.length, 0)
                            }
                            // The colour and bold spans cover the whole prefix. A span colour
                            // takes precedence over the TextView colour set further down, so the
                            // cintillo keeps its own colour.
                            cintilloSpannable.setSpan(StyleSpan(Typeface.BOLD), 0, cintilloSpannable.length, 0)
                            subtitleTextView?.text = cintilloSpannable // el cintillo queda por delante del subtitulo
                            subtitleTextView?.append(
                                    HtmlCompat.fromHtml(subtituloItem.title?:"", HtmlCompat.FROM_HTML_MODE_LEGACY))
                        }

                        if (!appendSubtitle) {
                            // Without a cintillo, the text is just the title, and a null title
                            // gives empty text.
                            subtitleTextView?.text = HtmlCompat.fromHtml(subtituloItem.title?:"", HtmlCompat.FROM_HTML_MODE_LEGACY)
                        }

                        if (hasToResizeTextSize() && !Utils.isYodonaSection(strSection) && subtitleTextView != null) {
                            // The size is the base subtitle size plus the shared size modifier
                            // converted from sp to pixels. Yodona rows keep the size from their
                            // own layout.
                            val newTextSize =  SubTitulosViewHolder.initialSubtituloTextFontSize + com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(subtitleTextView.context, SubTitulosViewHolder.getTextSizeMod()).toFloat()
                            subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize)
                        }

                        container.addView(subTitleContainer)
                        // This state-list colour applies to every part of the text without a
                        // colour span, which means the title but not the cintillo.
                        subtitleTextView?.setTextColor(ContextCompat.getColorStateList(context, getHighlightColorResource()))
                        // asignamos el listener de links al subtitulo

                        if (!TextUtils.isEmpty(subtituloItem.link)) {
                            subtitleTextView?.setOnClickListener { listener?.onSubtituloClick(subtituloItem.link) }
                        } else {
                            // The listener is cleared explicitly so a row without a link does not
                            // react to taps.
                            subtitleTextView?.setOnClickListener(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Yodona sections use a fixed colour, and every other section takes its link colour from
     * MenuConfiguration.
     */
    override fun getHighlightColorResource(): Int {
        return  if (Utils.isYodonaSection(strSection)) {
            R.color.subtitulo_text_yo
        } else {
            MenuConfiguration.getColorLinkBySection(strSection)
        }
    }
}
