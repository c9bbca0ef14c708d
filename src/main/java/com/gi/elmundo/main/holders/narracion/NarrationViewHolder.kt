/*
 * Renders one entry of a live narration in a list. Each entry has a header with minute, icon and
 * narrator, a styled timeline line and point, and a body in which every content element gets its
 * own child view holder stacked inside textContainer. onBind stores the listeners and fills the
 * header pieces in a fixed order, because later steps read the visibility that earlier ones set.
 * It then applies the highlight and collaborator styling, rebuilds the body, and wires a Twitter
 * share button from the last text or subheading element it found. Elements are mapped to integer
 * type constants, the constants to factory methods, and the created holders back to bind methods
 * by their runtime class; native YouTube holders are tracked so recycleHolder can release them
 * before each rebuild.
 */
package com.gi.elmundo.main.holders.narracion

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.gi.elmundo.main.R
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.fragments.NoticiaDetailFragment
import com.gi.elmundo.main.fragments.directos.NarracionFragment
import com.gi.elmundo.main.holders.noticias.CitaCMSItemViewHolder
import com.gi.elmundo.main.holders.noticias.ClavesCMSItemViewHolder
import com.gi.elmundo.main.holders.noticias.ClavesTitleCMSItemViewHolder
import com.gi.elmundo.main.holders.noticias.EMLadilloCellViewHolder
import com.gi.elmundo.main.holders.noticias.EMNoticiaImagenViewHolder
import com.gi.elmundo.main.holders.noticias.EMYoutubeCellViewHolder
import com.gi.elmundo.main.holders.noticias.EntrevistaCMSItemViewHolder
import com.gi.elmundo.main.holders.noticias.EntrevistaTitleCMSItemViewHolder
import com.gi.elmundo.main.holders.noticias.FichaCMSItemViewHolder
import com.gi.elmundo.main.holders.noticias.FichaTitleCMSItemViewHolder
import com.gi.elmundo.main.holders.noticias.GlosarioCMSItemViewHolder
import com.gi.elmundo.main.holders.noticias.PlayBuzzCMSItemViewHolder
import com.gi.elmundo.main.holders.noticias.RankingCMSItemViewHolder
import com.gi.elmundo.main.holders.noticias.RankingTitleCMSItemViewHolder
import com.gi.elmundo.main.holders.noticias.TextItemViewHolder
import com.gi.elmundo.main.holders.noticias.UENarrationCMSItem
import com.gi.elmundo.main.interfaces.DailymotionVideoListener
import com.gi.elmundo.main.interfaces.ImageListener
import com.gi.elmundo.main.interfaces.ToggleStatusBarListener
import com.gi.elmundo.main.interfaces.VideoFullscreenListener
import com.gi.elmundo.main.purchases.PurchaseManager
import com.gi.elmundo.main.utils.UEImageLoader
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.video.DailymotionViewHolder
import com.gi.elmundo.main.video.YoutubeUtils
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Paragraph
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementCardCompetitor
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementCardPlayer
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementCitas
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementClaves
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementClavesTitle
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementDailymotion
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntrevistaPreguntaRespuesta
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntrevistaTitle
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementFicha
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementFichaTitle
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementGlosario
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementInstagram
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementLadillo
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementMediaPro
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementOList
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementPlayBuzz
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementQualifio
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementRanking
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementRankingTitle
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTriton
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTwitterTweet
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementUList
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementWebViewGraph
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementYoutube
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder
import com.ue.projects.framework.uecoreeditorial.holders.noticias.CardCompetitorItemViewHolder
import com.ue.projects.framework.uecoreeditorial.holders.noticias.CardPlayerItemViewHolder
import com.ue.projects.framework.uecoreeditorial.holders.noticias.GraphWebViewCellViewHolder
import com.ue.projects.framework.uecoreeditorial.holders.noticias.InstagramCellViewHolder
import com.ue.projects.framework.uecoreeditorial.holders.noticias.MediaProCellViewHolder
import com.ue.projects.framework.uecoreeditorial.holders.noticias.MultimediaVideoCellViewHolder
import com.ue.projects.framework.uecoreeditorial.holders.noticias.OListCellViewHolder
import com.ue.projects.framework.uecoreeditorial.holders.noticias.QualifioItemViewHolder
import com.ue.projects.framework.uecoreeditorial.holders.noticias.TritonCellViewHolder
import com.ue.projects.framework.uecoreeditorial.holders.noticias.TwitterTweetViewHolder
import com.ue.projects.framework.uecoreeditorial.holders.noticias.UListCellViewHolder
import com.ue.projects.framework.uecoreeditorial.holders.noticias.YoutubeCellViewHolder
import com.ue.projects.framework.uecoreeditorial.interfaces.UECardClickInterface
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Comentarista

/**
 * isDirectoEditorial only picks the narrator text colour; isCommentary decides whether the
 * vertical timeline and the collaborator margin may stay visible. Both are fixed at construction
 * by the two companion factories. The class also implements UECardClickInterface because player
 * and competitor cards are bound with this holder as their click callback.
 */
class NarrationViewHolder(
    itemView: View,
    private val isDirectoEditorial: Boolean,
    private val isCommentary: Boolean
) : UEViewHolder(itemView), UECardClickInterface {

    // Main Elements
    private val minuteTextView: TextView? = itemView.findViewById(R.id.comentario_hora)
    /**
     * Every view reference is nullable, since findViewById returns null for an id missing from the
     * inflated layout. Each use below goes through ?. or an explicit null check, so a layout
     * without a given view skips that part.
     */
    private val iconImageView: ImageView? = itemView.findViewById(R.id.comentario_icono)
    private val narratorTextView: TextView? = itemView.findViewById(R.id.comentario_narrador)
    /**
     * Parent of all child views built from the narration's content elements. loadContent empties
     * and refills it on each bind.
     */
    private val textContainer: LinearLayout? = itemView.findViewById(R.id.comentario_texto_container)
    /**
     * Wraps the minute, icon and narrator. setStyleDirecto makes it visible again on every bind,
     * and onBind hides it only when all three are not visible.
     */
    private val informationContainer: ViewGroup? =
        itemView.findViewById(R.id.information_container)

    /**
     * Shown only when both the minute and the narrator are visible; see loadNarratorTxt.
     */
    private val separatorAuthor: View? = itemView.findViewById(R.id.comentario_separador_autor)
    /**
     * Shown only when both the minute and the icon are visible.
     */
    private val separatorTime: View? = itemView.findViewById(R.id.comentario_separador_time)

    /**
     * Visible for collaborator narrators, but onBind forces it GONE whenever the holder is not a
     * commentary holder.
     */
    private val colaboratorMarginView: View? = itemView.findViewById(R.id.colaborator_margin_view)
    private val commentLineContainer: View? = itemView.findViewById(R.id.comentario_line_container)
    private val commentLineContainerTop: View? =
        itemView.findViewById(R.id.comentario_line_container_top)
    private val commentVerticalLineContainer: View? =
        itemView.findViewById(R.id.narracion__container__vertical_line)
    /**
     * Timeline point tinted per entry: the background colour for highlights, the hour text colour
     * otherwise.
     */
    private val commentPointCircle: ImageView? = itemView.findViewById(R.id.comentario_punto)
    /**
     * Visible only for a highlighted entry by a non-collaborator that has no minute shown.
     */
    private val commentContinuousMoment: View? =
        itemView.findViewById(R.id.comentario_continuous_moment_action)

    /**
     * Share button. It is visible only when loadContent returns non-empty text.
     */
    private val twitterImage: ImageView? =
        itemView.findViewById(R.id.directoeditorial_twitter_image)

    /**
     * Recomputed in setStyleDirecto from the narrator's role on every bind. It drives the margin
     * view and the continuous-moment marker.
     */
    private var isColaborator: Boolean = false
    /**
     * Index of the first interview cell in the current body. It is -1 until one is bound, and
     * loadContent resets it to -1 before each rebuild.
     */
    private var firstInterviewPos: Int = -1

    /**
     * Reset to null on each bind. When non-null it is applied to text cells before they are bound.
     */
    private var textColor: Int? = null
    /**
     * Native YouTube holders created during the last body build. recycleHolder releases and clears
     * them, so players from an old bind do not outlive their views.
     */
    private val youtubeCellViewHolders: MutableList<EMYoutubeCellViewHolder> = ArrayList()

    // Listeners & Fragment
    private var mListener: UECMSItemDetailFragment.OnCMSHolderActionListener? = null
    /**
     * Fragment passed to the last onBindViewHolderItem call; recycleHolder uses it to release
     * tracked YouTube players.
     */
    private var mCurrentFragment: Fragment? = null
    private var mListenerFullscreen: VideoFullscreenListener? = null
    private var mListenerDailymotionVideo: DailymotionVideoListener? = null
    private var mListenerToggleStatusBar: ToggleStatusBarListener? = null

    // region Binding
    fun onBind(fragment: Fragment?,
               min: String?,
               iconoName: String?,
               narradorElement: Comentarista?,
               cells: List<*>?,
               showComentarista: Boolean,
               isDestacado: Boolean,
               type: String?,
               listener: UECMSItemDetailFragment.OnCMSHolderActionListener?,
               listenerFullscreen: VideoFullscreenListener?,
               listenerDailymotionVideo: DailymotionVideoListener?,
               listenerToggleStatusBar: ToggleStatusBarListener?) {
        // Same as the full overload with urlLive set to null. The share URL is then formatted with
        // a null live URL.
        this.onBind(fragment,
                min,
                iconoName,
                narradorElement,
                cells,
                showComentarista,
                isDestacado,
                null,
                type,
                listener,
                listenerFullscreen,
                listenerDailymotionVideo,
                listenerToggleStatusBar)
    }

    fun onBind(fragment: Fragment?,
               min: String?,
               icon: String?,
               narratorElement: Comentarista?,
               cells: List<*>?,
               showNarrator: Boolean,
               isHighlight: Boolean,
               urlLive: String?,
               type: String?,
               listener: UECMSItemDetailFragment.OnCMSHolderActionListener?,
               listenerFullscreen: VideoFullscreenListener?,
               listenerDailymotionVideo: DailymotionVideoListener?,
               listenerToggleStatusBar: ToggleStatusBarListener?) {
        // Listeners are stored before anything is built, because child bind methods read mListener
        // and the Dailymotion listeners while the body is created below.
        this.mListener = listener
        this.mListenerFullscreen = listenerFullscreen
        this.mListenerDailymotionVideo = listenerDailymotionVideo
        this.mListenerToggleStatusBar = listenerToggleStatusBar

        // Order matters here. loadNarratorTxt reads the minute and icon visibility set by the
        // first two calls to decide its separators, and setStyleDirecto reads the minute
        // visibility for the continuous-moment marker.
        loadTimeTxt(min, type)
        loadIconView(icon)
        loadNarratorTxt(showNarrator, narratorElement)
        setStyleDirecto(narratorElement, isHighlight, type)

        // Reset to visible first because the holder is reused; non-commentary holders then hide
        // both the line and the margin, overriding what setStyleDirecto set for the margin.
        commentVerticalLineContainer?.visibility = View.VISIBLE
        if (!isCommentary) {
            commentVerticalLineContainer?.visibility = View.GONE
            colaboratorMarginView?.visibility = View.GONE
        }

        //contenedor separador autor información
        if (minuteTextView?.visibility != View.VISIBLE
            && iconImageView?.visibility != View.VISIBLE
            && narratorTextView?.visibility != View.VISIBLE) {
            // setStyleDirecto already made the container visible, so this check must follow it.
            // For example, no minute, no icon and a hidden narrator collapse the whole header row.
            informationContainer?.visibility = View.GONE
        }
        // The body and share button are built only when a fragment is supplied, because child
        // holders and the share click need it.
        fragment?.let {
            val tweetContent = loadContent(cells, it, type)
            loadTwitterLink(tweetContent, urlLive, it)
        }
    }

    /**
     * An empty string from loadContent hides the button. Otherwise the click builds the share URL
     * from the live URL and the text when tapped, not at bind time.
     */
    private fun loadTwitterLink(tweetContent: String?, urlLive: String?, fragment: Fragment?) {
        if (twitterImage != null) {
            if (tweetContent != null && !TextUtils.isEmpty(tweetContent)) {
                twitterImage.visibility = View.VISIBLE

                // Texts over 130 characters are cut to their first 129 characters plus an
                // ellipsis. For example, 200 characters become 129 + "..." = 132; a 130-character
                // text is kept whole.
                val content = if (tweetContent.length > 130) {
                    tweetContent.substring(0, 129) + "..."
                } else {
                    tweetContent
                }

                twitterImage.setOnClickListener {
                    val url = context.getString(R.string.directo_twitter_url, urlLive, content)
                    Log.d("NarrationViewHolder", "onClick: $url")
                    // The Activity comes from the fragment captured at bind time and may be null
                    // if the fragment is detached by the time of the click.
                    Utils.openOnWeb(fragment?.activity, itemView, url)
                }
            } else {
                twitterImage.visibility = View.GONE
            }
        }
    }

    // cells are the narration's ContentBlocks (Comentario.texto) or, for a bare element, a framework Paragraph.
    private fun loadContent(cells: List<*>?, fragment: Fragment?, type: String?): String? {
        // Holds the text of the last ElementTexto or ElementLadillo seen, so later elements
        // overwrite earlier ones. It stays "" when there are none, and then loadTwitterLink hides
        // the button.
        var tweetContent = ""
        if (textContainer != null) {
            // Release previous YouTube players and reset the interview marker before the old child
            // views are removed, so nothing from the last bind leaks into this one.
            recycleHolder()
            firstInterviewPos = -1
            textContainer.removeAllViews()
            // Items that are neither ContentBlock nor Paragraph, or that have null elements, are
            // skipped. Each element must be a CMSCell, or the cast below throws.
            cells?.let { paragraph ->
                paragraph.forEachIndexed { position, item ->
                    (if (item is unnamed.ContentBlock) item.elements else (item as? Paragraph)?.elements)?.let { elements ->
                        elements.forEachIndexed { i, cellElement ->
                            val typeCustomization = getItemViewTypeCustomization(cellElement as CMSCell)
                            // Creating the view holder that will represent the item
                            val newHolder = onCreateViewHolderItem(textContainer, typeCustomization)
                            // Binding the view holder with the item object
                            onBindViewHolderItem(newHolder, i + position, cellElement, fragment, type)
                            // añadimos el item a la vista
                            textContainer.addView(newHolder?.itemView)
                            // Both ElementLadillo and ElementTexto feed the share text. With
                            // elements [text "A", subheading "B", image], the result is "B".
                            if (cellElement is ElementLadillo) {
                                tweetContent = cellElement.texto ?: ""
                            }
                            if (cellElement is ElementTexto) {
                                tweetContent = cellElement.texto ?: ""
                            }
                        }
                    }
                }
            }
        }
        return tweetContent
    }

    private fun setStyleDirecto(
        narratorElement: Comentarista?,
        isHighlight: Boolean,
        type: String?
    ) {
        // Reset the pieces that earlier binds of this reused holder may have changed, before the
        // highlight rules are applied.
        informationContainer?.visibility = View.VISIBLE
        commentPointCircle?.visibility = View.VISIBLE
        textColor = null

        // Any non-null role other than "MAIN" or "MANAGER" marks a collaborator. A null narrator
        // or a null role gives false.
        isColaborator = narratorElement?.rol != null
                && !TextUtils.equals(narratorElement.rol, "MAIN")
                && !TextUtils.equals(narratorElement.rol, "MANAGER")

        // Lines stay transparent unless the entry is highlighted or its type is "goal"; equals on
        // the nullable type simply returns false for null.
        var lineTint = R.color.transparent
        var colorFilter = R.color.narracion_directo_hora_txt
        if (isHighlight || type.equals("goal")) {
            lineTint = R.color.narracion_directo_hora_txt
            colorFilter = R.color.narracion_directo_hora_txt
        }

        // The same tint goes on the line below and above the point, so the timeline segment is
        // coloured as a whole.
        commentLineContainer?.setBackgroundResource(lineTint)
        commentLineContainerTop?.setBackgroundResource(lineTint)

        // Both branches before this leave colorFilter at the hour text colour, so in practice
        // highlights get the activity background and everything else gets the hour colour.
        commentPointCircle?.setColorFilter(
            ContextCompat.getColor(
                context,
                if (isHighlight) R.color.activity_bg else colorFilter
            )
        )

        // For example, a highlight by the main narrator with an empty minute shows the marker; the
        // same entry with a minute or with a collaborator narrator does not.
        commentContinuousMoment?.isVisible =
            isHighlight && !isColaborator && minuteTextView?.visibility == View.GONE
        colaboratorMarginView?.isVisible = isColaborator
    }

    private fun loadNarratorTxt(showNarrator: Boolean, narratorElement: Comentarista?) {
        // A narrator shows only when the caller asks for it and the name is neither null nor
        // empty; otherwise the view is hidden even if a name exists.
        if (showNarrator && !narratorElement?.name.isNullOrEmpty()) {
            narratorTextView?.visibility = View.VISIBLE
            narratorTextView?.text = narratorElement?.name ?: ""

            narratorTextView?.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (isDirectoEditorial) R.color.narracion_directo_editorial_narrator_txt else R.color.elmundo_black
                )
            )
        } else {
            narratorTextView?.visibility = View.GONE
        }
        // Computed after the narrator visibility is settled, which is why loadTimeTxt and
        // loadIconView must run first. The icon's later async load can still change its own
        // visibility after this decision.
        val showSeparador =
            minuteTextView?.visibility == View.VISIBLE && iconImageView?.visibility == View.VISIBLE
        separatorTime?.visibility = if (showSeparador) View.VISIBLE else View.GONE
        separatorAuthor?.visibility =
            if (minuteTextView?.visibility == View.VISIBLE && narratorTextView?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    private fun loadTimeTxt(min: String?, type: String?) {
        // A single space counts as "no minute", as well as null or empty; only these three hide
        // the minute view.
        if (min.isNullOrEmpty() || min == " ") {
            minuteTextView?.visibility = View.GONE
        } else {
            minuteTextView?.visibility = View.VISIBLE
            // The "end" type replaces whatever minute text arrived with the end string resource.
            // For example, min "90'" with type "end" shows that resource instead of "90'".
            minuteTextView?.text = if (type == "end") context.getString(R.string.end) else min
        }
    }

    private fun loadIconView(icon: String?) {
        // Clearing the drawable first stops a reused holder from showing the previous entry's icon
        // while the new one loads.
        iconImageView?.setImageDrawable(null)
        if (icon.isNullOrEmpty()) {
            iconImageView?.visibility = View.GONE
        } else {
            iconImageView?.visibility = View.VISIBLE
            var urlData = icon

            // The icon name gets a theme suffix before being put into the URL: "goal" becomes
            // "goal-dark.png" in dark theme and "goal.png" otherwise.
            urlData = String.format(
                "https://static.example/assets/sports/icons/png/144x144/%s",
                urlData.plus(if (Utils.isDarkTheme(context)) "-dark.png" else ".png")
            )

            if (!TextUtils.isEmpty(urlData)) {
                // The view is already visible here; the callbacks then keep it on success or hide
                // it on failure, so a missing icon leaves no blank gap.
                UEImageLoader.loadImage(context, urlData, iconImageView,
                    object : ImageListener {
                        override fun onSuccess() {
                            iconImageView?.visibility = View.VISIBLE
                        }

                        override fun onError() {
                            iconImageView?.visibility = View.GONE
                        }

                    })
            }
        }
    }
    // endregion

    fun canBePreloaded(item: UENarrationCMSItem?): Boolean {
        // Answers whether every content element needs preloading, by creating a throwaway child
        // holder for each element and asking it; the holders are not bound or added to any view.
        if (item?.comentario?.texto != null) {
            for (mo in item.comentario?.texto!!) {
                val p = mo
                if (p.elements != null) {
                    if (textContainer != null) {
                        for (cellElement in p.elements!!) {
                            val typeCustomization =
                                getItemViewTypeCustomization(cellElement as CMSCell)
                            // Creating the view holder that will represent the item
                            val newHolder =
                                onCreateViewHolderItem(textContainer, typeCustomization)
                            // The first element whose holder is not a UEViewHolder, or does not
                            // need preloading, decides false at once. For example, [text, video]
                            // stops at the first holder that answers false.
                            if (newHolder is UEViewHolder) {
                                if (!newHolder.hasToPreload()) {
                                    return false
                                }
                            } else {
                                return false
                            }
                        }
                    }
                }
            }
        }
        // Also reached when there is no content, no elements or no textContainer, so an empty
        // narration counts as preloadable.
        return true
    }

    /**
     * This holder itself never asks for preloading; canBePreloaded answers for its content
     * instead.
     */
    override fun hasToPreload(): Boolean {
        return false
    }

    // region Multicell Methods
    private fun getItemViewTypeCustomization(item: CMSCell): Int {
        // Maps a content element to a local type constant consumed by onCreateViewHolderItem. The
        // first matching branch wins, and any unmatched element falls back to plain text.
        return when (item) {
            is ElementTexto -> TYPE_ELEMENT_TEXT
            is ElementLadillo -> TYPE_ELEMENT_LADILLO
            is ElementQualifio -> TYPE_ELEMENT_QUALIFIO
            is ElementPlayBuzz -> TYPE_ELEMENT_PLAYBUZZ
            is ElementRankingTitle -> TYPE_ELEMENT_RANKING_TITLE
            is ElementRanking -> TYPE_ELEMENT_RANKING
            is ElementFichaTitle -> TYPE_ELEMENT_FICHA_TITLE
            is ElementFicha -> TYPE_ELEMENT_FICHA
            is ElementCitas -> TYPE_ELEMENT_CITA
            is ElementEntrevistaTitle -> TYPE_ELEMENT_ENTREVISTA_TITLE
            is ElementEntrevistaPreguntaRespuesta -> TYPE_ELEMENT_ENTREVISTA
            is ElementClavesTitle -> TYPE_ELEMENT_CLAVES_TITLE
            is ElementClaves -> TYPE_ELEMENT_CLAVES
            is ElementOList -> TYPE_ELEMENT_OLIST
            is ElementUList -> TYPE_ELEMENT_ULIST
            is ElementGlosario -> TYPE_ELEMENT_GLOSARIO
            is MultimediaVideo -> {
                // The provider is compared ignoring case, and its checks come before urlMediaPro.
                // For example, provider "DailyMotion" gives DAILYMOTION even with a urlMediaPro
                // set; a null provider with an empty urlMediaPro gives VIDEO.
                when {
                    item.videoProvider?.equals("graphic", ignoreCase = true) == true -> TYPE_ELEMENT_MEDIAPRO
                    item.videoProvider?.equals("mediapro", ignoreCase = true) == true -> TYPE_ELEMENT_MEDIAPRO
                    item.videoProvider?.equals("dailymotion", ignoreCase = true) == true -> TYPE_ELEMENT_DAILYMOTION
                    !TextUtils.isEmpty(item.urlMediaPro) -> TYPE_ELEMENT_MEDIAPRO
                    else -> TYPE_ELEMENT_VIDEO
                }
            }
            is ElementYoutube -> TYPE_ELEMENT_YOUTUBE
            is ElementMediaPro -> TYPE_ELEMENT_MEDIAPRO
            is ElementInstagram -> TYPE_ELEMENT_INSTAGRAM
            is ElementWebViewGraph -> {
                // Graph web views from one specific author literal are shown with the Triton cell;
                // all others use the generic web view cell.
                if (TextUtils.equals(item.autor, "cuonda")) TYPE_ELEMENT_TRITON else TYPE_ELEMENT_WEBVIEW
            }
            is ElementTriton -> TYPE_ELEMENT_TRITON
            is ElementDailymotion -> TYPE_ELEMENT_DAILYMOTION
            is MultimediaImage -> TYPE_ELEMENT_IMAGEN
            is ElementTwitterTweet -> TYPE_ELEMENT_TWITTER_TWEET
            is ElementCardPlayer -> {
                // Only the exact type "simple" gives the small card; any other value, including
                // null, gives the big one. The same rule applies to competitor cards below.
                if (TextUtils.equals("simple", item.typeCardSnippet)) TYPE_ELEMENT_CARD_PLAYER_SMALL else TYPE_ELEMENT_CARD_PLAYER_BIG
            }
            is ElementCardCompetitor -> {
                if (TextUtils.equals("simple", item.typeCardSnippet)) TYPE_ELEMENT_CARD_COMPETITOR_SMALL else TYPE_ELEMENT_CARD_COMPETITOR_BIG
            }
            else -> TYPE_ELEMENT_TEXT
        }
    }

    /**
     * Dispatches on the holder's runtime class. A holder type not listed here, or a null holder,
     * is left unbound, though loadContent still adds its view.
     */
    private fun onBindViewHolderItem(
        holder: RecyclerView.ViewHolder?,
        position: Int,
        item: CMSCell,
        fragment: Fragment?,
        type: String?
    ) {
        // Stored on every element bind so recycleHolder later releases players with the fragment
        // of the latest bind.
        mCurrentFragment = fragment
        when (holder) {
            is TextItemViewHolder -> onBindViewHolderTextCell(
                holder,
                position,
                item,
                textColor
            )

            is RankingCMSItemViewHolder -> onBindViewHolderRanking(holder, item)
            is RankingTitleCMSItemViewHolder -> onBindViewHolderRankingTitle(holder, item)
            is FichaTitleCMSItemViewHolder -> onBindFichaTitleViewHolder(holder, item)
            is FichaCMSItemViewHolder -> onBindViewHolderFichaCell(holder, item)
            is CitaCMSItemViewHolder -> onBindViewHolderCitaCell(holder, position, item)
            is EntrevistaTitleCMSItemViewHolder -> onBindViewHolderEntrevistaTitleCell(
                holder,
                item
            )

            is EntrevistaCMSItemViewHolder -> onBindViewHolderEntrevistaCell(
                holder,
                position,
                item
            )

            is ClavesTitleCMSItemViewHolder -> onBindViewHolderClavesTitleCell(holder, item)
            is ClavesCMSItemViewHolder -> onBindVewHolderClavesCell(holder, position, item)
            is OListCellViewHolder -> onBindViewHolderOListCell(holder, position, item)
            is UListCellViewHolder -> onBindViewHolderUListCell(holder, position, item)
            is GlosarioCMSItemViewHolder -> onBindViewHolderGlosarioCell(holder, position, item)
            is MultimediaVideoCellViewHolder -> onBindViewHolderVideoCell(holder, item)
            is EMYoutubeCellViewHolder -> onBindViewHolderYoutubeCell(holder, item, fragment, type)
            is YoutubeCellViewHolder -> onBindViewHolderYoutubeCell(holder, item)
            is MediaProCellViewHolder -> onBindViewHolderMediaProCell(holder, item, type)
            is DailymotionViewHolder -> onBindViewHolderDailymotionCell(holder, item, type)
            is TwitterTweetViewHolder -> onBindViewHolderTwitterTweetCell(holder, position, item)
            is EMNoticiaImagenViewHolder -> onBindViewHolderImageCell(holder, item)
            is TritonCellViewHolder -> onBindViewHolderTritonCell(holder, item)
            is GraphWebViewCellViewHolder -> onBindViewHolderGraphWebViewCell(holder, item)
            is InstagramCellViewHolder -> onBindViewHolderInstagramCell(holder, item)
            is EMLadilloCellViewHolder -> onBindViewHolderLadillo(holder, item, position)
            is QualifioItemViewHolder -> onBindViewHolderQualifioCell(holder, item)
            is PlayBuzzCMSItemViewHolder -> onBindViewHolderPlayBuzzCell(holder, item)
            is CardPlayerItemViewHolder, is CardCompetitorItemViewHolder -> onBindViewHolderCardCell(
                holder,
                item
            )
        }
    }

    /**
     * Inverse of getItemViewTypeCustomization: each constant picks a factory, and unknown values
     * fall back to the text cell so a holder is always produced.
     */
    private fun onCreateViewHolderItem(viewGroup: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            TYPE_ELEMENT_IMAGEN -> onCreateViewHolderImageCell(viewGroup)
            TYPE_ELEMENT_TWITTER_TWEET -> onCreateViewHolderTwitterTweetCell(viewGroup)
            TYPE_ELEMENT_DAILYMOTION -> onCreateViewHolderDailymotionCell(viewGroup)
            TYPE_ELEMENT_RANKING -> onCreateViewHolderRankingCell(viewGroup)
            TYPE_ELEMENT_RANKING_TITLE -> onCreateViewHolderRankingTitleCell(viewGroup)
            TYPE_ELEMENT_FICHA -> onCreateViewHolderFichaCell(viewGroup)
            TYPE_ELEMENT_FICHA_TITLE -> onCreateViewHolderFichaTitleCell(viewGroup)
            TYPE_ELEMENT_CITA -> onCreateViewHolderCitaCell(viewGroup)
            TYPE_ELEMENT_VIDEO -> onCreateViewHolderVideoCell(viewGroup)
            TYPE_ELEMENT_ENTREVISTA_TITLE -> onCreateViewHolderEntrevistaTitleCell(viewGroup)
            TYPE_ELEMENT_ENTREVISTA -> onCreateViewHolderEntrevistaCell(viewGroup)
            TYPE_ELEMENT_CLAVES_TITLE -> onCreateViewHolderClavesTitleCell(viewGroup)
            TYPE_ELEMENT_CLAVES -> onCreateViewHolderClavesCell(viewGroup)
            TYPE_ELEMENT_OLIST -> onCreateViewHolderOListCell(viewGroup)
            TYPE_ELEMENT_ULIST -> onCreateViewHolderUListCell(viewGroup)
            TYPE_ELEMENT_GLOSARIO -> onCreateViewHolderGlosarioCell(viewGroup)
            TYPE_ELEMENT_PLAYBUZZ -> onCreateViewHolderPlayBuzzCell(viewGroup)
            TYPE_ELEMENT_YOUTUBE -> onCreateViewHolderYoutubeCell(viewGroup)
            // The subscription state is read when the holder is created, so a change in
            // subscription only shows on holders created afterwards.
            TYPE_ELEMENT_MEDIAPRO -> onCreateViewHolderMediaProCell(
                viewGroup,
                PurchaseManager.get(context).isSubscribed
            )

            TYPE_ELEMENT_INSTAGRAM -> onCreateViewHolderInstagramCell(viewGroup)
            TYPE_ELEMENT_WEBVIEW -> onCreateViewHolderGraphWebViewCell(viewGroup)
            TYPE_ELEMENT_TRITON -> onCreateViewHolderTritonCell(viewGroup)
            TYPE_ELEMENT_LADILLO -> onCreateViewHolderLadilloCell(viewGroup)
            TYPE_ELEMENT_QUALIFIO -> onCreateViewHolderQualifioCell(viewGroup)
            // Both card sizes share one factory; the viewType decides the small or big variant.
            TYPE_ELEMENT_CARD_PLAYER_BIG, TYPE_ELEMENT_CARD_PLAYER_SMALL -> onCreateViewHolderCardPlayerCell(
                viewGroup,
                viewType
            )

            TYPE_ELEMENT_CARD_COMPETITOR_BIG, TYPE_ELEMENT_CARD_COMPETITOR_SMALL -> onCreateViewHolderCardCompetitorCell(
                viewGroup,
                viewType
            )

            TYPE_ELEMENT_TEXT -> onCreateViewHolderTextCell(viewGroup)
            else -> onCreateViewHolderTextCell(viewGroup)
        }
    }

    // region TextCell
    private fun onCreateViewHolderTextCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        // Creating and returning the view
        return TextItemViewHolder.onCreateViewHolderTextCellForNarration(
            viewGroup!!
        )
    }

    /**
     * textColor is the field passed in by onBindViewHolderItem and is applied only when non-null,
     * before the cell binds its text.
     */
    private fun onBindViewHolderTextCell(holder: TextItemViewHolder, position: Int, item: CMSCell, textColor: Int?) {
        if (textColor != null) {
            holder.setTextColor(textColor)
        }
        holder.onBindViewHolderTextCell(position, item)
    }
    // endregion

    // region Ladillo
    private fun onCreateViewHolderLadilloCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        // Uses the live-coverage variant of the subheading cell rather than the article one.
        return EMLadilloCellViewHolder.onCreateViewHolderLadilloCellDirecto(viewGroup!!)
    }

    private fun onBindViewHolderLadillo(holder: EMLadilloCellViewHolder, item: CMSCell, position: Int) {
        holder.onBindViewHolderLadilloCell(position, item)
    }
    // endregion

    // region Qualifio
    private fun onCreateViewHolderQualifioCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        return QualifioItemViewHolder.onCreateViewHolderQualifioCell(viewGroup)
    }

    private fun onBindViewHolderQualifioCell(holder: RecyclerView.ViewHolder?, item: CMSCell?) {
        // Bound only when the holder is a Qualifio holder and the element is non-null; otherwise
        // nothing is bound.
        val qualifio = item as ElementQualifio?
        if (holder is QualifioItemViewHolder && qualifio != null) {
            holder.onBindViewHolder(qualifio)
        }
    }
    // endregion

    // region CardPlayer,CompetitorCard
    private fun onCreateViewHolderCardPlayerCell(viewGroup: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return CardPlayerItemViewHolder.onCreateViewHolderCardPlayerCell(viewGroup!!,
                viewType == TYPE_ELEMENT_CARD_PLAYER_SMALL)
    }

    private fun onCreateViewHolderCardCompetitorCell(viewGroup: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return CardCompetitorItemViewHolder.onCreateViewHolderCardCompetitorCell(viewGroup,
                viewType == TYPE_ELEMENT_CARD_COMPETITOR_SMALL)
    }

    /**
     * Each card holder is bound only to its matching element type. Passing this routes clicks to
     * the four UECardClickInterface overrides below.
     */
    private fun onBindViewHolderCardCell(holder: RecyclerView.ViewHolder?, item: CMSCell?) {
        if (holder is CardPlayerItemViewHolder && item is ElementCardPlayer) {
            holder.onBindViewHolder(item, this)
        }
        if (holder is CardCompetitorItemViewHolder && item is ElementCardCompetitor) {
            holder.onBindViewHolder(item, this)
        }
    }

    /**
     * Tracking depends on the card type: "simple", "detail" and "complete" each use their own
     * tracker call with the label "jugador". Any other type is not tracked, but the URL still
     * opens. The cast requires the holder's context to be an Activity.
     */
    override fun onPlayerMainLinkClicked(type: String, player: String?, team: String, url: String) {
        if (TextUtils.equals("simple", type)) {
            StatsTracker.trackCardClickSimple(context, "jugador", player, team, null)
        } else if (TextUtils.equals("detail", type)) {
            StatsTracker.trackCardClickDetail(context, "jugador", player, team, null)
        } else if (TextUtils.equals("complete", type)) {
            StatsTracker.trackCardClickComplete(context, "jugador", player, team, null)
        }
        Utils.openURL(context as Activity, url, itemView)
    }

    /**
     * Same routing as the main player link, but the label "ver_mas" is recorded for the stats
     * link.
     */
    override fun onPlayerStatsLinkClicked(type: String, player: String?, team: String, url: String) {
        if (TextUtils.equals("simple", type)) {
            StatsTracker.trackCardClickSimple(context, "ver_mas", player, team, null)
        } else if (TextUtils.equals("detail", type)) {
            StatsTracker.trackCardClickDetail(context, "ver_mas", player, team, null)
        } else if (TextUtils.equals("complete", type)) {
            StatsTracker.trackCardClickComplete(context, "ver_mas", player, team, null)
        }
        Utils.openURL(context as Activity, url, itemView)
    }

    /**
     * Competitor main link uses the label "equipo"; the player argument from the card is passed
     * through as given.
     */
    override fun onCompetitorMainLinkClicked(type: String, player: String?, team: String, url: String) {
        if (TextUtils.equals("simple", type)) {
            StatsTracker.trackCardClickSimple(context, "equipo", player, team, null)
        } else if (TextUtils.equals("detail", type)) {
            StatsTracker.trackCardClickDetail(context, "equipo", player, team, null)
        } else if (TextUtils.equals("complete", type)) {
            StatsTracker.trackCardClickComplete(context, "equipo", player, team, null)
        }
        Utils.openURL(context as Activity, url, itemView)
    }

    /**
     * Competitor stats clicks have no player value, so the shorter tracker overloads are used with
     * only the team.
     */
    override fun onCompetitorStatsLinkLinkClicked(type: String, team: String, url: String) {
        if (TextUtils.equals("simple", type)) {
            StatsTracker.trackCardClickSimple(context, "ver_mas", team, null)
        } else if (TextUtils.equals("detail", type)) {
            StatsTracker.trackCardClickDetail(context, "ver_mas", team, null)
        } else if (TextUtils.equals("complete", type)) {
            StatsTracker.trackCardClickComplete(context, "ver_mas", team, null)
        }
        Utils.openURL(context as Activity, url, itemView)
    }
    // endregion

    private fun onCreateViewHolderYoutubeCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        // Without Google Play services the plain YoutubeCellViewHolder is used; otherwise the
        // native EMYoutubeCellViewHolder is created, and only that one is tracked for release.
        return if (!Utils.isGmsAvailable(context)) {
            YoutubeCellViewHolder.onCreateViewHolderYoutubeCell(viewGroup)!!
        } else {
            EMYoutubeCellViewHolder.onCreateViewHolderYoutubeCell(viewGroup)
        }
    }

    private fun onBindViewHolderYoutubeCell(
        holder: YoutubeCellViewHolder,
        item: CMSCell,
        fragment: Fragment?,
        type: String?
    ) {
        // Native path. The holder is added to the tracking list before binding, so recycleHolder
        // releases it even if the bind below throws.
        if (item is ElementYoutube && holder is EMYoutubeCellViewHolder) {
            try {
                youtubeCellViewHolders.add(holder)

                // The CMS item is taken from whichever detail fragment hosts the narration; other
                // fragments give null, which then also nulls the content id passed below.
                val cmsItem =
                    if (fragment is NoticiaDetailFragment) {
                        fragment.getCmsItem()
                    } else if (fragment is NarracionFragment) {
                        fragment.getCMSItem()
                    } else {
                        null
                    }

                val cmsItemTitle =
                    if (fragment is NarracionFragment) {
                        fragment.getCMSItemTitle()
                    } else {
                        null
                    }

                // The analytics title is looked up in the CMS item by video id, and the video URL
                // built from the same id is passed as the tags value.
                val elementTitle =
                    YoutubeUtils.getYoutubeTitleAnalitica(
                        cmsItem,
                        (item as ElementYoutube).videoId
                    )
                val elementTags = YoutubeUtils.getYoutubeUrl((item as ElementYoutube).videoId)
                holder.onBindViewHolderYoutubeNativeCell(
                    0,
                    item as ElementYoutube,
                    null,
                    null,
                    elementTitle,
                    null,
                    null,
                    type,
                    null,
                    elementTags,
                    null,
                    false,
                    null,
                    false,
                    cmsItem?.id,
                    null,
                    null
                )
            } catch (ex: Exception) {
                // Any failure while binding is logged and swallowed, so one bad video does not
                // stop the rest of the body from being built.
                ex.printStackTrace()
            }
        } else if (item is ElementYoutube) {
            // Plain YouTube path. The cast requires mListener to be null or an
            // OnVideoYoutubeClickListener.
            holder.onBindViewHolderYoutubeCell(
                item as ElementYoutube,
                mListener as UECMSItemDetailFragment.OnVideoYoutubeClickListener?
            )
        }
    }

    private fun onBindViewHolderYoutubeCell(holder: YoutubeCellViewHolder, item: CMSCell?) {
        // Used when the dispatcher sees a plain YoutubeCellViewHolder; the element must be an
        // ElementYoutube and mListener null or an OnVideoYoutubeClickListener.
        holder.onBindViewHolderYoutubeCell(item as ElementYoutube, mListener as UECMSItemDetailFragment.OnVideoYoutubeClickListener?)
    }

    // region ElementWebViewGraph
    private fun onCreateViewHolderGraphWebViewCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        return GraphWebViewCellViewHolder.onCreateViewHolderWebViewCell(viewGroup)
    }

    private fun onBindViewHolderGraphWebViewCell(holder: GraphWebViewCellViewHolder, item: CMSCell?) {
        holder.onBindViewHolderWebViewCell(item)
    }
    // endregion

    // region ElementTriton
    private fun onCreateViewHolderTritonCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        return TritonCellViewHolder.onCreateViewHolderWebViewCell(viewGroup)
    }

    private fun onBindViewHolderTritonCell(holder: TritonCellViewHolder, item: CMSCell?) {
        // Triton cells reuse the web view bind with no second argument.
        holder.onBindViewHolderWebViewCell(item, null)
    }
    // endregion

    // region ElementInstagram
    private fun onCreateViewHolderInstagramCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        return InstagramCellViewHolder.onCreateViewHolderInstagramCell(viewGroup)
    }

    private fun onBindViewHolderInstagramCell(holder: InstagramCellViewHolder, item: CMSCell?) {
        // The element must be an ElementInstagram; only that type maps to this holder.
        holder.onBindViewHolderInstagramCell(item as ElementInstagram)
    }
    // endregion

    // region Mediapro
    private fun onCreateViewHolderMediaProCell(viewGroup: ViewGroup?, isMarcaPro: Boolean): RecyclerView.ViewHolder? {
        // isMarcaPro receives the subscription flag read in onCreateViewHolderItem.
        return MediaProCellViewHolder.onCreateViewHolderMediaProCell(viewGroup, isMarcaPro)
    }

    private fun onBindViewHolderMediaProCell(holder: MediaProCellViewHolder, item: CMSCell?, type: String?) {
        // A MultimediaVideo routed here is wrapped in a new ElementMediaPro whose url is the video
        // id. A native ElementMediaPro is bound as is; any other type binds nothing.
        if (item is MultimediaVideo) {
            val elementMediaPro = ElementMediaPro()
            elementMediaPro.url = item.id
            holder.onBindViewHolderMediaProCell(elementMediaPro, type, null, false)
        }

        if (item is ElementMediaPro) {
            holder.onBindViewHolderMediaProCell(item, type, null, false)
        }
    }
    // endregion

    // region Dailymotion
    private fun onCreateViewHolderDailymotionCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        // Factory with false as its second argument; the same factory serves both
        // ElementDailymotion and dailymotion MultimediaVideo elements.
        return DailymotionViewHolder.onCreateViewHolder(viewGroup!!, false)
    }

    private fun onBindViewHolderDailymotionCell(holder: DailymotionViewHolder, item: CMSCell?, section: String?) {
        var elementDailymotion: ElementDailymotion? = null

        var multimediaVideo: MultimediaVideo? = null

        // An ElementDailymotion is used directly. A MultimediaVideo is turned into a new
        // ElementDailymotion with its id, and is also passed along itself so the player gets the
        // video data.
        if (item is ElementDailymotion) {
            elementDailymotion = item as ElementDailymotion
        } else if (item is MultimediaVideo) {
            multimediaVideo = item as MultimediaVideo
            elementDailymotion = ElementDailymotion()
            elementDailymotion.videoId = multimediaVideo.id
        }

        if (elementDailymotion != null) {
            // Player path. The fullscreen, video and status bar listeners from onBind are passed
            // on, with the entry type as section. The cast requires the context to be an Activity.
            holder.onBindViewHolder(context as Activity, elementDailymotion, multimediaVideo, null, null, null, null, section, mListenerFullscreen, mListenerDailymotionVideo, mListenerToggleStatusBar)

        } else {
            // Binding view holder
            holder.onBindViewHolderDailymotionCell(item, mListener as UECMSItemDetailFragment.OnDailyMotionClickListener?)
        }
    }
    // endregion

    // region Twitter Tweet
    private fun onCreateViewHolderTwitterTweetCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        // Requires a non-null parent; textContainer is always non-null where this is called.
        return TwitterTweetViewHolder.onCreateViewHolderTwitterTweetCell(viewGroup!!)
    }

    private fun onBindViewHolderTwitterTweetCell(holder: TwitterTweetViewHolder, position: Int, item: CMSCell) {
        // Binding view holder
        holder.onBindViewHolderTwitterTweetCell(position, item)
    }
    // endregion

    // region ImageCell
    private fun onCreateViewHolderImageCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        // Uses the live-coverage variant of the image cell; the bind passes mListener for image
        // actions.
        return EMNoticiaImagenViewHolder.onCreateViewHolderImagenCellDirecto(viewGroup)
    }

    private fun onBindViewHolderImageCell(holder: EMNoticiaImagenViewHolder, item: CMSCell) {
        // Binding view holder
        holder.onBindViewHolderImagenCell(item, mListener)
    }
    // endregion

    // region RankingTitleCell
    private fun onCreateViewHolderRankingTitleCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        // Title cells are created with an empty string as second argument, as are the ficha,
        // interview and claves cells below.
        return RankingTitleCMSItemViewHolder.onCreateViewHolderRankingTitleCell(viewGroup!!, "")
    }

    private fun onBindViewHolderRankingTitle(holder: RankingTitleCMSItemViewHolder, item: CMSCell?) {
        // Binding view holder
        holder.onBindViewHolderRankingTitleCell(item!!)
    }
    // endregion

    // region RankingCell
    private fun onCreateViewHolderRankingCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        return RankingCMSItemViewHolder.onCreateViewHolderRankingCell(viewGroup!!)
    }

    private fun onBindViewHolderRanking(holder: RankingCMSItemViewHolder, item: CMSCell?) {
        // Binding view holder
        holder.onBindViewHolderRankingCell(item)
    }
    // endregion

    // region FichaTitleCell
    private fun onCreateViewHolderFichaTitleCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        return FichaTitleCMSItemViewHolder.onCreateViewHolderFichaTitleCell(viewGroup!!, "")
    }

    private fun onBindFichaTitleViewHolder(holder: FichaTitleCMSItemViewHolder, item: CMSCell?) {
        // Binding view holder
        holder.onBindViewHolderFichaTitleCell(item!!)
    }
    // endregion

    // region FichaCell
    private fun onCreateViewHolderFichaCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        return FichaCMSItemViewHolder.onCreateViewHolderOtherCMSItem(viewGroup!!, "")
    }

    private fun onBindViewHolderFichaCell(holder: FichaCMSItemViewHolder, item: CMSCell?) {
        // Binding view holder
        holder.onBindViewHolderFichaCell(item!!)
    }
    // endregion

    // region CitaCell
    private fun onCreateViewHolderCitaCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        return CitaCMSItemViewHolder.onCreateViewHolderCitaCell(viewGroup)
    }

    private fun onBindViewHolderCitaCell(holder: CitaCMSItemViewHolder, position: Int, item: CMSCell?) {
        // Binding view holder
        holder.onBindCitasViewHolder(position, item)
    }
    // endregion

    // region VideoCell
    private fun onCreateViewHolderVideoCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        // Created with 0 as second argument; the bind passes the context and mListener.
        return MultimediaVideoCellViewHolder.onCreateViewHolderMultimediaVideoCell(viewGroup, 0)
    }

    private fun onBindViewHolderVideoCell(holder: MultimediaVideoCellViewHolder, item: CMSCell?) {
        // Binding view holder
        val video = item as MultimediaVideo

        // Only MultimediaVideo elements whose provider and urlMediaPro send them to
        // TYPE_ELEMENT_VIDEO reach here, so the cast holds.
        holder.onBindViewHolderMultimediaVideoCell(context, video, mListener)
    }
    // endregion

    // region EntrevistaTitleCell
    private fun onCreateViewHolderEntrevistaTitleCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        return EntrevistaTitleCMSItemViewHolder.onCreateViewHolderInterviewTitleCell(viewGroup!!)
    }

    private fun onBindViewHolderEntrevistaTitleCell(holder: EntrevistaTitleCMSItemViewHolder, item: CMSCell?) {
        // Binding view holder
        holder.onBindViewHolderEntrevistaTitleCell(item!!)
    }
    // endregion

    // region EntrevistaCell
    private fun onCreateViewHolderEntrevistaCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        return EntrevistaCMSItemViewHolder.onCreateViewHolderOtherCMSItem(viewGroup!!, "")
    }

    private fun onBindViewHolderEntrevistaCell(holder: EntrevistaCMSItemViewHolder, position: Int, item: CMSCell?) {
        // Keeps the first interview position of the current content. Only the cell at that position
        // is bound as the first one.
        if (firstInterviewPos == -1) {
            // For example, interview cells at positions 3 and 5 in one body: 3 is bound as the
            // first one, 5 is not, and the next rebuild starts again from -1.
            firstInterviewPos = position
        }
        // Binding view holder
        holder.onBindViewHolderEntrevistaCell(firstInterviewPos == position, item!!, false, false, null, null, null)
    }
    // endregion

    // region ClavesTitle
    private fun onCreateViewHolderClavesTitleCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        return ClavesTitleCMSItemViewHolder.onCreateViewHolderClavesTitleCell(viewGroup!!, "")
    }

    private fun onBindViewHolderClavesTitleCell(holder: ClavesTitleCMSItemViewHolder, item: CMSCell?) {
        holder.onBindViewHolder(item)
    }
    // endregion

    // region ClavesCell
    private fun onCreateViewHolderClavesCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        return ClavesCMSItemViewHolder.onCreateViewHolderClavesCell(viewGroup!!, "")
    }

    private fun onBindVewHolderClavesCell(holder: ClavesCMSItemViewHolder, position: Int, item: CMSCell?) {
        // Passes the position and element together with a fixed third argument of 1.
        holder.onBindViewHolderClavesCell(position, item, 1)
    }
    // endregion

    // region OListCell
    private fun onCreateViewHolderOListCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        return OListCellViewHolder.onCreateViewHolderOListCell(viewGroup)
    }

    private fun onBindViewHolderOListCell(holder: OListCellViewHolder, position: Int, item: CMSCell?) {
        // Binding view holder
        holder.onBindViewHolderOListCell(position, item)
    }
    // endregion

    // region UListCell
    private fun onCreateViewHolderUListCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        return UListCellViewHolder.onCreateViewHolderUListCell(viewGroup)
    }

    private fun onBindViewHolderUListCell(holder: UListCellViewHolder, position: Int, item: CMSCell?) {
        // Binding view holder
        holder.onBindViewHolderUListCell(position, item)
    }
    // endregion

    // region GlosarioCell
    private fun onCreateViewHolderGlosarioCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        // Created with 0 as second argument.
        return GlosarioCMSItemViewHolder.onCreateViewHolderGlosarioCell(viewGroup, 0)
    }

    private fun onBindViewHolderGlosarioCell(holder: GlosarioCMSItemViewHolder, position: Int, item: CMSCell?) {
        // Binding view holder
        holder.onBindViewHolderGlosarioCell(position, item)
    }
    // endregion

    // region PlayBuzzCell
    private fun onCreateViewHolderPlayBuzzCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder? {
        return PlayBuzzCMSItemViewHolder.onCreateViewHolderPlayBuzzCell(viewGroup)
    }

    private fun onBindViewHolderPlayBuzzCell(holder: PlayBuzzCMSItemViewHolder, item: CMSCell?) {
        // Binding view holder
        holder.onBindViewHolderPlayBuzzCell(item as ElementPlayBuzz)
    }
    // endregion

    override fun recycleHolder() {
        // Each tracked player is released using the fragment stored at the last bind. The list is
        // emptied here, which also runs before the content is rebuilt on each bind.
        for (holder in youtubeCellViewHolders) {
            // Each player is released with the fragment from the latest bind, then recycled,
            // before the list is cleared.
            holder.release(mCurrentFragment)
            holder.recycleHolder()
        }
        youtubeCellViewHolders.clear()
    }
    // endregion

    companion object {
        // region TYPE CONSTANTS
        private const val TYPE_ELEMENT_TEXT = 0
        /**
         * Local view type ids shared only by getItemViewTypeCustomization and
         * onCreateViewHolderItem. They must stay distinct, since a clash would route elements to
         * the wrong holder.
         */
        private const val TYPE_ELEMENT_YOUTUBE = 1
        private const val TYPE_ELEMENT_IMAGEN = 2
        private const val TYPE_ELEMENT_TWITTER_TWEET = 3
        private const val TYPE_ELEMENT_DAILYMOTION = 4
        private const val TYPE_ELEMENT_RANKING_TITLE = 5
        private const val TYPE_ELEMENT_RANKING = 6
        private const val TYPE_ELEMENT_FICHA = 7
        private const val TYPE_ELEMENT_FICHA_TITLE = 8
        private const val TYPE_ELEMENT_CITA = 9
        private const val TYPE_ELEMENT_VIDEO = 10
        private const val TYPE_ELEMENT_ENTREVISTA_TITLE = 11
        private const val TYPE_ELEMENT_ENTREVISTA = 12
        private const val TYPE_ELEMENT_CLAVES_TITLE = 13
        private const val TYPE_ELEMENT_CLAVES = 14
        private const val TYPE_ELEMENT_OLIST = 15
        private const val TYPE_ELEMENT_ULIST = 16
        private const val TYPE_ELEMENT_GLOSARIO = 17
        private const val TYPE_ELEMENT_PLAYBUZZ = 18
        private const val TYPE_ELEMENT_MEDIAPRO = 19
        private const val TYPE_ELEMENT_WEBVIEW = 20
        private const val TYPE_ELEMENT_INSTAGRAM = 21
        private const val TYPE_ELEMENT_LADILLO = 22
        private const val TYPE_ELEMENT_TRITON = 23
        private const val TYPE_ELEMENT_QUALIFIO = 24
        /**
         * SMALL and BIG pairs share a factory; the exact value tells the factory which size to
         * build.
         */
        private const val TYPE_ELEMENT_CARD_PLAYER_SMALL = 25
        private const val TYPE_ELEMENT_CARD_PLAYER_BIG = 26
        private const val TYPE_ELEMENT_CARD_COMPETITOR_SMALL = 27
        private const val TYPE_ELEMENT_CARD_COMPETITOR_BIG = 28
        // endregion

        @JvmStatic
        fun onCreate(viewGroup: ViewGroup, isCommentary: Boolean): RecyclerView.ViewHolder {
            // Non-editorial holder. The narrator uses the default black text colour, and
            // isCommentary comes from the caller.
            val holder = NarrationViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.narracion_item,
                    viewGroup,
                    false
                ), false, isCommentary
            )
            return holder
        }

        @JvmStatic
        fun onCreateEditorial(viewGroup: ViewGroup): RecyclerView.ViewHolder {
            // Editorial holder. It is always a commentary holder, so the vertical timeline stays
            // visible, and the narrator uses the editorial colour.
            val holder = NarrationViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.narracion_item,
                    viewGroup,
                    false
                ), true, true
            )
            return holder
        }
    }
}
