/*
 * Binds the bylines block of an article: one row per signature, followed by a date/hour line and a
 * sign-wall overlay. The factory records the section id in companion state and picks the Yodona or
 * standard layout. The bind reads that same state for each row's layout, link colour, and for
 * whether resizing and backgrounds apply. Each row shows the name in upper case, a Twitter anchor
 * and the location, and becomes clickable when the signature has a link. The container is hidden
 * when no rows were added.
 */
package com.gi.elmundo.main.holders.noticias

import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.gi.elmundo.main.utils.removeLinksUnderline
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecoreeditorial.celltype.ElementFirmas
import com.ue.projects.framework.uecoreeditorial.holders.FirmasViewHolder
import java.util.Locale

class FirmasCMSItemViewHolder (itemView: View) : FirmasViewHolder(itemView) {

    companion object {
        /**
         * Joins date and hour, as in "Lunes 3 - 10:00".
         */
        private const val DIVIDER = " - "
        /**
         * This field is held in the companion, so every instance shares it. Each factory call
         * overwrites it, and binds read the latest value.
         */
        private var mSection: String? = null

        @JvmStatic
        fun onCreateViewHolderFirmas(viewGroup: ViewGroup, sectionId: String?): RecyclerView.ViewHolder {
            mSection = sectionId
            if(Utils.isYodonaSection(mSection)) {
                val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.noticia_detail_firmas_cell_yodona, viewGroup, false)
                return FirmasCMSItemViewHolder(itemView)
            }else {
                val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.noticia_detail_firmas_cell, viewGroup, false)
                return FirmasCMSItemViewHolder(itemView)
            }
        }
    }

    /**
     * This view is shown or hidden only through isSignWallLocked at the end of the bind.
     */
    private var signWallLay: View? = itemView.findViewById(R.id.ue_cms_item_detail_firmas_signwall_lay)

    fun onBindViewHolderFirmas(element: CMSCell, date: String, hour: String, isPremium: Boolean, isSignWallLocked: Boolean) {
        val elementFirmas = element as ElementFirmas

        val fecha: String
        // The first character is upper-cased and the rest lower-cased, so "MARTES 3" becomes
        // "Martes 3". An empty date is passed through unchanged, which avoids substring failing on
        // "".
        if(date.isEmpty()) {
            fecha = ""
        } else {
            fecha = date.substring(0, 1).uppercase(Locale.ROOT) + date.substring(1).lowercase(Locale.ROOT)
        }

        // When the container is null, the signature rows and the date line are skipped. The
        // visibility checks after this block still run.
        mSignaturesContainer?.let {
            // Rows from a previous bind are cleared before the new ones are added.
            it.removeAllViews()
            elementFirmas.firmas?.forEach { firmaItem ->
                val itemView: View? = LayoutInflater.from(it.context).inflate(if(Utils.isYodonaSection(mSection)) R.layout.noticia_cell_firmas_item_yodona else R.layout.noticia_cell_firmas_item, null)

                val author: TextView? = itemView?.findViewById(R.id.ue_cms_item_detail_author)

                val name = firmaItem?.name?: ""
                // The row reads as a bold upper-case name, three spaces, the Twitter anchor, three
                // spaces and the location. For example, "ana" with handle "/ana" and no location
                // gives "<b>ANA</b>   <a …>@ana</a>   ".
                val mName = "<b>" + name.uppercase(Locale.ROOT)  + "</b>" + "   " + generaTwitterLink(firmaItem?.twitter) + "   " + (firmaItem?.location?: "")

                author?.setText(HtmlCompat.fromHtml(mName, 0))

                author?.let {
                    it.removeLinksUnderline()
                }

                val link = firmaItem?.link
                // A signature without a link is black and has no click listener. Each row is
                // freshly inflated, so no listener carries over from an earlier bind.
                if (link.isNullOrEmpty()) {
                    author?.setTextColor(ContextCompat.getColor(context, R.color.elmundo_black))
                } else {
                    val permaLink = firmaItem?.link
                    // Reached only when the author link is non-empty.
                    author?.setOnClickListener { Utils.onUrlClicked(author, permaLink!!) }
                    if(Utils.isYodonaSection(mSection))
                        author?.setTextColor(ContextCompat.getColor(context, R.color.yodonalink))
                    else
                        author?.setTextColor(ContextCompat.getColor(context, R.color.elmundo_black))
                }
                // Text resizing and the signature background apply only outside Yodona. The
                // background is set on each pass of the loop, always with the same section value.
                if(!Utils.isYodonaSection(mSection)) {
                    if (hasToResizeTextSize() && null != author)
                        author.setTextSize(TypedValue.COMPLEX_UNIT_PX, (initialAuthorTextFontSize + com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(author.context, getTextSizeMod())).toFloat())
                    val background = MenuConfiguration.getFirmaBackground(mSection)
                    mSignaturesContainer?.setBackgroundResource(background!!)
                    mDateText?.setBackgroundResource(background!!)
                }
                it.addView(itemView)

            }

            // The date line is hidden only when both date and hour are empty. Otherwise the helper
            // below joins them.
            if (fecha.isEmpty() && hour.isEmpty()) {
                mDateText?.visibility = View.GONE
            } else {
                mDateText?.visibility = View.VISIBLE
                mDateText?.text = getSpannableStringBuilder(fecha, hour,)
                if (hasToResizeTextSize()) {
                    mDateText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, (initialAuthorTextFontSize + com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(context, getTextSizeMod())).toFloat())
                }
            }
        }

        //Si el contenedor de firmas tiene 0 tampoco las muestro
        if( (mSignaturesContainer?.childCount ?: 0) == 0) {
            mSignaturesContainer?.visibility = View.GONE
        } else {
            mSignaturesContainer?.visibility = View.VISIBLE
        }
        // The overlay is shown only when the caller reports that the sign wall is locked.
        signWallLay?.let { it.visibility = if(isSignWallLocked) View.VISIBLE else View.GONE  }

    }

    private fun generaTwitterLink(twitter: String?) : String {
        var res = ""
        if (twitter != null && twitter.length > 0) {
            var text = twitter.substring(twitter.lastIndexOf("/")+1)
            //Por si hay usuarios insertados sin @
            var first = ""
            if(text.length > 0) {
                first = text.first().toString()

                if(first != "@") text = "@$text"
            }
            res = "<a href=\"" + twitter + "\">"+text+"</a>"
        }
        return res
    }

    /**
     * Both parts present gives first + DIVIDER + second. Only one part present gives that part.
     * Neither part gives "".
     */
    private fun getSpannableStringBuilder(firstText: String?, secondText: String?) : SpannableStringBuilder {
        val text: String
        if (!firstText.isNullOrEmpty())
            text = firstText + (when {
                !secondText.isNullOrEmpty() -> {
                    DIVIDER + secondText
                } else -> {
                    ""
                }
            })
        else text = secondText ?: ""
        return SpannableStringBuilder(text)
    }
}
