/*
 * Builds the title text for a list item. loadTitle puts a coloured lead-in before the headline,
 * taken from the item's cintillo, then its antetitulo for a NoticiaItem, then its section name.
 * getSectionTextColor supplies the colour resource for that lead-in, and blog posts also get their
 * own font.
 */
package com.gi.elmundo.main.utils

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.gi.elmundo.main.R
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem

class NoticiaUtils {

    companion object {

        /**
         * Returns a colour resource id, not a resolved colour. The video colour applies only in
         * light theme and only for that one assignedBlock value; every other case gets
         * primary_color_brand_2.
         */
        fun getSectionTextColor(context: Context, item: CMSItem?): Int {
            return if (!Utils.isDarkTheme(context) && null != item && null != item.assignedBlock && item.assignedBlock == "flex_entertaiment_videos") {
                R.color.video_section_cintillo
            } else {
                R.color.primary_color_brand_2
            }
        }

        fun loadTitle(
            context: Context,
            item: CMSItem,
            sectionTextColor: Int,
            signatureIsEmpty: Boolean,
            imgSignature: ImageView? = null,
            title: TextView? = null,
            isHeader: Boolean = false
        ) {
            var cintillo = item.cintillo
            if (TextUtils.isEmpty(cintillo)) {
                cintillo = if (item is NoticiaItem) {
                    item.antetitulo
                } else {
                    ""
                }
                if (TextUtils.isEmpty(cintillo)) {
                    cintillo = item.sectionName
                }
            }
            // The lead-in always ends with a space, and gets a full stop first if it lacks one:
            // "Politica" becomes "Politica. " and "Ed." becomes "Ed. ".
            if (!TextUtils.isEmpty(cintillo)) {
                if (cintillo?.endsWith(".") == false) {
                    cintillo = "$cintillo. "
                } else {
                    cintillo = "$cintillo "
                }
                // The span covers only the lead-in, so the title appended after it keeps the
                // view's default colour.
                val cintilloSpan = SpannableString(cintillo)
                cintilloSpan.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            sectionTextColor
                        )
                    ), 0, cintilloSpan.length, 0
                )
                title?.text = cintilloSpan
                val titulo = item.titulo
                if (titulo != null) {
                    title?.append(HtmlCompat.fromHtml(titulo, HtmlCompat.FROM_HTML_MODE_LEGACY))
                }
            } else {
                // With no lead-in at all, the title still starts with a space, and a null titulo
                // leaves just that space.
                title?.text = HtmlCompat.fromHtml(
                    " " + (item.titulo ?: ""),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
            // For blog posts, isOmitirCursiva picks the upright semi-bold font; otherwise they get
            // the italic one.
            if (item.type != null && item.type == "blogpost" && title != null) {
                title.typeface = ResourcesCompat.getFont(
                    context,
                    if (item.isOmitirCursiva) R.font.mundo_semi_bold else R.font.mundo_semi_bold_italic
                )
            }
        }
    }

}
