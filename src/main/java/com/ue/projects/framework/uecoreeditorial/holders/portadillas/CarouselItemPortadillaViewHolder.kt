/*
 * Binds news and album CMS items into a carousel card, building on the binding inherited from
 * NoticiaViewHolder. onCreate chooses one of two layouts from the assigned block name. onBind
 * first runs the base binding, then sets the icon, background, section label, title style,
 * relative publish time, video duration and click handling. The block name also picks the
 * background in onBind, so the layout and the background both follow the same assignedBlock value.
 */
package com.ue.projects.framework.uecoreeditorial.holders.portadillas

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat

import com.ue.projects.framework.uecmsparser.datatypes.AlbumItem
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo
import com.ue.projects.framework.uecoreeditorial.R
import com.ue.projects.framework.uecoreeditorial.interfaces.OnUEBlockItemClickListener
import com.ue.projects.framework.uecoreeditorial.utils.DateUtils
import com.ue.projects.framework.uecoreeditorial.utils.Utils

import java.util.Locale

/**
 * Portadilla item view holder: Carousel item
 */
open class CarouselItemPortadillaViewHolder(itemView: View, viewType: Int, val assignedBlock: String?) : NoticiaViewHolder(itemView) {

    private var mViewType: Int = 0

    // graphic resources
    private val container: RelativeLayout? = itemView.findViewById(com.ue.projects.framework.uecoreeditorial.R.id.portadilla_container)

    /**
     * Optional views: a layout without one of these ids gives null, and every use below goes
     * through a safe call.
     */
    private val lbLive: TextView? = itemView.findViewById(com.ue.projects.framework.uecoreeditorial.R.id.portadilla_item_live)
    val lbTime: TextView? = itemView.findViewById(com.ue.projects.framework.uecoreeditorial.R.id.portadilla_item_time)
    val lbDuration: TextView? = itemView.findViewById(com.ue.projects.framework.uecoreeditorial.R.id.portadilla_item_duration)

    init {
        mViewType = viewType
    }

    override fun onBind(position: Int, item: CMSItem?, mListener: OnUEBlockItemClickListener?) {

        // Without a context no colour, font or drawable can be resolved, so binding stops before
        // anything is changed.
        val context = context ?: return

        // Only NoticiaItem and AlbumItem are bound; for any other item, or null, the views are not
        // updated at all.
        if (item == null || (item !is NoticiaItem && item !is AlbumItem)) return

        // The base bind gets no listener, so the only click handler is the one set at the end of
        // this method.
        super.onBind(position, item, null, null)
        lbLive?.visibility = if (item is NoticiaItem && NoticiaViewHolder.SPC_LIVE == item.viewClass) View.VISIBLE else View.GONE
        // Hidden first, so the icon shows only when the thumbnail branch below makes it visible.
        imageIcon?.visibility = View.GONE

        // set image icon depending on the thumbnail type
        val multi = item.thumbnail
        when {
            multi is MultimediaImage -> {
                // set image icon depending on has_icon field
                if (asignResourceFromHasIcon(imageIcon, multi.hasIcon)) imageIcon?.visibility = View.VISIBLE
            }
            multi is MultimediaVideo -> {
                imageIcon?.visibility = View.VISIBLE
                imageIcon?.setImageDrawable(ContextCompat.getDrawable(context, com.ue.projects.framework.uecoreeditorial.R.drawable.ic_round_play))
            }
        }

        // set background, colours and font by item type
        val selector: Int
        val titleFont: Int
        val sectionColor: Int
        val titleColor: Int

        // The item type picks the selector, colours and font together. For example,
        // "directoeditorial" gets the live selector, the live section and title colours and the
        // default font, while an unknown type falls to the else branch.
        when (item.type) {
            "opinion" -> {
                selector = com.ue.projects.framework.uecoreeditorial.R.drawable.list_selector_opinion
                sectionColor = com.ue.projects.framework.uecoreeditorial.R.color.carousel_section
                titleColor = com.ue.projects.framework.uecoreeditorial.R.color.carousel_title
                titleFont = com.ue.projects.framework.uecoreeditorial.R.font.title_opinion_font
            }
            "directo", "directoeditorial" -> {
                selector = com.ue.projects.framework.uecoreeditorial.R.drawable.list_selector_live
                sectionColor = com.ue.projects.framework.uecoreeditorial.R.color.carousel_section_live
                titleColor = com.ue.projects.framework.uecoreeditorial.R.color.carousel_title_live
                titleFont = com.ue.projects.framework.uecoreeditorial.R.font.title_default_font
            }
            else -> {
                selector = com.ue.projects.framework.uecoreeditorial.R.drawable.list_selector_new
                sectionColor = com.ue.projects.framework.uecoreeditorial.R.color.carousel_section
                titleColor = com.ue.projects.framework.uecoreeditorial.R.color.carousel_title
                titleFont = com.ue.projects.framework.uecoreeditorial.R.font.title_default_font
            }
        }

        // The fixed block uses the generic selector, matching the fixed layout inflated in
        // onCreate; other blocks use the selector chosen by type.
        if (assignedBlock == "flex_horizontal_fixed") {
            container?.setBackgroundResource(com.ue.projects.framework.uecoreeditorial.R.drawable.ue_list_selector)
        } else {
            container?.setBackgroundResource(selector)
        }

        if (section != null) {
            // A non-empty cintillo wins over sectionName. For example, cintillo "" and sectionName
            // "Madrid" gives "MADRID". If both are null the result is "", and the label is hidden.
            val sectionName = (if (item.cintillo.isNullOrEmpty()) item.sectionName ?: ""
            else item.cintillo)?.uppercase(Locale.getDefault())

            if (!sectionName.isNullOrEmpty()) {
                section?.setTextColor(ContextCompat.getColor(context, sectionColor))
                section.text = HtmlCompat.fromHtml(sectionName, HtmlCompat.FROM_HTML_MODE_LEGACY)
                section.visibility = View.VISIBLE
            } else
                section.visibility = View.GONE
        }

        title?.setTextColor(ContextCompat.getColor(context, titleColor))
        title?.text = HtmlCompat.fromHtml(item.titulo ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        // If the font resource is missing, the exception is logged and binding carries on with the
        // title's current typeface.
        try {
            title?.typeface = ResourcesCompat.getFont(context, titleFont)
        } catch (nfe: Resources.NotFoundException) {
            nfe.printStackTrace()
        }

        // time publish
        lbTime?.text = DateUtils.formatRelativeDate(context, item.publishedAt)
        // Set visible on every bind, because a recycled view may reach here from any earlier
        // state.
        lbTime?.visibility = View.VISIBLE

        // duration
        if (item.thumbnail is MultimediaVideo) {
            val video = item.thumbnail as MultimediaVideo
            val len = DateUtils.formatRelativeTime(context, video.duration).length

            // An empty formatted duration hides the label instead of showing a blank one.
            if (len == 0) {
                lbDuration?.visibility = View.GONE
            } else {
                lbDuration?.text = DateUtils.formatRelativeTime(context, video.duration)
                lbDuration?.visibility = View.VISIBLE
            }
        } else {
            lbDuration?.visibility = View.GONE
        }

        // The listener is replaced on every bind, so a recycled view always reports the item it
        // was bound to last.
        itemView.setOnClickListener { view ->
            Utils.preventMultiClick(view)
            mListener?.onUEBlockItemClick(item)
        }
    }


    /**
     * Gives the same round play drawable that onBind sets for video thumbnails.
     */
    override fun getPlayIconResource(): Int {
        return com.ue.projects.framework.uecoreeditorial.R.drawable.ic_round_play
    }

    companion object {
        @JvmStatic
        fun onCreate(viewGroup: ViewGroup, viewType: Int, assignedBlock: String?): NoticiaViewHolder {
            // Inflated with attachToRoot false, so the parent is used only for layout params and
            // the caller attaches the view.
            return CarouselItemPortadillaViewHolder(LayoutInflater.from(viewGroup.context).inflate(
                    if (assignedBlock == "flex_horizontal_fixed") R.layout.portadilla_carousel_item_fix else com.ue.projects.framework.uecoreeditorial.R.layout.portadilla_carousel_item, viewGroup, false), viewType, assignedBlock)
        }
    }

}
