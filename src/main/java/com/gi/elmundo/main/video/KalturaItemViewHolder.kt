/*
 * Binds one embedded video cell in a RecyclerView by picking a YouTube cell, a Dailymotion cell or
 * the IMA/Kaltura player for the bound item, then reports playback and ad events to tracking and
 * analytics. onBindViewHolder stores the cell's context and passes the item to init, which
 * branches on provider. An optional migration request can redirect an item to Dailymotion, and
 * initKaltura may first fetch missing metadata before loadVideoKaltura builds the player. Once the
 * player runs, this holder is its listener: the ad and video callbacks share the position,
 * duration and flag fields, which decide which tracking calls fire and with what positions.
 * setFullscreen moves the player frame between the embedded and fullscreen containers.
 */
package com.gi.elmundo.main.video

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.ads.interactivemedia.v3.api.Ad
import com.gi.elmundo.main.R
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.configuration.Configuration
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.holders.noticias.EMYoutubeCellViewHolder
import com.gi.elmundo.main.interfaces.DailymotionVideoListener
import com.gi.elmundo.main.interfaces.ToggleStatusBarListener
import com.gi.elmundo.main.interfaces.VideoFullscreenListener
import com.gi.elmundo.main.utils.DateUtils
import com.gi.elmundo.main.utils.Utils
import com.android.volley.VolleyError
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPStructureContainer
import com.ue.projects.framework.ueanalitica.manager.UETrackingManager
import com.ue.projects.framework.ueanalitica.utils.AdvType
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementDailymotion
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementYoutube
import com.ue.projects.framework.ueconnectivity.VolleyConnection
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.video.VideoUtils
import com.ue.projects.framework.uecoreeditorial.video.VideosParser
import com.ue.projects.framework.videos.ima.UEIMAVideoEmbeddedViewHolder
import com.ue.projects.framework.videos.ima.UEIMAVideoFragment
import com.ue.projects.framework.videos.utils.UtilsKaltura
import okhttp3.internal.toLongOrDefault
import java.util.Calendar

/**
 * The type Kaltura item view holder.
 * @param itemView the item view
 * @param mApiVideos indicate whether video metadata should be looked for in ovp api
 */
class KalturaItemViewHolder(itemView: View?, private val mApiVideos: Boolean) : UEIMAVideoEmbeddedViewHolder(itemView), UEIMAVideoFragment.UEVideoFragmentListener {
    //Layout
    private var mVideoEmbeddedContainer: ViewGroup? = null
    /**
     * When non-null, the Dailymotion and migration paths become possible and setFullscreen can
     * move the player; loadUeIMAVideoView also passes its presence to the player.
     */
    private var mFullscreenContainer: ViewGroup? = null
    private var mToggleStatusBarListener: ToggleStatusBarListener? = null
    /**
     * The first child of the embedded container, captured at bind time. Every loader clears it and
     * adds its own view, and getVideoFragment hands it to the base holder.
     */
    private var mVideoFragment: FrameLayout? = null

    //View
    private var mNewsID: String? = null
    private var articleTitle: String? = null
    private var urlNewsDetail: String? = null

    //Data
    private var mMultimediaItem: MultimediaVideo? = null
    /**
     * Set by the first onVideoPlay that finds it zero. Later plays never overwrite it.
     */
    private var mDuration: Long = 0 //In milliseconds
    private var mAdsDuration: Long = 0 //In milliseconds
    private var mPosition: Long = 0 //In milliseconds
    /**
     * A wall-clock estimate of playback position. onVideoPlay resets it to the player's position,
     * and calculateSimulatedPosition grows it by the time elapsed since lastStartTimeInMillis.
     */
    private var mSimulatedPosition: Long = 0 //In milliseconds
    /**
     * Zero means no timing interval is running. Play and ad start set it; pauses clear it after
     * adding the elapsed time.
     */
    private var lastStartTimeInMillis: Long = 0
    private var section: String? = null
    private var subsection: String? = null

    /**
     * Limits trackMediaPause to once per pause. onVideoPlay clears it again.
     */
    private var trackStopped = false
    /**
     * Tells the first play after bind (tracked as a play, plus Video:View) from later ones
     * (tracked as a resume). onVideoCompleted clears it.
     */
    private var startTracked = false
    private var startAdsTracked = false
    /**
     * Makes Video:Complete fire at most once for this holder.
     */
    private var completeTracked = false
    private var mIsAutoPlay = false
    private var mMuted = false
    /**
     * Set when an ad finishes without error, so later ads are labelled post-roll and analytics
     * reports that an ad was shown.
     */
    private var adsShowed = false

    init {
        // Looked up once. If the layout lacks this view, the YouTube branch is skipped and
        // setFullscreen does nothing.
        mVideoEmbeddedContainer = itemView?.findViewById(R.id.ue_video_embedded_container)
    }

    /**
     * On bind view holder.
     *
     * @param newsId                  the article id
     * @param title                   the article title
     * @param sectionId               the section value
     * @param urlNews                 the url news detail
     * @param isAutoPlayed            the auto play
     * @param item                    the multimedia video
     * @param fullscreenContainer     the fullscreen container
     * @param toggleStatusBarListener the toggle status bar listener
     */
    fun onBindViewHolder(
        newsId: String?,
        title: String?,
        sectionId: String?,
        urlNews: String?,
        isAutoPlayed: Boolean,
        item: MultimediaVideo?,
        fullscreenContainer: ViewGroup?,
        toggleStatusBarListener: ToggleStatusBarListener?,
    ) {
        // These fields are assigned before init because the loaders and tracking callbacks read
        // them.
        mFullscreenContainer = fullscreenContainer
        mToggleStatusBarListener = toggleStatusBarListener
        // The video starts muted exactly when the cell is autoplayed.
        mMuted = isAutoPlayed
        mIsAutoPlay = isAutoPlayed
        mNewsID = newsId
        this.articleTitle = title
        val childCount = mVideoEmbeddedContainer?.childCount
        // Only the first child is used. If the container is empty, mVideoFragment keeps its
        // previous value, and loadVideoKaltura will not attach a player while that value is null.
        if (childCount != null && childCount > 0) {
            mVideoFragment = mVideoEmbeddedContainer?.getChildAt(0) as FrameLayout?
        }
        // With a null item, only the stored state changes and no player is built.
        if (item != null) {
            init(item, sectionId, urlNews)
        }
    }

    /**
     * Init.
     *
     * @param item           the item
     * @param sectionValue   the section value
     * @param urlNewsDetail  the url news detail
     */
    private fun init(item: MultimediaVideo, sectionValue: String?, urlNewsDetail: String?) {
        // Read on every bind. When set, it is used below as a format string that receives the item
        // id.
        val urlMigrationDailymeotion = UEMaster.getMaster(context).getConfigExtraParam("url_migration_dailymotion")
        // YouTube is checked first, ignoring case, and needs the embedded container to create its
        // cell.
        if (item.videoProvider != null && item.videoProvider.equals("youtube", ignoreCase = true) && mVideoEmbeddedContainer != null) {
            val elementYoutube = ElementYoutube()
            elementYoutube.videoId = item.id
            elementYoutube.autoplay = true
            // The cell is created against the embedded container and then placed in the video
            // frame. If there is no frame, the cell is bound but not shown.
            val viewHolderYoutudeCell = EMYoutubeCellViewHolder.onCreateViewHolderYoutubeCell(mVideoEmbeddedContainer) as EMYoutubeCellViewHolder
            if (videoFragment != null) {
                videoFragment!!.removeAllViews()
                videoFragment!!.addView(viewHolderYoutudeCell.itemView)
            }
            viewHolderYoutudeCell.onBindViewHolderYoutubeNativeCell(elementYoutube)
            mMultimediaItem = item
            this.urlNewsDetail = urlNewsDetail
            if (mMultimediaItem!!.id != null) {
                VideoUtils.videoPlayed(context, mMultimediaItem!!.id!!)
            }
        } else if (mFullscreenContainer != null && context is Activity && context is VideoFullscreenListener && context is DailymotionVideoListener && context is ToggleStatusBarListener) {
            if (item.videoProvider != null && item.videoProvider.equals("dailymotion", ignoreCase = true)) {
                loadVideoDailymotion(item, sectionValue, urlNewsDetail)
            } else if (!urlMigrationDailymeotion.isNullOrEmpty()) { //Si tiene url_migracion_dailymeotion -> configurado
                // For example, a format ending in "/%s" with id "abc" yields a URL ending in
                // "/abc".
                val url = String.format(urlMigrationDailymeotion, item.id) //Añadimos el id en la url de consulta
                // The request is asynchronous, so the bind returns before either callback runs,
                // and the chosen loader fills the frame later.
                VolleyConnection.getInstance(context).createGetRequest(url, true, object : VolleyConnectionListener {
                    override fun onSuccess(strJSON: String) {
                        val video = VideosParser.getInstance().parseVideoMigrated(strJSON)
                        if (video != null) {
                            // A non-empty public id rewrites the item in place to a Dailymotion
                            // item. A later rebind of the same item object therefore takes the
                            // direct Dailymotion branch without a new request.
                            if (!video.`public`.isNullOrEmpty()) {
                                item.videoProvider = "dailymotion"
                                item.id = video.`public`
                                item.privateId = video.`private`
                                loadVideoDailymotion(item, sectionValue, urlNewsDetail)
                            } else { //Si no mete Kaltura
                                initKaltura(item, sectionValue, urlNewsDetail)
                            }
                        } else { //Si no mete Kaltura
                            initKaltura(item, sectionValue, urlNewsDetail)
                        }
                    }

                    // Any network failure falls back to the Kaltura player.
                    override fun onError(error: VolleyError) {
                        initKaltura(item, sectionValue, urlNewsDetail)
                    }
                })
            } else {
                initKaltura(item, sectionValue, urlNewsDetail)
            }
        } else { //Cargamos Kaltura
            initKaltura(item, sectionValue, urlNewsDetail)
        }
    }

    /**
     * Load dailymotion video.
     *
     * @param item          the item
     * @param sectionValue  the section value
     * @param urlNewsDetail the url news detail
     */
    fun loadVideoDailymotion(item: MultimediaVideo, sectionValue: String?, urlNewsDetail: String?) {
        val elementDailymotion = ElementDailymotion()
        // Private items play by their private id, all others by their public id.
        item.let { elementDailymotion.videoId = (if (it.isPrivate) item.privateId else item.id)
        }
        // Requires a non-null fullscreen container and a context implementing the casts below.
        // init checks both before calling, but any other caller of this public method must ensure
        // them too.
        val viewHolderDailymotionCell = DailymotionViewHolder.onCreateViewHolder(mFullscreenContainer!!, true, false)
        if (videoFragment != null) {
            videoFragment!!.removeAllViews()
            videoFragment!!.addView(viewHolderDailymotionCell.itemView)
        }
        viewHolderDailymotionCell.onBindViewHolder(
            context as Activity, elementDailymotion, item, mNewsID, articleTitle, null,
            null, sectionValue, context as VideoFullscreenListener,
            context as DailymotionVideoListener, context as ToggleStatusBarListener
        )
        // Stored after binding so that tracking callbacks from this cell refer to the Dailymotion
        // item.
        mMultimediaItem = item
        this.urlNewsDetail = urlNewsDetail
        if (mMultimediaItem!!.id != null) {
            VideoUtils.videoPlayed(context, mMultimediaItem!!.id!!)
        }
    }

    /**
     * Init kaltura.
     *
     * @param item           the item
     * @param sectionValue   the section value
     * @param urlNewsDetail  the url news detail
     */
    fun initKaltura(item: MultimediaVideo, sectionValue: String?, urlNewsDetail: String?) {
        // Metadata is fetched only when the holder was created with the API flag and the item has
        // no title. Otherwise the player loads at once.
        if (mApiVideos && item.title.isNullOrEmpty()) {
            VolleyConnection.getInstance(context).createGetRequest(
                "https://videos.news-site.example/api/url/videos.news-site.example/v/" + item.id,
                true,
                object : VolleyConnectionListener {
                    override fun onSuccess(strJSON: String) {
                        // If parsing yields nothing, the player still loads with the item's
                        // existing fields.
                        val video = VideosParser.getInstance().parseVideoData(strJSON)
                        if (video != null) {
                            item.categoria = video.categoria
                            item.title = video.title
                            item.videoTags = video.videoTags
                            item.provider = video.provider
                            loadVideoKaltura(item, sectionValue, urlNewsDetail)
                        } else {
                            loadVideoKaltura(item, sectionValue, urlNewsDetail)
                        }
                    }

                    override fun onError(error: VolleyError) {
                        // A missing title becomes the prefix plus the id, for example id "x1"
                        // gives "error-sin-titulo-x1", so tracking never gets an empty title.
                        if (item.title.isNullOrEmpty()) item.title = "error-sin-titulo-" + item.id
                        loadVideoKaltura(item, sectionValue, urlNewsDetail)
                    }
                })
        } else loadVideoKaltura(item, sectionValue, urlNewsDetail)
    }

    /**
     * Load kaltura video.
     *
     * @param item           the item
     * @param sectionValue   the section value
     * @param urlNewsDetail  the url news detail
     */
    fun loadVideoKaltura(item: MultimediaVideo, sectionValue: String?, urlNewsDetail: String?) {
        // Clears any previous player in the frame before a new one is built for this bind.
        if (videoFragment != null) videoFragment!!.removeAllViews() //Si es otro vídeo, destruirlo antes de crear
        // Needs an Activity context and a captured video frame. Without either, nothing is loaded,
        // though the frame may already have been cleared.
        if (context is Activity && mVideoFragment != null) {
            loadUeIMAVideoView(context as Activity, item, sectionValue, urlNewsDetail)
            // The mute label appears only after the player builds its controls, so the font is
            // applied by polling.
            setTextMuteTypeface()
            // mMultimediaItem was just set inside loadUeIMAVideoView, so this records the item
            // that is now playing.
            if (mMultimediaItem != null && mMultimediaItem!!.id != null) {
                VideoUtils.videoPlayed(context, mMultimediaItem!!.id!!)
            }
        }
    }

    // Retries every 300 ms until the mute label exists, then applies the font
    private fun setTextMuteTypeface() {
        // Posts to the main looper every 300 ms and re-posts itself while the label is missing. It
        // stops once the label is found or the context is null.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (context != null) {
                    val tvMuteControl = mVideoEmbeddedContainer?.findViewById<TextView>(R.id.mute_txt)
                    if (tvMuteControl == null) setTextMuteTypeface()
                    else tvMuteControl.typeface = ResourcesCompat.getFont(context, R.font.barlow_semi_bold)
                }
            }, 300
        )
    }

    /**
     * Load ue ima video view.
     *
     * @param activity       the activity
     * @param item           the item
     * @param sectionValue   the section value
     * @param urlNewsDetail  the url news detail
     */
    private fun loadUeIMAVideoView(activity: Activity, item: MultimediaVideo, sectionValue: String?, urlNewsDetail: String?) {
        mMultimediaItem = item
        this.urlNewsDetail = urlNewsDetail
        // The stream URL comes from the item id alone.
        val url = UtilsKaltura.generateVideoURLKaltura(item.id)
        var adsUrl: String? = null
        // Ads are requested only when the item is flagged for advertising and the DFP structure is
        // loaded. Otherwise adsUrl stays null and the player gets no ad tag.
        if (item.isPublicidad == true && UEDFPStructureContainer.getInstance() != null && UEDFPStructureContainer.getInstance().isDFPStructureAvailable) {
            adsUrl = AdHelper.getInstance().videoAdsUrl
        }
        //GESTIONAMOS LOS PARAMETROS DE TAGS PARA LA PUBLICIDAD
        if (!adsUrl.isNullOrEmpty()) {
            // Fills the tag's placeholders. description_url defaults to the site home when no
            // article URL was given.
            adsUrl = adsUrl.replace("[description_url]", urlNewsDetail ?: "https://www.news-site.example")
            // The [tema] and [tags] placeholders stay unreplaced when the item lacks a category or
            // tags.
            if (item.categoria != null) {
                val temaCleaned = Utils.cleanText(item.categoria)
                adsUrl = adsUrl.replace("[tema]", temaCleaned)
            }
            if (item.videoTags != null) {
                val tagsCleaned = Utils.cleanText(item.videoTags)
                adsUrl = adsUrl.replace("[tags]", tagsCleaned)
            }
        }
        // The autoplay parameter is appended only to an existing ad URL and only for items whose
        // videoOptions is exactly "autoplay".
        if (!adsUrl.isNullOrEmpty() && item.videoOptions != null && item.videoOptions.equals("autoplay")) {
            adsUrl += "&autoplay=true"
        }
        // Index 0 is the section and index 1 the subsection. They are stored for the tracking
        // callbacks and getSection.
        val analyticsTags = Utils.getAnaliticaTags(sectionValue)
        section = analyticsTags[0]
        subsection = analyticsTags[1]
        // This local value, taken from the item's options, decides the player's autoplay. The
        // analytics calls later report the mIsAutoPlay field set at bind time.
        val mIsAutoPlay = TextUtils.equals(item.videoOptions, "autoplay")
        // This holder is passed as the final argument, so the player's ad and video callbacks
        // below come back here. The returned view is placed in the video frame.
        val videoView = loadVideo(
            activity, url, adsUrl, item.title, true,
            !Configuration.getInstance().canUseExoPlayer(),
            true, mFullscreenContainer != null,
            mMuted, mIsAutoPlay, urlNewsDetail,
            String.format("https://videos.news-site.example/v/%s", item.id), analyticsTags[0],
            null, null, null, null, null, this
        )
        mVideoFragment?.addView(videoView)
    }

    /**
     * On ads start.
     *
     * @param ad the ad
     */
    override fun onAdsStart(ad: Ad?) {
        startAdsTracked = true
        lastStartTimeInMillis = Calendar.getInstance().timeInMillis
        // The IMA duration is in seconds. It is truncated and then scaled, so 15.7 s becomes 15000
        // ms, and a missing ad gives 0.
        mAdsDuration = ad?.duration?.toLong()?.times(1000L) ?: 0L
        // The first ad is a pre-roll. After any ad completes without error, later ads are labelled
        // post-roll.
        val type = if (adsShowed) AdvType.POST_ROLL_LABEL else AdvType.PRE_ROLL_LABEL
        // mSimulatedPosition gives the content position at which the ad started.
        UETrackingManager.getInstance().trackAdPlay(
            context, mMultimediaItem?.id, getSection(), mAdsDuration, mSimulatedPosition, isFullscreen,
            type
        )
    }

    /**
     * On ads pause.
     *
     * @param ad the ad
     */
    override fun onAdsPause(ad: Ad?) {
        // Adds the time since the ad started. For example, a start at 10,000 ms and a pause at
        // 14,000 ms adds 4,000 ms.
        calculateSimulatedPosition()
        // Zeroing marks that no interval is running, so a second pause adds no more time.
        lastStartTimeInMillis = 0
        UETrackingManager.getInstance().trackAdPause(mMultimediaItem?.id)
    }

    /**
     * On ads completed.
     *
     * @param isErrorFinish the is error finish
     * @param ad            the ad
     */
    override fun onAdsCompleted(isErrorFinish: Boolean, ad: Ad?) {
        startAdsTracked = false
        // Ads that end in error neither mark adsShowed nor send an end event. A normal end reports
        // its position as the full ad duration.
        if (!isErrorFinish) {
            adsShowed = true
            UETrackingManager.getInstance().trackAdEnd(context, mMultimediaItem?.id, "", mAdsDuration, mAdsDuration)
        }
    }

    /**
     * On ads skipped.
     *
     * @param ad the ad
     */
    override fun onAdsSkipped(ad: Ad?) {
        Log.d(TAG, "onAdsSkipped() called")
    }

    /**
     * On ads video click.
     *
     * @param ad the ad
     */
    override fun onAdsVideoClick(ad: Ad?) {
        Log.d(TAG, "onAdsVideoClick() called")
    }

    /**
     * On ads error.
     *
     * @param codeError the code error
     * @param extra     the extra
     */
    override fun onAdsError(codeError: Int, extra: Int) {
        Log.d(TAG, "onAdsError() called with: codeError = [$codeError], extra = [$extra]")
    }

    /**
     * On milestone.
     *
     * @param milestone the milestone
     * @param seconds   the seconds
     */
    override fun onMilestone(milestone: String?, seconds: String?) {
        Log.d(TAG, "onMilestone() called with: milestone = [$milestone], seconds = [$seconds]")
    }

    /**
     * On seek.
     *
     * @param position the position
     */
    override fun onSeek(position: Long) {
        Log.d(TAG, "onSeek() called with: position = [$position]")
    }

    /**
     * On video initialized.
     *
     * @param duration the duration
     */
    override fun onVideoInitialized(duration: Long) {
        Log.d(TAG, "onVideoInitialized() called with: duration = [$duration]")
        // mDuration is whatever an earlier onVideoPlay stored, not the duration passed in. On a
        // fresh holder it is still 0.
        UETrackingManager.getInstance().trackVideoInitialized(
            context, mMultimediaItem?.id ?: "", mMultimediaItem?.title ?: "",
            getSection(), mDuration, mMultimediaItem?.provider ?: "", mMultimediaItem?.isLiveStream ?: false
        )
    }

    /**
     * On video play.
     *
     * @param duration the duration
     * @param position the position
     */
    override fun onVideoPlay(duration: Long, position: Long) {
        // The first nonzero duration is kept; later ones are ignored.
        if (mDuration == 0L) mDuration = duration
        mPosition = position
        // Resyncs the wall-clock estimate to the player's real position on every play.
        mSimulatedPosition = position
        // A play after the first is reported as a resume, using the bare section rather than
        // section/subsection.
        if (startTracked) {
            UETrackingManager.getInstance().trackVideoResume(
                context, mMultimediaItem?.id, section, mDuration, position, isFullscreen
            )
        } else {
            UETrackingManager.getInstance().trackVideoPlay(
                context, mMultimediaItem?.id, mMultimediaItem?.title, getSection(),
                mDuration, position, isFullscreen, mMultimediaItem?.provider ?: "", mMultimediaItem?.isLiveStream ?: false
            )
        }
        // Starts a timing interval unless one is already running.
        if (lastStartTimeInMillis == 0L) {
            lastStartTimeInMillis = Calendar.getInstance().timeInMillis
        }
        trackStopped = false
        // Video:View is sent once per start. It can fire again only after onVideoCompleted clears
        // startTracked.
        if (!startTracked && mMultimediaItem != null) {
            val title = Utils.cleanText(mMultimediaItem!!.title)
            // Converts the item date from dd/MM/yyyy to yyyyMMdd for analytics.
            val publicationDate = DateUtils.setFormat(mMultimediaItem!!.date, "dd/MM/yyyy", "yyyyMMdd")
            // The item duration is a string; an unparseable or missing value counts as 0.
            val videoDuration = Utils.getDurationTimeStr(mMultimediaItem!!.duration?.toLongOrDefault(0L) ?: 0L)
            val videoFormat = getVideoFormat()
            val isLiveStream = mMultimediaItem?.isLiveStream ?: false
            Analitica.trackVideoAction(
                context,
                "Video:View",
                title,
                "news-site.example",
                mMultimediaItem!!.categoria,
                mMultimediaItem!!.videoTags,
                mMultimediaItem!!.provider,
                adsShowed,
                mIsAutoPlay,
                mMultimediaItem!!.id,
                mMultimediaItem!!.origin,
                urlNewsDetail,
                section,
                subsection,
                "ExoPlayer",
                "false",
                null,
                videoDuration,
                videoFormat,
                isLiveStream,
                mNewsID,
                mMultimediaItem?.author,
                publicationDate,
                articleTitle
            )
            startTracked = true
        }
        Log.d(TAG, "onVideoPlay() called with: duration = [$duration]")
    }

    /**
     * Is fullscreen boolean.
     *
     * @return the boolean
     */
    private val isFullscreen: Boolean
        get() = mFullscreenContainer?.visibility == View.VISIBLE


    /**
     * On video pause.
     *
     * @param position the position
     */
    override fun onVideoPause(position: Long) {
        calculateSimulatedPosition()
        lastStartTimeInMillis = 0
        // A position of -1 is treated as a stop, reported with the best known position from
        // videoPosition.
        if (position == -1L) {
            UETrackingManager.getInstance().trackMediaStop(context, mMultimediaItem?.id, section, mDuration, videoPosition)
        } else {
            mPosition = position
            // A pause is reported only while isShowingAds holds, and only once until the next
            // onVideoPlay clears trackStopped.
            if (isShowingAds && !trackStopped) {
                UETrackingManager.getInstance().trackMediaPause(context, mMultimediaItem?.id, section, position)
                trackStopped = true
            }
        }
    }

    /**
     * Adds the wall-clock time since the last start, for example a start at 50,000 ms and now
     * 53,500 ms adds 3,500. It leaves lastStartTimeInMillis as it is, so the pause callbacks zero
     * it themselves.
     */
    private fun calculateSimulatedPosition(): Long {
        if (lastStartTimeInMillis != 0L) {
            mSimulatedPosition += Calendar.getInstance().timeInMillis - lastStartTimeInMillis
        }
        return mSimulatedPosition
    }

    /**
     * Prefers the player's own position when it is positive; otherwise it uses the wall-clock
     * estimate.
     */
    private val videoPosition: Long
        get() {
            if (uEVideoView != null && uEVideoView!!.currentPosition > 0) {
                return uEVideoView!!.currentPosition
            }
            return calculateSimulatedPosition()
        }

    /**
     * On video completed.
     *
     * @param isErrorFinish the is error finish
     */
    override fun onVideoCompleted(isErrorFinish: Boolean) {
        // The stop is reported at the full duration. Clearing startTracked makes a replay count as
        // a fresh play with a new Video:View.
        if (startTracked) {
            UETrackingManager.getInstance().trackMediaStop(context, mMultimediaItem?.id, section, mDuration, mDuration)
            startTracked = false
        }
        // Video:Complete is sent only for a normal finish, and at most once per holder.
        if (!completeTracked && !isErrorFinish) {
            val title = Utils.cleanText(mMultimediaItem?.title)
            val publicationDate = DateUtils.setFormat(mMultimediaItem?.date, "dd/MM/yyyy", "yyyyMMdd")
            val videoDuration =
                Utils.getDurationTimeStr(mMultimediaItem?.duration?.toLongOrDefault(0L) ?: 0L)
            val videoFormat = getVideoFormat()
            val isLiveStream: Boolean = mMultimediaItem?.isLiveStream ?: false
            Analitica.trackVideoAction(
                context,
                "Video:Complete",
                title,
                "news-site.example",
                mMultimediaItem?.categoria,
                mMultimediaItem?.videoTags,
                mMultimediaItem?.provider,
                adsShowed,
                mIsAutoPlay,
                mMultimediaItem?.id,
                mMultimediaItem?.origin,
                urlNewsDetail,
                section,
                subsection,
                "ExoPlayer",
                "false",
                null,
                videoDuration,
                videoFormat,
                isLiveStream,
                mNewsID,
                mMultimediaItem?.author,
                publicationDate,
                articleTitle
            )
            completeTracked = true
        }
        Log.d(TAG, "onVideoCompleted() called with: isErrorFinish = [$isErrorFinish]")
    }

    /**
     * On video click.
     */
    override fun onVideoClick() {
        Log.d(TAG, "onVideoClick() called")
    }

    /**
     * On video error.
     *
     * @param codeError the code error
     * @param extra     the extra
     */
    override fun onVideoError(codeError: Int, extra: Int) {
        Log.d(TAG, "onVideoError() called with: codeError = [$codeError], extra = [$extra]")
        // Unlike View and Complete, Video:Error is sent on every error callback while an item is
        // set.
        if (mMultimediaItem != null) {
            val title = Utils.cleanText(mMultimediaItem!!.title)
            val publicationDate = DateUtils.setFormat(mMultimediaItem!!.date, "dd/MM/yyyy", "yyyyMMdd")
            val videoDuration = Utils.getDurationTimeStr(mMultimediaItem!!.duration?.toLongOrDefault(0L) ?: 0L)
            val videoFormat = getVideoFormat()
            val isLiveStream = mMultimediaItem!!.isLiveStream
            Analitica.trackVideoAction(
                context,
                "Video:Error",
                title,
                "news-site.example",
                mMultimediaItem!!.categoria,
                mMultimediaItem!!.videoTags,
                mMultimediaItem!!.provider,
                adsShowed,
                mIsAutoPlay,
                mMultimediaItem!!.id,
                mMultimediaItem!!.origin,
                urlNewsDetail,
                section,
                subsection,
                "ExoPlayer",
                "false",
                null,
                videoDuration,
                videoFormat,
                isLiveStream,
                mNewsID,
                mMultimediaItem!!.author,
                publicationDate,
                articleTitle
            )
        }
    }

    /**
     * Gets video fragment.
     *
     * @return the video fragment
     */
    override fun getVideoFragment(): FrameLayout? {
        return mVideoFragment
    }

    /**
     * Set fullscreen.
     *
     * @param fullscreen the fullscreen
     */
    override fun setFullscreen(fullscreen: Boolean) {
        Log.d(TAG, "setFullscreen() called with: fullscreen = [$fullscreen]")
        try {
            // Needs both containers; without either, the call only logs.
            if (mVideoEmbeddedContainer != null && mFullscreenContainer != null) {

                //Dar a fullscreen
                if (fullscreen) {
                    // The embedded container is emptied before the frame is added elsewhere,
                    // because a view can have only one parent. A parent conflict raises
                    // IllegalStateException, which is caught below.
                    mVideoEmbeddedContainer!!.removeAllViews()
                    mFullscreenContainer!!.addView(mVideoFragment)
                    mFullscreenContainer!!.visibility = View.VISIBLE
                } else {
                    //Minimizar
                    mFullscreenContainer!!.removeAllViews()
                    mVideoEmbeddedContainer!!.addView(mVideoFragment)
                    mFullscreenContainer!!.visibility = View.GONE
                }

                //Mostrar barras status bar
                if (mToggleStatusBarListener != null) mToggleStatusBarListener!!.toggleStatusBar(fullscreen, true)
            }
        } catch (ex: IllegalStateException) {
            Log.d(TAG, "setFullscreen: $ex")
        }
    }

    private fun getVideoFormat(): String {
        return ""
    }

    private fun getSection(): String {
        // For example, section "news" and subsection "sports" give "news/sports"; an empty
        // subsection gives just "news".
        return section + if (TextUtils.isEmpty(subsection)) "" else "/" + subsection
    }

    override fun hasToPreload(): Boolean {
        return false
    }

    /**
     * Nothing is released on recycle. The flags and fields are not reset here or in
     * onBindViewHolder either, so they carry over when the holder is reused.
     */
    override fun recycleHolder() {}

    companion object {
        const val TAG = "KalturaItemViewHolder"
        const val VIDEO_FRAGMENT_TAG = "ue_video_embedded_fragment_tag"

        /**
         * On create view holder.
         *
         * @param context          the context
         * @param apiVideosRequest the api videos request
         * @param viewGroup        the parent
         * @return the recycler view . view holder
         */
        @JvmStatic
        fun onCreateViewHolder(context: Context, apiVideosRequest: Boolean, viewGroup: ViewGroup?): RecyclerView.ViewHolder {
            // The layout is inflated without attaching it to the parent, as RecyclerView requires.
            // The request flag becomes mApiVideos, which gates the metadata lookup in initKaltura.
            return KalturaItemViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.ue_cell_embedded_video,
                    viewGroup, false
                ), apiVideosRequest
            )
        }
    }
}
