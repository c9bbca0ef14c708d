/*
 * Binds one CMS list item into an opinion-style row and picks the right row layout through the
 * companion factories. The item's thumbnail is loaded as a sized image or as a Kaltura video
 * still, and the row also shows an optional group header, the reporters' signature line, a title
 * prefixed with the cintillo or section name, an antetitle and a bookmark icon. The seven-argument
 * onBind stores the favourite listener and circle flag and then runs the four-argument onBind,
 * which does the rest of the binding in a fixed order. Some state lives across rebinds of a
 * recycled holder: the first image width seen, the layout's default background and the circle
 * flag.
 */
package com.gi.elmundo.main.holders.portadillas

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.preference.PreferenceManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gi.elmundo.main.R
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.gi.elmundo.main.fragments.PortadillaListFragment
import com.gi.elmundo.main.interfaces.ImageListener
import com.gi.elmundo.main.interfaces.OnFavInteractionListener
import com.ue.projects.framework.ueregistro.custom.CustomTypefaceSpan
import com.gi.elmundo.main.utils.customEMStyle
import com.gi.elmundo.main.utils.UEImageLoader
import com.gi.elmundo.main.views.CanalesViewType
import com.gi.elmundo.main.views.PortadillaImageView
import com.google.android.material.snackbar.Snackbar
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.OpinionViewHolder
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener
import com.ue.projects.framework.uecoreeditorial.utils.BlockViewUtils
import com.ue.projects.framework.uecoreeditorial.utils.Utils
import com.ue.projects.framework.videos.utils.UtilsKaltura

import java.util.Locale

/**
 * Opinion row holder whose layouts may leave out any of the looked-up views, so every optional
 * view is nullable and checked before use.
 */
open class OpinionItemViewHolder : OpinionViewHolder {
    private var imageContainer: View? = null

    /**
     * Lets subclasses reach the image container, which binding shows, or hides when there is no
     * usable thumbnail or the image load fails.
     */
    protected fun getImageContainer(): View? {
        return imageContainer
    }

    private var lbSignature: TextView? = null
    private var imgSignature: ImageView? = null
    private var mMainContainer: View? = null
    /**
     * Shown only after a successful image load whose thumbnail declares the album icon type; the
     * setter stays private to this class.
     */
    protected var albumIcon: View? = null
        get() = field
        private set
    private var mViewSeparator: View? = null
    private var anteTitle: TextView? = null
    /**
     * Stays -1 unless the block-view constructor sets it; onItemClick checks it with
     * BlockViewUtils to choose the flex-widget click path.
     */
    private var mBlockViewType = -1
    /**
     * Width from the inflated layout, captured on the first bind that has an image thumbnail;
     * binding swaps in new LayoutParams, so without this copy a landscape image could not get its
     * width back after a portrait one set WRAP_CONTENT.
     */
    private var mInitialImageWidth: Int? = null
    /**
     * Base sizes in sp, set in the constructor; changeFontSize adds the user's saved offset to
     * them.
     */
    private val titleFontSize: Float
    private val titleFontSizeH: Float
    private val signatureFontSize: Float
    private var groupTitle: TextView? = null
    private var groupDivider: View? = null
    /**
     * Section id from the factory; it picks the separator colour and turns on the economy
     * background.
     */
    private var mSection: String? = null
    /**
     * The main container's background as inflated, captured on the first bind so it can be
     * restored after the economy section colour has replaced it.
     */
    private var defaultBgRes: Drawable? = null

    /*
     * Código de asociación de Favoritos
     */
    private var favListener: OnFavInteractionListener? = null
    /**
     * Set only by the seven-argument onBind; the four-argument overload reads whatever value the
     * last bind left behind.
     */
    private var isCircle: Boolean = false

    /**
     * Looks up every optional view by id and fixes the base font sizes: header titles 22sp, normal
     * titles 17sp, signatures 11sp.
     */
    constructor(itemView: View) : super(itemView) {
        imageContainer = itemView.findViewById(R.id.ue_cms_list_item_imagen_container)
        lbSignature = itemView.findViewById(R.id.portadilla_item_author_text)
        imgSignature = itemView.findViewById(R.id.portadilla_item_author_icon_prem)
        albumIcon = itemView.findViewById(R.id.portadilla_item_opinion_album_icon)
        mViewSeparator = itemView.findViewById(R.id.channel_divider_item)
        mMainContainer = itemView.findViewById(R.id.main_layout)
        anteTitle = itemView.findViewById(R.id.portadilla_item_antetitle)
        titleFontSize = 17f
        titleFontSizeH = 22f
        signatureFontSize = 11f

        /*
         * Datos del grupo para articulo normal
         */groupTitle = itemView.findViewById(R.id.portadilla_item_group_title)
        groupDivider = itemView.findViewById(R.id.section_item_divider)
    }

    /**
     * The header flag picks the larger title size and is passed to Utils.getUrlImage when the
     * image URL is chosen.
     */
    private constructor(itemView: View, header: Boolean) : this(itemView) {
        mHeader = header
    }

    /**
     * Same as the header constructor, and also keeps the section id used for colours and
     * backgrounds.
     */
    private constructor(itemView: View, sectionId: String?, header: Boolean) : this(itemView) {
        mSection = sectionId
        mHeader = header
    }

    /**
     * Used by the factory that takes a caller-chosen layout; the header flag is not set here.
     */
    private constructor(itemView: View, blockViewType: Int) : this(itemView) {
        mBlockViewType = blockViewType
    }

    /**
     * Runs before the main bind: it sets the bookmark drawable from isFav and keeps the listener
     * for onFavIconClicked, but only when the layout has a fav icon.
     */
    fun onBind(position: Int, item: CMSItem, mListener: UECMSListInteractionListener?, isLast: Boolean, isFav: Boolean, favListener: OnFavInteractionListener, circle: Boolean = false) {
        if (favIcon != null) {
            favIcon?.visibility = View.VISIBLE
            favIcon?.setImageDrawable(ContextCompat.getDrawable(context, if (isFav) R.drawable.ic_bookmark_on else R.drawable.ic_bookmark_off))
            this.favListener = favListener
        }
        this.isCircle = circle
        // The main bind may still hide the fav icon when the item cannot be bookmarked.
        onBind(position, item, mListener, isLast)
    }

    open fun onBind(position: Int, item: CMSItem, mListener: UECMSListInteractionListener?, isLast: Boolean) {
        if (mListener != null) {
            // The click goes through onItemClick, which guards against repeat taps and chooses
            // between news and flex-widget navigation.
            itemView.setOnClickListener { onItemClick(position, item, mListener) }
        }
        if (mViewSeparator != null) {
            // INVISIBLE rather than GONE, so the last row keeps the separator's space but does not
            // draw it.
            mViewSeparator!!.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        }
        if (imageContainer != null) {
            // Reset on every bind because an earlier bind of this recycled view may have hidden
            // the container.
            imageContainer!!.visibility = View.VISIBLE
        }
        if (image != null) {
            if (item.thumbnail != null && item.thumbnail is MultimediaImage) {
                val multimedia = item.thumbnail as MultimediaImage
                if (mInitialImageWidth == null) {
                    mInitialImageWidth = image!!.layoutParams.width
                }
                if (image is PortadillaImageView) {
                    // Missing dimensions or a portrait image, e.g. 600 wide by 800 high, gets
                    // WRAP_CONTENT width with FIT_START; an 800x600 image gets back the first
                    // captured width and scale type 2.
                    if (multimedia.height == null || multimedia.width == null || multimedia.height!!.toInt() > multimedia.width!!.toInt()) {
                        // Posted to the view's message queue, so the layout change runs after this
                        // bind returns while keeping the current height.
                        image!!.post {
                            image!!.adjustViewBounds = true
                            val h: Int = image!!.getLayoutParams().height
                            image!!.setLayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, h))
                            image!!.setScaleType(ImageView.ScaleType.FIT_START)
                        }
                    } else {
                        image!!.post {
                            image!!.adjustViewBounds = false
                            val w: Int = if (mInitialImageWidth == null) 0 else mInitialImageWidth!!
                            val h: Int = image!!.getLayoutParams().height
                            image!!.setLayoutParams(FrameLayout.LayoutParams(w, h))
                            (image as PortadillaImageView).setOtherScaleType(2)
                        }
                    }
                }
                image!!.visibility = View.VISIBLE
                val iconType = multimedia.hasIcon
                // The URL depends on the item's aspect ratio, the header flag and whether the
                // device is a tablet; a null result becomes empty and no load is started.
                val filePath = Utils.getUrlImage(multimedia, item.thumbARatio, mHeader, context.resources.getBoolean(R.bool.device_is_tablet)) ?: ""
                if (filePath.isNotEmpty()) {

                    // Circular images are forced to FIT_START before loading, overriding any
                    // posted scale type that has not run yet.
                    if (isCircle)
                        image!!.scaleType = ImageView.ScaleType.FIT_START
                    UEImageLoader.loadImage(
                        context, filePath, image, null, null,
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.load_drawable
                        ), isCircle, object : ImageListener {
                            // Sets the overlay icons from the thumbnail's hasIcon value: "none"
                            // hides both, "video" shows the play icon and "album" shows the album
                            // icon; any other value leaves them as they are.
                            override fun onSuccess() {
                                if (iconType.equals(Multimedia.DEFAULT_HASICON_NONE, ignoreCase = true)) {
                                    if (imageIcon != null) imageIcon!!.visibility = View.GONE
                                    if (albumIcon != null) albumIcon!!.visibility = View.GONE
                                } else if (iconType.equals("video", ignoreCase = true)) {
                                    if (imageIcon != null) imageIcon!!.visibility = View.VISIBLE
                                } else if (iconType.equals("album", ignoreCase = true)) {
                                    if (albumIcon != null) albumIcon!!.visibility = View.VISIBLE
                                }
                            }

                            // A failed load hides the whole image block instead of leaving the
                            // placeholder.
                            override fun onError() {
                                if (imageContainer != null) imageContainer!!.visibility = View.GONE
                            }
                        }
                    )
                }
            } else if (item.thumbnail != null && item.thumbnail is MultimediaVideo) {
                image!!.visibility = View.VISIBLE
                // Pixel sizes from dimension resources, used to request a Kaltura still of the
                // same size as the list image.
                val width = context.resources.getDimensionPixelSize(R.dimen.noticias_list_image_width)
                val height = context.resources.getDimensionPixelSize(R.dimen.noticias_list_image_height)
                // The publish timestamp, as a string, is passed as the partner argument of the
                // Kaltura URL builder.
                val partner = item.publishedAtTimestamp.toString()
                // With no video id nothing is loaded and only the play icon is shown.
                if (item.thumbnail?.id == null) {
                    if (imageIcon != null) imageIcon!!.visibility = View.VISIBLE
                } else {
                    // An empty Kaltura URL skips the Glide request entirely.
                    if (!TextUtils.isEmpty(
                                UtilsKaltura.generateImagenURLPXKaltura(item.thumbnail?.id, width, height, partner)
                            )
                    ) {
                        val url = UtilsKaltura.generateImagenURLPXKaltura(
                            (item.thumbnail as MultimediaVideo).id, width, height,
                            partner
                        )
                        // Both listener methods return false, so Glide still delivers the image or
                        // error to the target; they only toggle the play icon.
                        Glide.with(context)
                                .load(url)
                                .addListener(object : RequestListener<Drawable> {
                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                        if (imageIcon != null) imageIcon!!.visibility = View.GONE
                                        return false
                                    }

                                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                        if (imageIcon != null) imageIcon!!.visibility = View.VISIBLE
                                        return false
                                    }
                                })
                                .into(image!!)
                    }
                }
            } else {
                // Any other thumbnail type, or none, hides the image block.
                if (imageContainer != null) imageContainer!!.visibility = View.GONE
            }
        }
        // Separator colour by section, applied further down, e.g. a Metropoli section id gives
        // channel_metropoli and an unknown or null section gives divider_menu.
        val cmc = if (MenuConfiguration.isMetropoli(mSection)) {
            R.color.channel_metropoli
        } else if (MenuConfiguration.isLOC(mSection)) {
            R.color.channel_loc
        } else if (MenuConfiguration.isYO(mSection)) {
            R.color.channel_yo
        } else if (MenuConfiguration.isViajes(mSection)) {
            R.color.channel_viaje
        } else {
            R.color.divider_menu
        }
        if (groupTitle != null) {
            // The group header and its divider show only when the group has a non-empty title;
            // otherwise both are GONE.
            if (item.group != null && item.group!!.title != null && item.group!!.title!!.isNotEmpty()) {
                if (groupTitle != null) groupTitle!!.visibility = View.VISIBLE
                if (groupDivider != null) groupDivider!!.visibility = View.VISIBLE
                if (groupTitle != null) groupTitle!!.text = HtmlCompat.fromHtml(item.group!!.title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                var groupIcon = 0
                // The previous bind's click listener and clickable state are cleared before a link
                // may attach a new one.
                if (groupTitle != null) groupTitle!!.setOnClickListener(null)
                if (groupTitle != null) groupTitle!!.isClickable = false
                // A non-empty group link adds the link drawable on the right and sends taps to
                // onFlexWidgetItemClick; otherwise groupIcon stays 0 and the right drawable is
                // removed.
                if (item.group!!.link != null && item.group!!.link!!.isNotEmpty()) {
                    groupIcon = R.drawable.ic_section_link
                    if (groupTitle != null) groupTitle!!.setOnClickListener {
                        if (mListener != null) mListener.onFlexWidgetItemClick(
                            item.group?.link ?: "",
                            item.group?.title ?: ""
                        )
                    }
                }
                if (groupTitle != null) groupTitle!!.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    groupIcon,
                    0
                )
            } else {
                //GONE
                if (groupTitle != null) groupTitle!!.visibility = View.GONE
                if (groupDivider != null) groupDivider!!.visibility = View.GONE
            }
        }
        if (mViewSeparator != null) mViewSeparator!!.setBackgroundResource(cmc)

        // Firmas del reportero
        if (lbSignature != null) {
            // Starts hidden, keeping its space, and the signwall icon starts GONE until the
            // signature text is known.
            lbSignature!!.visibility = View.INVISIBLE
            if (imgSignature != null) {
                imgSignature!!.visibility = View.GONE
            }
            // Builds the signature line: " / " goes before each name after the first and ", "
            // before a location, e.g. firmas (ab, City) and (cd, empty) give "AB, City / CD";
            // names are upper-cased with Locale.ROOT.
            val sbSignature = StringBuilder()
            if (item.firmas != null) {
                for (firma in item.firmas) {
                    if (firma.name != null && firma.name!!.isNotEmpty()) {
                        sbSignature
                                .append(if (sbSignature.isNotEmpty()) " / " else "")
                                .append(firma.name!!.uppercase(Locale.ROOT))
                    }
                    if (firma.location != null && firma.location!!.isNotEmpty()) {
                        sbSignature.append(if (sbSignature.isNotEmpty()) ", " else "")
                                .append(firma.location)
                    }
                }
            }
            if (sbSignature.isNotEmpty()) {
                // Parsed as HTML so entities in names or locations show as characters.
                lbSignature!!.text = HtmlCompat.fromHtml(sbSignature.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                lbSignature!!.visibility = View.VISIBLE
                // Items with a signwall access type get the signwall icon next to the signature.
                if (com.gi.elmundo.main.utils.Utils.isSignwallType(
                        context,
                        item.accessType ?: ""
                    )
                ) {
                    if (imgSignature != null) {
                        imgSignature!!.visibility = View.VISIBLE
                        imgSignature!!.setImageResource(R.drawable.ic_signature_signwall)
                    }
                } else {
                    if (imgSignature != null) {
                        imgSignature!!.visibility = View.GONE
                    }
                }
            } else {
                lbSignature!!.visibility = View.INVISIBLE
            }
        }
        // Passes true when the signature ended up empty or hidden.
        loadTitle(item, lbSignature?.text?.isEmpty() == true || lbSignature?.visibility == View.INVISIBLE)
        // Runs after loadTitle so the user's size offset applies to the title text just set.
        changeFontSize()
        loadAnteTitle(item)
        if (favIcon != null) {
            // The bookmark shows only for news items that allow favourites, overriding the VISIBLE
            // set by the seven-argument overload.
            if (item is NoticiaItem && item.isFavAvailable) {
                favIcon?.visibility = View.VISIBLE
            } else {
                favIcon?.visibility = View.GONE
            }

            favIcon?.setOnClickListener { onFavIconClicked(item) }
        }
        // Captured once, before any economy background has replaced it.
        if (defaultBgRes == null) {
            defaultBgRes = mMainContainer?.background
        }
        // Economy sections in light theme get a selector chosen from the item's own section id;
        // every other case gets the captured default background back.
        if (MenuConfiguration.isEconomy(mSection) && !com.gi.elmundo.main.utils.Utils.isDarkTheme(context)) {
            mMainContainer?.setBackgroundResource(
                MenuConfiguration.getColorBySection(
                    item.sectionId,
                    R.drawable.elmundo_list_selector
                )
            )
        } else {
            mMainContainer?.background = defaultBgRes
        }
    }

    /**
     * The listener toggles the favourite and returns the new state; a null item or null result
     * counts as not saved, so the "removed" message and the off icon are shown.
     */
    override fun onFavIconClicked(item: CMSItem?) {
        if (favListener != null) {
            val isFav = item?.let { favListener?.onCMSItemFavClicked(it) }
            val text = if (isFav == true) R.string.news_single_saved_add else R.string.news_single_saved_delete
            // The snackbar is anchored to the fav icon and styled with the app's custom extension
            // before it is shown.
            val snackbar = Snackbar.make(favIcon, text, Snackbar.LENGTH_LONG)
            snackbar.customEMStyle(false)
            snackbar.show()
            favIcon?.setImageDrawable(ContextCompat.getDrawable(context, if (isFav == true) R.drawable.ic_bookmark_on else R.drawable.ic_bookmark_off))
        }
    }

    /**
     * Blocks rapid repeat taps, then sends block-view rows or position -1 to onFlexWidgetItemClick
     * with the item link and title; every other row goes to onNewsClick with its position and
     * view.
     */
    private fun onItemClick(position: Int, item: CMSItem, mListener: UECMSListInteractionListener?) {
        com.gi.elmundo.main.utils.Utils.preventMultiClick(itemView)
        if (mListener != null) {
            if (BlockViewUtils.isBlockViewType(mBlockViewType) || position == -1) {
                mListener.onFlexWidgetItemClick(item.link, item.titulo ?: "")
            } else {
                mListener.onNewsClick(position, item, itemView)
            }
        }
    }

    /**
     * Adds the saved "shared_font_size" offset (0 when unset) to the base sizes, e.g. an offset of
     * 2 gives 24sp header titles, 19sp normal titles and 13sp signatures.
     */
    private fun changeFontSize() {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        val add = sp.getInt("shared_font_size", 0)
        title.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, (if (mHeader) titleFontSizeH else titleFontSize) + add)
        if (lbSignature != null) {
            lbSignature!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, signatureFontSize + add)
        }
    }

    /**
     * Only news items carry an antetitle; every other item type hides the view.
     */
    private fun loadAnteTitle(item: CMSItem?) {
        if (anteTitle != null) {
            val anteTitleText = if (item is NoticiaItem) {
                item.antetitulo
            } else {
                ""
            }
            if (!TextUtils.isEmpty(anteTitleText)) {
                anteTitle?.visibility = View.VISIBLE
                anteTitle?.text = anteTitleText
            } else {
                anteTitle?.visibility = View.GONE
            }
        }
    }

    /**
     * The prefix is the cintillo, or the section name when the cintillo is empty; with a prefix
     * the title becomes a brand-coloured semi-bold prefix followed by the italic-spanned headline.
     */
    private fun loadTitle(item: CMSItem?, signatureEmpty: Boolean) {
        var cintillo = item?.cintillo ?: ""
        if (TextUtils.isEmpty(cintillo)) {
            cintillo = item?.sectionName ?: ""
        }
        title.setTypeface(ResourcesCompat.getFont(context,
            R.font.mundo_semi_bold_italic))
        if (!TextUtils.isEmpty(cintillo)) {
            // A final period is added only when missing: "Tribuna" and "Tribuna." both become
            // "Tribuna. ".
            val arialstart = if (!cintillo.endsWith(".")) "$cintillo. " else "$cintillo "
            val italic = SpannableString(arialstart)
            italic.setSpan(
                CustomTypefaceSpan(
                    "", ResourcesCompat.getFont(
                        context, R.font.mundo_semi_bold
                    )
                ), 0, italic.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            italic.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_color_brand_2
                    )
                ), 0, italic.length, 0
            )
            title.text = italic
            if (item?.titulo != null) {
                val titleBold = SpannableString(
                    HtmlCompat.fromHtml(
                        item.titulo ?: "",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
                titleBold.setSpan(
                    CustomTypefaceSpan(
                        "", ResourcesCompat.getFont(
                            context, R.font.mundo_semi_bold_italic
                        )
                    ), 0, titleBold.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // The base typeface becomes plain semi-bold, while the appended headline keeps its
                // own italic span.
                title.typeface = ResourcesCompat.getFont(context, R.font.mundo_semi_bold)
                title.append(titleBold)
            }
        } else {
            // With no prefix the section label is set to the empty text and the title is only the
            // HTML-parsed headline.
            section?.text = cintillo
            title.text = HtmlCompat.fromHtml(item?.titulo ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        // Blog posts replace the typeface chosen above: semi-bold when italics are to be left out,
        // semi-bold italic otherwise; a null item throws here.
        if (item!!.type != null && "blogpost" == item.type) {
            title.typeface = ResourcesCompat.getFont(
                context, if (item.isOmitirCursiva) R.font.mundo_semi_bold else R.font.mundo_semi_bold_italic)
        }
    }

    /**
     * Tells the base holder which drawable to use as the play icon.
     */
    override fun getPlayIconResource(): Int {
        return R.drawable.ic_video
    }

    companion object {
        /**
         * Opinion header and channel header view types inflate the header layout with the header
         * flag set; every other type gets the normal opinion layout.
         */
        @JvmStatic fun onCreate(viewGroup: ViewGroup, viewType: Int): OpinionViewHolder = if (viewType == PortadillaListFragment.TYPE_HEADER_OPINION
                || CanalesViewType.isHeader(viewType)) {
            OpinionItemViewHolder(LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.portadilla_header_opinion_item, viewGroup, false), true)
        } else {
            OpinionItemViewHolder(LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.portadilla_opinion_item, viewGroup, false), false)
        }

        /**
         * Same layout choice as the two-argument factory, also passing the section id used for
         * colours and the economy background.
         */
        @JvmStatic fun onCreate(viewGroup: ViewGroup, viewType: Int, sectionId: String?): OpinionViewHolder = if (viewType == PortadillaListFragment.TYPE_HEADER_OPINION
                || CanalesViewType.isHeader(viewType)) {
            OpinionItemViewHolder(LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.portadilla_header_opinion_item, viewGroup, false), sectionId, true)
        } else {
            OpinionItemViewHolder(LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.portadilla_opinion_item, viewGroup, false), sectionId, false)
        }

        /**
         * Inflates a layout chosen by the caller and stores the block view type, which makes
         * onItemClick use the flex-widget path.
         */
        fun onCreate(viewGroup: ViewGroup, layout: Int, blockViewType: Int): OpinionViewHolder {
            return OpinionItemViewHolder(LayoutInflater.from(viewGroup.context)
                    .inflate(layout, viewGroup, false), blockViewType)
        }
    }
}
