/*
 * Binds a CMS news item into a channel-section list row, giving the title a section-specific font,
 * accent color and inline cintillo prefix, and showing or hiding the author signature, rating bar,
 * divider color and logo. The companion's onCreate picks one of four layouts by header/Yodona and
 * builds the holder. Init looks up the optional views and records the text container's starting
 * margins so FLEX_ROW_REPORT rows can restore them after zeroing. The favourite-aware onBind sets
 * the bookmark icon and stores the listener, then hands off to the five-argument onBind, which
 * first runs the superclass bind.
 */
package com.gi.elmundo.main.holders.portadillas

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.gi.elmundo.main.R
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.gi.elmundo.main.fragments.PortadillaListFragment
import com.gi.elmundo.main.interfaces.OnFavInteractionListener
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.views.CanalesViewType
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.datatypes.noticia.RatingCell
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener
import kotlin.jvm.JvmStatic

/**
 * View fields are nullable and each use checks for null, so a layout without a given view just
 * skips that part of the binding.
 */
class NoticiaCanalesItemViewHolder(
    itemView: View,
    private val mSection: String,
    private val mViewType: Int
) : NoticiaItemViewHolder(itemView, mViewType) {
    /**
     * Captured on the first bind, before any background is replaced, so later binds can put the
     * container's original background back.
     */
    private var defaultBgRes: Drawable? = null
    private var favListener: OnFavInteractionListener? = null
    private var author: TextView?
    private val container: LinearLayout?
    private val vDivider: View?
    private val ratingBar: RatingBar?
    private val cintillo: TextView?

    //yodona
    private val textContainer: ConstraintLayout?
    private var defaultTextTopMargin = 0
    /**
     * Both margins are read once in init from the inflated layout.
     */
    private var defaultTextStartMargin = 0
    private val imageYodonaLogo: ImageView?
    override fun onBind(
        context: Context,
        position: Int,
        item: CMSItem,
        mListener: UECMSListInteractionListener?,
        isLast: Boolean,
        isFav: Boolean,
        favListener: OnFavInteractionListener?
    ) {
        // The bookmark icon is always made visible here, showing the on or off drawable to match
        // isFav.
        favIcon?.visibility = View.VISIBLE
        favIcon?.setImageDrawable(ContextCompat.getDrawable(getContext(), if (isFav) R.drawable.ic_bookmark_on else R.drawable.ic_bookmark_off))
        this.favListener = favListener
        // Delegates to the shared bind, so favourite handling adds nothing beyond the icon and the
        // stored listener.
        onBind(context, position, item, mListener, isLast)
    }

    override fun onBind(
        context: Context,
        position: Int,
        item: CMSItem,
        mListener: UECMSListInteractionListener?,
        isLast: Boolean
    ) {
        super.onBind(context, position, item, mListener, isLast)
        // Metropoli color and Alfa Slab font are the defaults when no section check matches; the
        // checks run in order and the first match wins.
        var color = R.color.channel_metropoli
        var font = R.font.alfa_slab_one_regular
        if (MenuConfiguration.isLOC(mSection)) {
            font = R.font.valencia_bold
            color = R.color.channel_loc
        } else if (MenuConfiguration.isYO(mSection)) {
            font = R.font.juana_semibold
            color = R.color.noticia_linea_yodona
        } else if (MenuConfiguration.isViajes(mSection)) {
            font = R.font.valencia_medium
            color = R.color.channel_viaje
        } else if (MenuConfiguration.isEconomy(mSection)) {
            font = R.font.mundo_semi_bold
            color = R.color.channel_economy
        }

        if (defaultBgRes == null) defaultBgRes = container?.getBackground()

        title?.typeface = ResourcesCompat.getFont(context, font)
        // Only economy sections in a light theme get the replaced background, built from
        // getColorBySection with elmundo_list_selector passed as the second argument; every other
        // case restores the captured default.
        if (MenuConfiguration.isEconomy(mSection) && !Utils.isDarkTheme(context)) {
            if (container != null) container.setBackgroundResource(MenuConfiguration.getColorBySection(mSection, R.drawable.elmundo_list_selector))
        } else if (defaultBgRes != null) {
            if (container != null) container.setBackground(defaultBgRes)
        }
        // Yodona items show the cintillo in its own view, lowercased with only the first character
        // uppercased, e.g. "MODA Y BELLEZA" becomes "Moda y belleza"; a null cintillo leaves null
        // text, and the title is set only when that view exists.
        if (Utils.isYodonaSection(item.sectionId)) {
            if (cintillo != null) {
                val text =
                    item.cintillo?.lowercase()?.replaceFirstChar { it.uppercase() }
                cintillo.text = text
                title.text = item.titulo
            }
        } else {
            // Other items prefix the cintillo to the title, falling back to the section name when
            // it is empty; null becomes "", and an empty result leaves the title as the superclass
            // bound it.
            var cintillo =
                if (TextUtils.isEmpty(item.cintillo)) item.sectionName else item.cintillo
            if (cintillo == null) cintillo = ""
            if (!TextUtils.isEmpty(cintillo)) {
                // A period is added unless the text already ends in "." or ":", so "Madrid"
                // becomes "Madrid." while "Opinión:" stays as is.
                val secAux = if (cintillo!!.endsWith(".") || cintillo.endsWith(":")) "" else "."
                // Masking with 0xffffff drops the alpha byte so %06x prints exactly six hex
                // digits, e.g. 0xFF1A2B3C gives "1a2b3c" and the prefix <font
                // color="#1a2b3c">Madrid.</font>, which is then joined to the title with a space
                // and rendered as legacy-mode HTML.
                val secFinal: String =
                    String.format(STR_FORMAT_SECTION, ContextCompat.getColor(context, color) and 0xffffff, cintillo + secAux)
                title?.text = HtmlCompat.fromHtml(
                    String.format("%s %s", secFinal, item.titulo),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }

        val author = this.author
        if (author != null) {
            // Only the first signature is used: the name is uppercased and the location follows
            // DIVIDER_AUTHOR when a name exists, e.g. name "x" and location "Y" give "X | Y",
            // while an empty name gives just "Y"; the view is hidden when there are no signatures
            // or the result is empty.
            if (item.firmas != null && !item.firmas!!.isEmpty()) {
                val name = item.firmas?.first()?.name?.uppercase() ?: ""
                val location = item.firmas?.first()?.location ?: ""
                val signature =
                    name + (if (!TextUtils.isEmpty(location)) (if (TextUtils.isEmpty(name)) location else (DIVIDER_AUTHOR + location)) else "")
                if (!TextUtils.isEmpty(signature)) {
                    author.visibility = View.VISIBLE
                    author.setText(HtmlCompat.fromHtml(signature, HtmlCompat.FROM_HTML_MODE_LEGACY))
                }else {
                    author.visibility = View.GONE
                }
            }else {
                author.visibility = View.GONE
            }
        }

        // The bar is shown with the cell's rating, defaulting to 0 when the inner value is null,
        // and hidden when the item has no rating.
        val rating: RatingCell? = item.rating
        if (rating != null) {
            if (ratingBar != null) {
                ratingBar.visibility = View.VISIBLE
            }
            if (ratingBar != null) {
                ratingBar.rating = item.rating?.rating ?: 0f
            }
        } else {
            if (ratingBar != null) {
                ratingBar.visibility = View.GONE
            }
        }


        // For Yodona items in one of the listed blocks, the row at position 1 gets the yodonalink
        // divider and a visible logo, while other positions get the regular line color and an
        // INVISIBLE logo, which still keeps its space in the layout.
        if (Utils.isYodonaSection(item.sectionId) && item.assignedBlock != null) {
            when (item.assignedBlock) {
                FLEX_DYNAMIC_HORZ -> {
                    if(position == 1){
                        if (vDivider != null) {
                            vDivider.setBackgroundResource(R.color.yodonalink)
                        }
                        imageYodonaLogo?.visibility = View.VISIBLE
                    } else {
                        imageYodonaLogo?.visibility = View.INVISIBLE
                        if (vDivider != null) {
                            vDivider.setBackgroundResource(R.color.noticia_linea_yodona)
                        }
                    }
                }
                FLEX_DYNAMIC_ROW_HORZ -> {
                    if(position == 1){
                        if (vDivider != null) {
                            vDivider.setBackgroundResource(R.color.yodonalink)
                        }
                        imageYodonaLogo?.visibility = View.VISIBLE
                    } else {
                        imageYodonaLogo?.visibility = View.INVISIBLE
                        if (vDivider != null) {
                            vDivider.setBackgroundResource(R.color.noticia_linea_yodona)
                        }
                    }

                }
                FLEX_DYNAMIC_VERT -> {
                    if(position == 1){
                        if (vDivider != null) {
                            vDivider.setBackgroundResource(R.color.yodonalink)
                        }
                        imageYodonaLogo?.visibility = View.VISIBLE
                    } else {
                        imageYodonaLogo?.visibility = View.INVISIBLE
                        if (vDivider != null) {
                            vDivider.setBackgroundResource(R.color.noticia_linea_yodona)
                        }
                    }
                }
                FLEX_DYNAMIC_HEAD -> {
                    if(position == 1){
                        if (vDivider != null) {
                            vDivider.setBackgroundResource(R.color.yodonalink)
                        }
                        imageYodonaLogo?.visibility = View.VISIBLE
                    } else {
                        imageYodonaLogo?.visibility = View.INVISIBLE
                        if (vDivider != null) {
                            vDivider.setBackgroundResource(R.color.noticia_linea_yodona)
                        }
                    }
                }
                // Besides the divider and logo handling, this block zeroes the text container's
                // top and start margins on non-first rows and restores the values captured in init
                // on position 1, so a holder reused at position 1 does not keep zeroed margins.
                FLEX_ROW_REPORT ->
                    if(position != 1){

                        imageYodonaLogo?.visibility = View.INVISIBLE
                        // Remove the text container's top and start margins on non-first items
                        if (textContainer != null) {
                            if (textContainer.layoutParams is ViewGroup.MarginLayoutParams) {
                                val p = textContainer.layoutParams as ViewGroup.MarginLayoutParams
                                p.topMargin = 0
                                p.marginStart = 0
                            }
                        }

                        if (vDivider != null) {
                            vDivider.setBackgroundResource(R.color.noticia_linea_yodona)
                        }
                    } else {
                    (textContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.topMargin = defaultTextTopMargin
                        it.marginStart = defaultTextStartMargin
                    }
                    if (vDivider != null) {
                        vDivider.setBackgroundResource(R.color.yodonalink)
                    }
                    imageYodonaLogo?.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun onCreate(viewGroup: ViewGroup, viewType: Int, sectionId: String): NoticiaCanalesItemViewHolder {
            // A row counts as a header if its view type is the list fragment's header-news type or
            // CanalesViewType reports it as a header.
            val isHD =
                viewType == PortadillaListFragment.TYPE_HEADER_NOTICIA || CanalesViewType.isHeader(viewType)
            val isY = Utils.isYodonaSection(sectionId)
            // Header/non-header and Yodona/non-Yodona together select one of four layouts.
            val layoutId =
                if (isHD) if(isY) R.layout.portadilla_header_noticia_channel_item_yodona else R.layout.portadilla_header_noticia_channel_item else if(isY) R.layout.portadilla_noticia_channel_item_yodona else R.layout.portadilla_noticia_channel_item
            // The view is inflated with the parent for layout params but not attached, leaving
            // attachment to the list.
            val view = LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
            return NoticiaCanalesItemViewHolder(view, sectionId, viewType)
        }

        /**
         * Takes a six-digit hex color and the cintillo text, producing an HTML font tag used as
         * the title prefix.
         */
        const val STR_FORMAT_SECTION = "<font color=\"#%06x\">%s</font>"
        const val DIVIDER_AUTHOR = " | "


        /**
         * Block identifiers compared against item.assignedBlock to choose the Yodona row styling.
         */
        const val FLEX_DYNAMIC_HORZ = "flex_dynamic_horizontal"
        const val FLEX_DYNAMIC_ROW_HORZ = "flex_dynamic_row_horizontal"
        const val FLEX_DYNAMIC_VERT = "flex_dynamic_vertical"
        const val FLEX_DYNAMIC_HEAD = "flex_dynamic_ad_headlines"
        const val FLEX_ROW_REPORT = "flex_row_report"
    }

    init {
        author = itemView.findViewById(R.id.portadilla_item_author_text)
        container = itemView.findViewById(R.id.channel_container)
        vDivider = itemView.findViewById(R.id.channel_divider_item)
        ratingBar = itemView.findViewById(R.id.channel__rating_item)
        cintillo = itemView.findViewById(R.id.ue_cms_list_item_cintillo)
        textContainer = itemView.findViewById(R.id.ue_cms_list_item_text_container)
        (textContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            defaultTextTopMargin = it.topMargin
            defaultTextStartMargin = it.marginStart
        }
        imageYodonaLogo = itemView.findViewById(R.id.ue_cms_list_item_imagen_yodona_bg)
    }
}
