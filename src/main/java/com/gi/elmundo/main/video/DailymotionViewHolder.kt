/*
 * Embeds a Dailymotion player in a list cell, builds it with ad-targeting parameters and reports
 * playback and ad events to several analytics trackers. Binding resolves the video id and tracking
 * context, then createPlayer asks the SDK for a player; a 10-second main-thread timer retries once
 * and then shows the error view unless setup succeeds first. The SDK callbacks share mutable
 * holder state: flags that make start, completion, ad-start and quartile events fire once, and a
 * simulated position in milliseconds that grows by wall-clock time between a start baseline and
 * the next pause, ad or stop. switchFullscreen moves the same PlayerView between the cell
 * container and a host-supplied fullscreen container, and an activity destroy observer reports the
 * video as removed.
 */
package com.gi.elmundo.main.video

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.PlayerParameters
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import com.gi.elmundo.main.R
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.interfaces.DailymotionVideoListener
import com.gi.elmundo.main.interfaces.ToggleStatusBarListener
import com.gi.elmundo.main.interfaces.VideoFullscreenListener
import com.gi.elmundo.main.utils.DateUtils
import com.gi.elmundo.main.utils.Utils
import com.marfeel.compass.core.model.multimedia.Event
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPStructureContainer
import com.ue.projects.framework.ueanalitica.analitica.UEAnalitica
import com.ue.projects.framework.ueanalitica.manager.UETrackingManager
import com.ue.projects.framework.ueanalitica.utils.AdvType
import com.ue.projects.framework.ueanalitica.utils.millisToSeconds
import com.ue.projects.framework.ueanalitica.utils.orEmpty
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementDailymotion
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.holders.noticias.DailymotionCellViewHolder
import com.ue.projects.framework.uecoreeditorial.video.VideoUtils
import okhttp3.internal.toLongOrDefault
import java.util.Calendar
import java.util.Locale

/**
 * isFullscreen is a var because switchFullscreen flips it on each call, and its current value is
 * passed to the play, resume and ad trackers.
 */
class DailymotionViewHolder(itemView: View?, val autoplay: Boolean, private var isFullscreen: Boolean) : DailymotionCellViewHolder(itemView) {

    companion object {
        const val TAG = "DailymotionViewHolder"
        const val KEY_DAILYMOTION_MIGRATION_URL = "url_migration_dailymotion"
        const val KEY_PLAYER_DAILYMOTION_ID = "playerId_dailymotion"

        /**
         * The layout is chosen by the fullscreen flag, and the same flag becomes the holder's
         * initial isFullscreen, so a holder built for fullscreen also notifies its player after
         * creation.
         */
        @JvmStatic
        @JvmOverloads
        fun onCreateViewHolder(viewGroup: ViewGroup, autoplay:Boolean, fullscren: Boolean = false): DailymotionViewHolder {
            return DailymotionViewHolder(LayoutInflater.from(viewGroup.context).inflate(if(fullscren) R.layout.ue_cell_dailymotion_fullscreen else R.layout.ue_cell_dailymotion_native ,viewGroup,false), autoplay, fullscren)
        }
    }

    private var playerView: PlayerView? = null
    /**
     * The progress, reload and error views are looked up once at construction; any of them may be
     * null if the inflated layout lacks the id, and every use goes through a safe call.
     */
    private var progressView: View? = itemView?.findViewById<View>(R.id.dailymotion_progress)
    private var reloadBtn: View? = itemView?.findViewById<View>(R.id.dailymotion_reload)
    private var errorContainer: View? = itemView?.findViewById<View>(R.id.error_message_layout)

    private var mToggleStatusBarListener: ToggleStatusBarListener? = null
    private var mFullscreenContainer: ViewGroup? = null
    private var container: ViewGroup? = itemView?.findViewById<ViewGroup>(R.id.dailymotion_container)

    private var adsShowed = false
    /**
     * Only ever set to true in this class, so only the first setup timeout of a holder triggers a
     * retry; later timeouts, including ones started from the reload button, go straight to the
     * error check.
     */
    private var retriedPlayerCreation = false
    /**
     * True between the first tracked view of a playthrough and its end; it decides whether
     * sendVideoView reports a fresh play or a resume.
     */
    private var startTracked = false
    /**
     * Never reset here, so the Complete event is sent at most once per holder even if the video is
     * replayed.
     */
    private var completeTracked = false
    private var startAdsTracked = false
    private var mIsPlaying = false
    private var mMuted = false
    private var isVertical = false
    private var section = ""
    private var subsection = ""
    private var videoId: String? = null
    /**
     * Wall-clock baseline in milliseconds for the simulated position; 0 means no interval is open,
     * and calculateSimulatedPosition then adds nothing.
     */
    private var lastStartTimeInMillis: Long = 0
    private var mPosition: Long = 0
    private var mDuration: Long? = null
    private var mAdsDuration: Long? = null
    /**
     * Playback position in milliseconds, built from seek targets plus elapsed wall-clock time
     * rather than read from the player.
     */
    private var mSimulatedPosition: Long = 0
    /**
     * Set when an ad starts after the video has ended, and cleared by the next ad end or video
     * start.
     */
    private var isWaitingForPostRoll = false
    private var mIsVideoEnded = false
    private var adType = AdvType.PRE_ROLL_LABEL
    /**
     * Keeps the pause tracker to one call per pause; sendVideoView clears it when playback is
     * reported again.
     */
    private var trackStopped = false
    private var newsId: String? = null
    private var newsTitle: String? = null
    private var newsJournalist: String? = null
    private var newsTags: String? = null
    private var mHandler: Handler? = null
    /**
     * Compared by identity so the destroy observer is registered once per activity instance, not
     * once per bind.
     */
    private var observedActivity: Activity? = null
    /**
     * Quartile flags, reset on each onVideoStart, so every playthrough can report 25, 50 and 75
     * percent once each.
     */
    private var track25Sent = false
    private var track50Sent = false
    private var track75Sent = false


    /**
     * This holder never asks to be preloaded; the player is only built through onBindViewHolder.
     */
    override fun hasToPreload() = false

    fun onBindViewHolder(activity: Activity?, item: ElementDailymotion, multimediaVideo: MultimediaVideo?, newsID: String?,
                         newsTitle: String?, sectionId: String?, listener: VideoFullscreenListener?, listenerToggleStatusBar: ToggleStatusBarListener?) {
        // Shorter overload that binds without journalist, tags or a Dailymotion listener, so
        // fullscreen requests pass a null listener to switchFullscreen.
        onBindViewHolder(activity, item, multimediaVideo, newsID, newsTitle, null, null, sectionId, listener, null, listenerToggleStatusBar)
    }

    fun onBindViewHolder(activity: Activity?, item: ElementDailymotion, multimediaVideo: MultimediaVideo?, newsID: String?,
                         newsTitle: String?, journalist: String?, tags: String?, sectionId: String?, listener: VideoFullscreenListener?,
                         listenerDailymotion: DailymotionVideoListener?, listenerToggleStatusBar: ToggleStatusBarListener?) {
        // Without an activity nothing is bound, no player is created and the holder keeps any
        // earlier state.
        if (activity == null)
            return

        listener?.apply {
            // The fullscreen container comes from the host; if it stays null, switchFullscreen
            // falls back to pressing back when leaving fullscreen.
            mFullscreenContainer = getFullscreenContainer()
        }

        mToggleStatusBarListener = listenerToggleStatusBar

        videoId =  multimediaVideo.getVideoId(item)
        // The destroy observer reports the resolved id of the current bind. It is registered once
        // per activity.
        observeLifecycleEvents(activity, videoId)
        this.newsId = newsID
        this.newsTitle = newsTitle
        // Lowercased with the device locale before it is sent with the video analytics events.
        newsJournalist = journalist?.lowercase(Locale.getDefault())
        newsTags = tags
        val analiticaTags = Utils.getAnaliticaTags(sectionId)
        // The first analytics tag is always used as the section; a second tag, if present, becomes
        // the subsection, with null turned into an empty string, e.g. ["news", "local"] gives
        // section "news" and subsection "local".
        section = analiticaTags[0]
        subsection = if (analiticaTags.size > 1) analiticaTags[1] ?: "" else ""

        Log.d(TAG, "onBindViewHolder: ${item.videoId}")
        // Each bind builds a new player through createPlayer, which also restarts the setup timer.
        createPlayer(item, multimediaVideo, activity, listenerDailymotion)
    }

    private fun createPlayer(item: ElementDailymotion, multimediaVideo: MultimediaVideo?, activity: Activity,
                             listenerDailymotion: DailymotionVideoListener?) {
        // Vertical videos are sized 9:16 instead of 16:9 in loadPlayer and switchFullscreen.
        isVertical = multimediaVideo?.isVertical ?: false
        progressView?.visibility = View.VISIBLE
        errorContainer?.visibility = View.GONE

        // Ad-unit, key-value and extra parameters come from the shared ad configuration, with
        // fixed fallback literals when no Dailymotion video ad config is loaded.
        val dynamiciu = UEDFPStructureContainer.getInstance().videoAdsDailymotion?.dynamiciu ?:
                    "/YOUR_NETWORK_CODE/YOUR_AD_UNIT"
        var keyvalues = UEDFPStructureContainer.getInstance().videoAdsDailymotion?.keyvalues ?:
                    "t=deportes&tag=real-madrid"
        var otherparams = UEDFPStructureContainer.getInstance().videoAdsDailymotion?.otherparams ?:
                        "sz=640x360&vpos=preroll&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&description_url=https://www.news-site.example&ad_rule=0"
        // The "[description_url]" placeholder is filled with the video's external URL, or the
        // fixed site URL when the video has none.
        otherparams = otherparams.replace(
            "[description_url]",
            multimediaVideo?.externalUrl ?: "https://www.news-site.example")
        // "[tema]" and "[tags]" are only replaced when the video has a category or tags; otherwise
        // the placeholders stay in the key-values unchanged.
        multimediaVideo?.categoria?.let { keyvalues = keyvalues.replace("[tema]", Utils.cleanText(it)) }
        multimediaVideo?.videoTags?.let { keyvalues = keyvalues.replace("[tags]", Utils.cleanText(it)) }

        val mapAdsParams = mapOf("dynamiciu" to dynamiciu,
            "keyvalues" to keyvalues,
            "otherparams" to otherparams
        )
        val playerParameters = PlayerParameters(mapAdsParams)
        // The reload button rebuilds the player with the same arguments, which also resets the
        // timer below.
        reloadBtn?.setOnClickListener {
            createPlayer(item, multimediaVideo, activity, listenerDailymotion)
        }

        // Retry once if the player is not ready in time, then show the error view
        mHandler?.removeCallbacksAndMessages(null)
        // A fresh handler replaces the old one after its pending callbacks are removed, so at most
        // one setup timeout is pending per holder.
        mHandler = Handler(Looper.getMainLooper())
        mHandler?.postDelayed({
            // First timeout: mark the retry and build the player again, which schedules a second
            // 10000 ms timeout.
            if(!retriedPlayerCreation) {
                retriedPlayerCreation = true
                createPlayer(item, multimediaVideo, activity, listenerDailymotion)
            } else if (progressView?.visibility == View.VISIBLE || playerView == null) {
                progressView?.visibility = View.GONE
                errorContainer?.visibility = View.VISIBLE
            }
        }, 10000)

        // The player id is read from the master config's extra parameters, with a fixed fallback
        // id when the key is missing.
        val playerDailymotionId = UEMaster.getMaster(context).let {
            it.getConfigExtraParam(KEY_PLAYER_DAILYMOTION_ID, "YOUR_PLAYER_ID")
        }

        createDailymotionPlayer(
                context = context,
                playerId = playerDailymotionId,
                videoId = item.videoId,
                playlistId = multimediaVideo?.playlist,
                playerParameters = playerParameters,
                playerSetupListener = object: Dailymotion.PlayerSetupListener {
                    override fun onPlayerSetupSuccess(player: PlayerView) {
                        // Success stores the view, puts it in the cell and cancels the pending
                        // timeout so neither the retry nor the error view runs.
                        playerView = player
                        loadPlayer(activity)
                        Log.d(TAG, "onPlayerSetupSuccess")
                        mHandler?.removeCallbacksAndMessages(null)
                    }

                    // Setup failure shows the error view at once but leaves the timer running; a
                    // later timeout may still trigger the single retry.
                    override fun onPlayerSetupFailed(error: PlayerError) {
                        Log.d(TAG, "onPlayerSetupFailed: ${error.message}")
                        progressView?.visibility = View.GONE
                        errorContainer?.visibility = View.VISIBLE
                    }
                },
                videoListener = (object : VideoListener {
                    override fun onVideoPlay(view: PlayerView) {
                        super.onVideoPlay(view)
                        Log.d(TAG, "onVideoPlay")
                        mIsPlaying = true
                        // Resuming reports the simulated position as the current position, so the
                        // resume tracker gets where playback was left.
                        mPosition = mSimulatedPosition
                        sendVideoView(multimediaVideo, item)
                    }

                    override fun onVideoDurationChange(playerEvent: PlayerView, duration: Long) {
                        super.onVideoDurationChange(playerEvent, duration)
                        Log.d(TAG, "onVideoDurationChange - duration: $duration")
                        // The duration is treated as seconds and stored in milliseconds; e.g. 120
                        // becomes 120000, which is then pushed to the tracking manager and used to
                        // send a view that onVideoPlay may have skipped because no duration was
                        // known yet.
                        if (duration > 0) {
                            if (mDuration == null || mDuration != duration) {
                                mDuration = (duration * 1000)
                                UETrackingManager.getInstance().updateVideoDuration(multimediaVideo.getVideoId(item), (mDuration ?: 0))
                                sendVideoView(multimediaVideo, item)
                            }
                        }
                    }

                    override fun onVideoSeekEnd(view: PlayerView, time: Long) {
                        super.onVideoSeekEnd(view, time)
                        // The seek target is treated as seconds and becomes the new simulated
                        // position in milliseconds; e.g. a seek to 42 sets 42000.
                        mSimulatedPosition = time * 1000
                        UETrackingManager.getInstance().trackVideoSeek(multimediaVideo.getVideoId(item), mSimulatedPosition)
                        // While playing, the seek point opens a new timing interval so elapsed
                        // time is counted from here; when paused no interval is open.
                        lastStartTimeInMillis = if (mIsPlaying) Calendar.getInstance().timeInMillis else 0
                    }

                    override fun onVideoStart(view: PlayerView) {
                        super.onVideoStart(view)
                        Log.d(TAG, "onVideoStart")
                        mIsPlaying = true
                        // A new playthrough restarts the simulated position and all quartile flags
                        // before the view is sent.
                        mSimulatedPosition = 0L
                        mIsVideoEnded = false
                        isWaitingForPostRoll = false
                        track25Sent = false
                        track50Sent = false
                        track75Sent = false
                        sendVideoView(multimediaVideo, item)
                    }

                    override fun onVideoTimeChange(view: PlayerView, time: Long) {
                        super.onVideoTimeChange(view, time)
                        // Progress uses the stored duration back in seconds; e.g. mDuration 120000
                        // gives 120, and a time of 30 gives 30 * 100 / 120 = 25 percent.
                        val durationInSeconds = (mDuration ?: 0) / 1000
                        if (durationInSeconds > 0) {
                            val percent = time * 100 / durationInSeconds
                            if (percent >= 25 && !track25Sent) {
                                track25Sent = true
                                trackVideoAction(multimediaVideo, videoId, "v_rep_25_del_video")
                                // At most one milestone is sent per time update; if a seek jumps
                                // past several, the remaining ones go out on the following
                                // updates.
                                return
                            }
                            if (percent >= 50 && !track50Sent) {
                                track50Sent = true
                                trackVideoAction(multimediaVideo, videoId, "v_rep_50_del_video")
                                return
                            }
                            if (percent >= 75 && !track75Sent) {
                                track75Sent = true
                                trackVideoAction(multimediaVideo, videoId, "v_rep_75_del_video")
                            }
                        }
                    }

                    override fun onVideoPause(playerView: PlayerView) {
                        super.onVideoPause(playerView)
                        mIsPlaying = false
                        Log.d(TAG, "onVideoPause")
                        // Pausing folds the open interval into the simulated position, and the
                        // baseline is cleared at the end of this callback so that time is not
                        // counted twice.
                        mPosition = calculateSimulatedPosition()
                        if (mPosition == -1L) {
                            stopTrackers(videoId, false)
                        } else {
                            // The pause tracker fires once per pause cycle; trackStopped stays set
                            // until sendVideoView reports playback again.
                            if (!trackStopped) {
                                UETrackingManager.getInstance().trackMediaPause(context, videoId, section, mPosition)
                                trackStopped = true
                            }
                        }
                        lastStartTimeInMillis = 0
                    }

                    override fun onVideoEnd(view: PlayerView) {
                        super.onVideoEnd(view)
                        mIsPlaying = false
                        mIsVideoEnded = true
                        Log.d(TAG, "onVideoEnd")
                        // A finished playthrough reports a stop at its full duration, then clears
                        // startTracked and mDuration so a replay is tracked as a new play once a
                        // duration arrives.
                        if (startTracked) {
                            stopTrackers(videoId)
                            startTracked = false
                            mDuration = null
                        }

                        if (!completeTracked) {
                            // The Complete event sends the video's own title and tags, while
                            // trackVideoAction sends the article title and tags.
                            context.let { context ->
                                Analitica.trackVideoAction(context, "Video:Complete", Utils.cleanText(multimediaVideo?.title), "news-site.example",
                                        multimediaVideo?.categoria, multimediaVideo?.videoTags, multimediaVideo?.provider,
                                        adsShowed, autoplay, videoId, multimediaVideo?.origin, multimediaVideo?.externalUrl, section, subsection,
                                        "dailymotion", null, null, Utils.getDurationTimeStr(multimediaVideo?.duration?.toLongOrDefault(0) ?: 0), getVideoFormat(),
                                        (multimediaVideo?.isLiveStream == true), newsId, newsJournalist,
                                        DateUtils.setFormat(multimediaVideo?.date, "dd/MM/yyyy", "yyyyMMdd"), newsTitle)
                            }
                            completeTracked = true
                        }

                        lastStartTimeInMillis = 0
                        Log.d(TAG, "onVideoEnd() called video [$videoId]")
                    }
                }),
                playerListener = object : PlayerListener {
                    override fun onPlayerEnd(playerView: PlayerView) {
                        Log.d(TAG, "onPlayerEnd")
                    }

                    override fun onPlayerStart(view: PlayerView) {
                        Log.d(TAG, "onPlayerStart")
                        // Initialization is reported with the current mDuration, or 0 when no
                        // duration has arrived yet.
                        UETrackingManager.getInstance().trackVideoInitialized(
                            context,
                            multimediaVideo.getVideoId(item),
                            multimediaVideo?.title,
                            getSection(),
                            mDuration ?: 0,
                            multimediaVideo?.provider.orEmpty(),
                            multimediaVideo?.isLiveStream ?: false
                        )
                    }

                    override fun onPlayerError(playerView: PlayerView, error: PlayerError) {
                        super.onPlayerError(playerView, error)
                        Log.d(TAG, "onPlayerError ${error.message}")
                    }

                    // Both the SDK's fullscreen request and its fullscreen exit toggle the same
                    // state, so each one flips isFullscreen once.
                    override fun onFullscreenRequested(playerDialogFragment: DialogFragment) {
                        switchFullscreen(activity, listenerDailymotion)
                    }

                    override fun onFullscreenExit(view: PlayerView) {
                        super.onFullscreenExit(view)
                        switchFullscreen(activity, listenerDailymotion)
                    }
                },
                adListener = object : AdListener {
                    override fun onAdEnd(view: PlayerView, adEnd: PlayerEvent.AdEnd) {
                        super.onAdEnd(view, adEnd)
                        Log.d(TAG, "onAdEnd")
                        // Ending an ad re-arms ad-start tracking for the next ad, marks that an ad
                        // was shown for later analytics, and reports the known ad duration as both
                        // length and end position.
                        startAdsTracked = false
                        adsShowed = true
                        UETrackingManager.getInstance().trackAdEnd(context, multimediaVideo.getVideoId(item), "",
                            mAdsDuration ?: 0, mAdsDuration ?: 0)
                        mAdsDuration = null
                        lastStartTimeInMillis = 0
                        isWaitingForPostRoll = false
                    }

                    override fun onAdPause(view: PlayerView) {
                        super.onAdPause(view)
                        Log.d(TAG, "onAdPause")
                        UETrackingManager.getInstance().trackAdPause(multimediaVideo.getVideoId(item))
                        // The result is not used; the call only folds time since the baseline into
                        // the simulated position before the baseline is cleared.
                        calculateSimulatedPosition()
                        lastStartTimeInMillis = 0
                    }

                    override fun onAdPlay(view: PlayerView) {
                        super.onAdPlay(view)
                        Log.d(TAG, "onAdPlay")
                        sendVideoViewForAdv(multimediaVideo, item)
                    }

                    override fun onAdDurationChange(view: PlayerView, duration: Long) {
                        super.onAdDurationChange(view, duration)
                        Log.d(TAG, "onAdDurationChange - duration: $duration")
                        if(duration > 0) {
                            // Like the video duration, the ad duration is stored in milliseconds,
                            // and the ad start is sent now if onAdStart skipped it for lack of a
                            // duration.
                            if (mAdsDuration== null || mAdsDuration != duration) {
                                mAdsDuration = (duration * 1000)
                                sendVideoViewForAdv(multimediaVideo, item)
                            }
                        }
                    }

                    override fun onAdStart(view: PlayerView, type: String, position: String) {
                        super.onAdStart(view, type, position)
                        // The ad type comes from the position string, and an ad starting after the
                        // video ended marks a post-roll wait.
                        adType = AdvType.getTypeByValue(position)
                        if (mIsVideoEnded) isWaitingForPostRoll = true
                        Log.d(TAG, "onAdStart, adType $adType")
                        sendVideoViewForAdv(multimediaVideo, item)
                    }
                })

        // Holders created for fullscreen notify their player; while playerView is still null this
        // call does nothing.
        if(isFullscreen) playerView?.notifyFullscreenChanged()

    }

    /**
     * Recycling leaves the player, handler and tracking state unchanged.
     */
    override fun recycleHolder() {
    }

    /**
     * A finished video reports a stop at the full duration; otherwise a removal at the simulated
     * position. Both also send an END event converted to seconds.
     */
    private fun stopTrackers(videoId: String?, isVideoFinished: Boolean = true) {
        val stopTime: Long
        if (isVideoFinished) {
            stopTime =  mDuration ?: 0
            UETrackingManager.getInstance().trackMediaStop(context, videoId, section, mDuration ?: 0, stopTime)
        } else {
            stopTime = calculateSimulatedPosition()
            UETrackingManager.getInstance().trackMediaRemoved(context, videoId, section, mDuration ?: 0, stopTime)
        }
        Log.d(TAG, "Evento stop en el momento $stopTime")
        UEAnalitica.trackVideoEvent(videoId, Event.END, stopTime.millisToSeconds())
    }

    private fun createDailymotionPlayer(
            context: Context,
            playerId: String,
            videoId: String?,
            playlistId: String?,
            playerParameters: PlayerParameters,
            playerSetupListener: Dailymotion.PlayerSetupListener,
            videoListener: VideoListener,
            playerListener: PlayerListener,
            adListener: AdListener
    ) {
        // The retry marker only changes the log line; the SDK call is the same for first and
        // repeated attempts.
        val retryingText = if(retriedPlayerCreation) " - retrying" else ""
        if(playlistId.isNullOrEmpty()) {
            Log.d(TAG, "createPlayer: $videoId $retryingText")
        } else {
            Log.d(TAG, "createPlayer: $videoId (playlist: $playlistId) $retryingText")
        }

        Dailymotion.createPlayer(
            context,
            playerId,
            videoId,
            playlistId,
            playerParameters,
            playerListener,
            videoListener,
            adListener,
            playerSetupListener)
    }

    private fun sendVideoViewForAdv(multimediaVideo: MultimediaVideo?, item: ElementDailymotion) {
        // Ad start is tracked once until onAdEnd clears the flag, and only once an ad duration is
        // known.
        if (startAdsTracked) return
        mAdsDuration?.let { duration ->
            startAdsTracked = true
            // The baseline is set just before calculateSimulatedPosition runs below, so that call
            // adds about 0 ms and reports the current position. It is cleared afterwards so ad
            // time is not added to the position.
            lastStartTimeInMillis = Calendar.getInstance().timeInMillis

            // Same id rule as getVideoId, except that a missing id stays null instead of becoming
            // an empty string.
            val videoId = if(multimediaVideo == null) {
                item.videoId
            } else {
                if (multimediaVideo.isPrivate) { multimediaVideo.privateId } else { multimediaVideo.id }
            }

            UETrackingManager.getInstance().trackAdPlay(context, videoId, getSection(), duration.orEmpty(),
                calculateSimulatedPosition(), isFullscreen, adType)
            // Clearing the baseline keeps ad time out of the video's simulated position.
            lastStartTimeInMillis = 0
            Log.d(TAG, "track VideoView for Ads called with: duration = [$duration]")
        }
    }

    private fun sendVideoView(multimediaVideo: MultimediaVideo?, item: ElementDailymotion) {
        // Nothing is reported until a duration is known, because the play and resume trackers need
        // it.
        mDuration?.let { duration ->
            val videoId = if(multimediaVideo == null) {
                item.videoId
            } else {
                if (multimediaVideo.isPrivate) { multimediaVideo.privateId } else { multimediaVideo.id }
            }
            if (startTracked) {
                UETrackingManager.getInstance().trackVideoResume(context, videoId, section, duration, mPosition, isFullscreen)
            } else {
                initVideoAnalytic(item, multimediaVideo)
                UEAnalitica.trackVideoEvent(videoId, Event.PLAY, 0)
                UETrackingManager.getInstance().trackVideoPlay(context, videoId, multimediaVideo?.title, getSection(), duration, mPosition, isFullscreen,
                    multimediaVideo?.provider.orEmpty(), multimediaVideo?.isLiveStream ?: false)
            }

            // The baseline is only opened if no interval is running, so repeated sends during
            // playback do not restart the timing.
            if (lastStartTimeInMillis == 0L) {
                lastStartTimeInMillis = Calendar.getInstance().timeInMillis
            }
            trackStopped = false

            // The view is tracked only when multimediaVideo is present. startTracked is set on
            // the first send either way.
            if (!startTracked) {
                if (multimediaVideo != null) trackVideoAction(multimediaVideo, videoId)
                startTracked = true
            }

            Log.d(TAG, "track VideoView called with: duration = [$duration]")
        }
    }

    /**
     * Flips the fullscreen flag and notifies the player first, then moves the view if a fullscreen
     * container exists.
     */
    fun switchFullscreen(activity: Activity?, listenerDailymotion: DailymotionVideoListener?) {
        isFullscreen = !isFullscreen
        playerView?.notifyFullscreenChanged()
        mFullscreenContainer?.let { mFullscreenContainer ->
            mFullscreenContainer.setOnClickListener{}
            // The playing state is read before the view is detached and re-added, because it
            // decides whether playback is restarted afterwards.
            val mIsPlaying = mIsPlaying
            if (isFullscreen) {
                container?.removeAllViews()
                listenerDailymotion?.setCurrentFullscreenDailymotion(this)
                // The PlayerView is removed from its current parent before being added elsewhere,
                // since a view can have only one parent.
                if(playerView?.parent is ViewGroup) (playerView?.parent as ViewGroup).removeView(playerView)
                mFullscreenContainer.addView(playerView)
                mFullscreenContainer.visibility = View.VISIBLE
            } else {
                mFullscreenContainer.removeAllViews()
                if(playerView?.parent is ViewGroup) (playerView?.parent as ViewGroup).removeView(playerView)
                container?.addView(playerView)
                mFullscreenContainer.visibility = View.GONE
            }
            if (mIsPlaying) {
                // The player is told to play again after 800 ms; this needs the caller to be on a
                // looper thread, because the non-null assertion throws otherwise.
                Handler(Looper.myLooper()!!).postDelayed({
                    context?.apply {
                        playerView?.play()
                    }
                }, 800)
            }
            mToggleStatusBarListener?.toggleStatusBar(isFullscreen, false)
            if (isFullscreen) {
                // playerView must be set whenever a fullscreen container exists, as both branches
                // assert non-null. Fullscreen uses 9:16 for vertical videos and 16:9 otherwise,
                // and leaving fullscreen also asks for portrait orientation.
                VideoUtils.resizeView(activity, playerView!!, if (isVertical) 9 else 16, if (isVertical) 16 else 9)
            } else if (!isFullscreen) {
                VideoUtils.resizeViewOrientation(activity, playerView!!, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, if (isVertical) 9 else 16,
                    if (isVertical) 16 else 9)
            }

        } ?: run {
            // Without a fullscreen container, leaving fullscreen is done by pressing back on the
            // activity.
            if(!isFullscreen) {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Hides the spinner, replaces any old content of the cell container with the new player and
     * sizes it by the video's orientation.
     */
    private fun loadPlayer(activity: Activity?){
        progressView?.visibility = View.GONE
        container?.removeAllViews()
        // The player gets a fixed view id each time it is added to the cell.
        playerView?.id = R.id.dm_player_web_view
        container?.addView(playerView)
        playerView?.run { VideoUtils.resizeView(activity, this, if (isVertical) 9 else 16, if (isVertical) 16 else 9) }
        // Playback starts right away only for autoplay holders; others wait for the user.
        if (autoplay) {
            playerView?.play()
        }
    }

    private fun initVideoAnalytic(item: ElementDailymotion, multimediaVideo: MultimediaVideo?) {
        // Analytics is initialized with the element's own video id and the current duration, sent
        // on the first tracked view of each playthrough.
        UEAnalitica.initVideoItem(item.videoId, multimediaVideo?.provider.orEmpty(),
            multimediaVideo?.provider.orEmpty(), multimediaVideo?.externalUrl.orEmpty(),
            multimediaVideo?.title.orEmpty(), "", "", "", DateUtils.getTimeStamp(),
            mDuration.orEmpty(), multimediaVideo?.isLiveStream ?: false)
    }

    private fun getSection(): String {
        // The section and subsection are joined with a slash when a subsection exists, e.g. "news"
        // and "local" give "news/local"; otherwise the section is used alone.
        return if (TextUtils.isEmpty(subsection)) "$section" else "$section/$subsection"
    }

    private fun observeLifecycleEvents(activity: Activity, videoId: String?) {
        // Only ComponentActivity instances expose a lifecycle, so other activities get no destroy
        // tracking.
        if (activity is ComponentActivity && observedActivity !== activity) {
            observedActivity = activity
            VideoLifecycleObserver().registerObserver(activity.lifecycle, object : VideoLifecycleObserver.ObserverEvents {
                override fun onDestroyEvent() {
                    // On destroy the video is reported as removed at its simulated position, not
                    // as finished.
                    stopTrackers(this@DailymotionViewHolder.videoId, false)
                }
            })
        }
    }

    /**
     * Resolves the tracking id: the element's id without a video, the private id for private
     * videos, otherwise the public id, with an empty string in place of null.
     */
    private fun MultimediaVideo?.getVideoId(item: ElementDailymotion): String {
        return if(this == null) {
            item.videoId ?: ""
        } else {
            if(this.isPrivate) {
                this.privateId ?: ""
            } else {
                this.id ?: ""
            }
        }
    }

    private fun trackVideoAction(multimediaVideo: MultimediaVideo?, videoId: String?, event: String = "Video:View") {
        Log.d(TAG, "estp tiene: $newsTags")
        // Sends the article title, article tags and the section data with the given event, which
        // defaults to "Video:View".
        Analitica.trackVideoAction(context, event, Utils.cleanText(newsTitle), "news-site.example", multimediaVideo?.categoria, newsTags, multimediaVideo?.provider,
            adsShowed, autoplay, videoId, multimediaVideo?.origin, multimediaVideo?.externalUrl, section, Utils.cleanText(subsection),
            "dailymotion", null, null, Utils.getDurationTimeStr(multimediaVideo?.duration?.toLongOrDefault(0) ?: 0), getVideoFormat(),
            (multimediaVideo?.isLiveStream == true), newsId, newsJournalist,
            DateUtils.setFormat(multimediaVideo?.date, "dd/MM/yyyy", "yyyyMMdd"), Utils.cleanText(newsTitle))
    }

    /**
     * Adds the milliseconds elapsed since the baseline to the running position and returns it;
     * e.g. position 5000 and a baseline 1200 ms ago give 6200. The baseline is not reset here, so
     * callers clear it to avoid counting time twice.
     */
    private fun calculateSimulatedPosition(): Long {
        if (lastStartTimeInMillis != 0L) {
            val currentPosition = Calendar.getInstance().timeInMillis - lastStartTimeInMillis
            mSimulatedPosition += currentPosition
        }
        return mSimulatedPosition
    }

    /**
     * Returns a fixed format value whatever the video's orientation.
     */
    private fun getVideoFormat(): String {
        return "16:9"
    }

}
