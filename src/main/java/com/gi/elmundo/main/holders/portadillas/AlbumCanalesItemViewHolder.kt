/*
 * Shows album entries in channel section lists, with the look chosen by section. The companion's
 * onCreate inflates one of four layouts, depending on whether the view type is a header and
 * whether the section is Yodona. The seven-argument onBind sets up the bookmark icon and then
 * calls the five-argument onBind. That overload first runs the parent binding, then overrides the
 * divider colour, title font, economy background, couplet and title text, signature line, Yodona
 * block layout and album icon visibility.
 */
package com.gi.elmundo.main.holders.portadillas

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.AlbumViewHolder
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener

import kotlin.jvm.JvmStatic

/**
 * mSection is fixed per holder and chooses the channel colour and title font. Each item's own
 * sectionId chooses the Yodona and economy handling.
 */
class AlbumCanalesItemViewHolder private constructor(itemView: View, private val mSection: String, header: Boolean) :
    AlbumItemViewHolder(itemView, header) {

    /**
     * All of these are looked up once in init and may be null when the inflated layout lacks that
     * view, so every use checks first.
     */
    private val albumIcon: View?
    private val container: LinearLayout?
    private val vDivider: View?
    private val cintillo: TextView?
    private val textContainer: ConstraintLayout?
    private val imageYodonaLogo: ImageView?

    init {
        albumIcon = itemView.findViewById(R.id.portadilla_item_noticia_album_icon)
        container = itemView.findViewById(R.id.channel_container)
        vDivider = itemView.findViewById(R.id.channel_divider_item)
        cintillo = itemView.findViewById(R.id.ue_cms_list_item_cintillo)
        textContainer = itemView.findViewById(R.id.ue_cms_list_item_text_container)
        imageYodonaLogo = itemView.findViewById(R.id.ue_cms_list_item_imagen_yodona_bg)
    }

    /**
     * The bookmark is set up only when the layout has favIcon. Its drawable reflects isFav, and a
     * click passes this item to onFavIconClicked through the stored listener.
     */
    override fun onBind(
        context: Context, position: Int, item: CMSItem, mListener: UECMSListInteractionListener?,
        isLastElement: Boolean, isFav: Boolean, favListener: OnFavInteractionListener?
    ) {
        if (favIcon != null) {
            favIcon.visibility = View.VISIBLE
            favIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this.context,
                    if (isFav) R.drawable.ic_bookmark_on else R.drawable.ic_bookmark_off
                )
            )
            this.favListener = favListener
            this.favListener = favListener
            favIcon.setOnClickListener {
                this.onFavIconClicked(item)
            }
        }
        // The rest of the binding is shared with the five-argument overload, so it runs whether or
        // not a bookmark icon exists.
        this.onBind(context, position, item, mListener, isLastElement)
    }


    override fun onBind(context: Context, position: Int, item: CMSItem, mListener: UECMSListInteractionListener?, isLastElement: Boolean) {
        // The parent binding runs first, so anything set below replaces what it set on the same
        // views.
        super.onBind(context, position, item, mListener, isLastElement)
        // Channel colour and title font depend on the section
        val textSize:Int
        val colorChannel: Int
        // The checks run in order and the first match wins. A LOC section gets channel_loc and
        // valencia_bold; a section matching none of the three gets channel_metropoli and
        // alfa_slab_one_regular. textSize holds a font resource id, later passed to getFont.
        if (MenuConfiguration.isLOC(mSection)) {
            colorChannel = R.color.channel_loc
            textSize = R.font.valencia_bold
        } else if (MenuConfiguration.isYO(mSection)) {
            colorChannel = R.color.noticia_linea_yodona
            textSize = R.font.juana_semibold
        } else if (MenuConfiguration.isViajes(mSection)) {
            colorChannel = R.color.channel_viaje
            textSize = R.font.valencia_medium
        } else {
            colorChannel = R.color.channel_metropoli
            textSize = R.font.alfa_slab_one_regular
        }

        // Yodona items skip the section colour here; for them the divider is coloured only in the
        // flex_row_report case below.
        if (!Utils.isYodonaSection(item.sectionId) && vDivider != null) {
            vDivider.setBackgroundResource(colorChannel)
        }
        title?.typeface = ResourcesCompat.getFont(context, textSize)
        val isEconomy = MenuConfiguration.isEconomy(item.sectionId)
        val isDarkTheme = Utils.isDarkTheme(context)

        // The economy background applies only in light theme, using the resource that
        // getColorBySection returns for the item's section.
        if (isEconomy && !isDarkTheme && container != null) {
            container.setBackgroundResource(
                MenuConfiguration.getColorBySection(
                    item.sectionId, R.drawable.elmundo_list_selector
                )
            )
        }

        // For Yodona, the couplet is lowercased and its first character uppercased, so "MODA Y
        // BELLEZA" becomes "Moda y belleza". The title gets the plain headline, but only when the
        // cintillo view exists.
        if (Utils.isYodonaSection(item.sectionId)) {
            if (cintillo != null) {
                val couplet = item.cintillo?.lowercase()?.replaceFirstChar {
                    it.uppercase()
                }

                cintillo.text = couplet
                title.text = item.titulo

            }
        } else {
            // Elsewhere, the couplet is the item's cintillo, or the section name when the cintillo
            // is null or empty. If both are empty, the title keeps what the parent binding set.
            val couplet = if (item.cintillo != null && !TextUtils.isEmpty(item.cintillo)) {
                item.cintillo ?: ""
            } else {
                item.sectionName
            }
            if (!couplet.isNullOrEmpty()) {
                // A period is added unless the couplet already ends with "." or ":". For example,
                // "Madrid" becomes "Madrid." while "Ojo:" stays unchanged.
                val strPoint = if (couplet.endsWith(".") || couplet.endsWith(":")) "" else "."
                // Masking with 0xffffff drops the alpha byte so %06x prints exactly six hex
                // digits. For example, 0xFF1A2B3C becomes "1a2b3c".
                val color = ContextCompat.getColor(context, colorChannel) and 0xffffff
                val coupletColored =
                    String.format(
                        "<font color=\"#%06x\">%s</font>",
                        color,
                        couplet + strPoint
                    )
                // The title becomes the coloured couplet, a space and the headline, parsed as HTML
                // in legacy mode.
                if (title != null) {
                    title.text =
                        HtmlCompat.fromHtml(
                            String.format(
                                "%s %s", coupletColored, item.titulo
                            ), HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                }
            }
        }

        if (lbSignature != null) {
            val listFirmas = item.firmas
            if (listFirmas != null && listFirmas.isNotEmpty()) {
                var signatureText: String?
                var location = ""
                // Only the first signature is used. The name is uppercased and a non-empty
                // location is appended after " | ". A name with location Valencia gives "NAME |
                // Valencia", and no name gives just "Valencia".
                val nameAux = listFirmas[0].name?.uppercase() ?: ""
                val location1 = listFirmas[0].location
                // Both branches yield nameAux; the branch only captures a non-null location.
                signatureText = if (location1 != null) {
                    location = location1
                    nameAux
                } else nameAux
                if (!TextUtils.isEmpty(location)) {
                    if (TextUtils.isEmpty(signatureText)) {
                        signatureText = location
                    } else {
                        signatureText += " | $location"
                    }
                }

                // Markup in the signature is rendered. The label is hidden when the text is empty
                // or there are no signatures.
                if (!TextUtils.isEmpty(signatureText)) {
                    lbSignature.visibility = View.VISIBLE
                    lbSignature.text = Html.fromHtml(signatureText)
                } else {
                    lbSignature.visibility = View.GONE
                }
            } else {
                lbSignature.visibility = View.GONE
            }
        }
        // Yodona block tweaks are skipped at position 1 and when no block is assigned.
        // flex_row_report hides the logo, zeroes the text container's start and top margins, sets
        // the title to 22sp and colours the divider. The four dynamic blocks only hide the logo,
        // and any other block changes nothing. INVISIBLE keeps the logo's space in the layout.
        if (Utils.isYodonaSection(item.sectionId) && item.assignedBlock != null && position != 1) {
            when (item.assignedBlock) {
                "flex_row_report" -> {
                    imageYodonaLogo?.visibility = View.INVISIBLE
                    // Margins are changed only when the container's layout params support margins;
                    // the params object is edited in place.
                    if (textContainer != null && textContainer.layoutParams is ViewGroup.MarginLayoutParams) {
                        val params = textContainer.layoutParams as ViewGroup.MarginLayoutParams
                        settingMargin(params, 0, 0)
                    }
                    title.textSize = 22f
                    if (vDivider != null) vDivider.setBackgroundResource(R.color.noticia_linea_yodona)
                }
                "flex_dynamic_horizontal",
                "flex_dynamic_row_horizontal",
                "flex_dynamic_ad_headlines",
                "flex_dynamic_vertical" -> imageYodonaLogo?.visibility =
                    View.INVISIBLE
            }
        }
        // The album icon shows only when both the image container and the image are visible,
        // checked after all binding above has run.
        if (albumIcon != null) albumIcon.visibility = if (imageContainer != null && imageContainer.visibility == View.VISIBLE && image != null && image.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    private fun settingMargin(params: ViewGroup.MarginLayoutParams, start: Int, top: Int) {
        params.marginStart = start
        params.topMargin = top
    }

    companion object {

        @JvmStatic
        fun onCreate(viewGroup: ViewGroup, viewType: Int, sectionId:String): AlbumViewHolder {
            // A view type counts as a header if it equals the album header constant or
            // CanalesViewType reports it as a header.
            val header =
                viewType == PortadillaListFragment.TYPE_HEADER_ALBUM || CanalesViewType.isHeader(viewType)
            val isYodona = Utils.isYodonaSection(sectionId)

            val viewId : Int = if (header){
                if (isYodona) R.layout.portadilla_header_noticia_channel_item_yodona
                else R.layout.portadilla_header_noticia_channel_item
            } else if (isYodona) R.layout.portadilla_noticia_channel_item_yodona
            else R.layout.portadilla_noticia_channel_item

            val view = LayoutInflater.from(viewGroup.context).inflate(
                viewId, viewGroup, false
            )
            // The section id passed here becomes mSection for every later bind.
            return AlbumCanalesItemViewHolder(view, sectionId, false)
        }
    }
}
