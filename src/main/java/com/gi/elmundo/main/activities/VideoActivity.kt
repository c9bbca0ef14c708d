package com.gi.elmundo.main.activities

import com.gi.elmundo.main.utils.Utils
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Log
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.gi.elmundo.main.R
import com.marfeel.compass.core.model.multimedia.Event
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.AdDataWrapper
import unnamed.AdEventData
import unnamed.AdEventKind
import unnamed.AdManager2
import unnamed.AdPosition2
import unnamed.AdsConfigManager
import unnamed.AnalyticsDispatcher
import unnamed.AppUtils5
import androidx.appcompat.app.AppCompatActivity
import unnamed.CommonUtils2
import unnamed.CronetSupportUtils
import unnamed.EscapeUtils
import unnamed.ListenerCheck
import unnamed.LocalizedDateFormat
import unnamed.StringUtils3
import unnamed.VideoBackCallback
import unnamed.VideoPlayerControls
import unnamed.VideoPlayerFragment

/**
 * Receives the player callbacks from VideoPlayerFragment and turns them into analytics events.
 * Each callback logs the event name it stands for, which differs from the method name.
 */
open class VideoActivity : AppCompatActivity(), VideoPlayerControls {
    private var title: String? = null
    private var category: String? = null
    private var tags: String? = null
    private var provider: String? = null
    private var videoId: String? = null
    private var origin: String? = null
    private var detailUrl: String? = null
    private var section: String? = null
    private var subsection: String? = null
    private var duration: Long = 0
    private var position: Long = 0
    private var playStartTime: Long = 0
    private var isLivestream = false
    private var newsId: String? = null
    private var author: String? = null
    private var date: String? = null
    private var viewTracked = false
    private var completeTracked = false
    private var pauseTracked = false
    private var adDuration: Long = 0L
    private var playedTime: Long = 0L
    private var adPlaying = false
    private var adContainer: FrameLayout? = null
    private var adsShowed = false
    private var isFullscreen = false

    var videoFragment: VideoPlayerFragment? = null

    /**
     * Called from onResume. It is the only path that reaches super.onResume, so it must stay the
     * first call.
     */
    fun resumeFullscreen() {
        // The framework requires super.onResume on every resume. onResume relies on this call
        // instead of making it itself.
        super.onResume()
        val currentWindow = window
        val decorView = currentWindow.decorView
        // Drop FLAG_FORCE_NOT_FULLSCREEN and set FLAG_FULLSCREEN
        currentWindow.clearFlags(2048)
        currentWindow.addFlags(1024)
        // Immersive sticky with hidden status and navigation bars
        decorView.systemUiVisibility = 5638
        supportActionBar?.hide()
    }

    fun setupView(savedInstanceState: Bundle?) {
        // Called from onCreate. This is the only place super.onCreate runs, so nothing before
        // setupView in onCreate may depend on the activity being created.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)

        val existingFragment =
            supportFragmentManager.findFragmentByTag("video_fragment_tag")

        // A fragment restored after recreation keeps its old player. That player is released here,
        // and no new fragment is added below because the tag is still found.
        if (existingFragment is VideoPlayerFragment) {
            val playerHelper = existingFragment.getVideoPlayer()
            playerHelper?.release()
        }
        adContainer = findViewById(R.id.video_fragment)
        if (getIntent() != null) {
            title = getIntent().getStringExtra("arg_title")
            val bgColor: String? = getIntent().getStringExtra("arg_background_color")
            if (!bgColor.isNullOrEmpty()) {
                val element = findViewById<RelativeLayout>(R.id.ueactivity_video)
                val parsedColor = Color.parseColor(getIntent().getStringExtra("arg_background_color"))
                if (element != null && parsedColor > 0) {
                    element.setBackgroundColor(parsedColor)
                }
            }
        }
        // Looked up again so that a fragment restored by the fragment manager is never added
        // twice.
        val fragment =
            supportFragmentManager.findFragmentByTag("video_fragment_tag") as VideoPlayerFragment?

        if (getIntent() != null && fragment == null) {
            // An intent carrying a "listener" extra is reported and no player is created. The
            // fragment gets its listener only through setListener below.
            if (getIntent().getSerializableExtra("listener") != null) {
                ListenerCheck.reportUnexpectedListener()
                return
            }
            val videoUrl: String? = getIntent().getStringExtra("url_video")
            val adsUrl: String? = getIntent().getStringExtra("url_ads")
            val forceMediaPlayer: Boolean =
                getIntent().getBooleanExtra("arg_force_mp", false)
            val hideTop: Boolean = getIntent().getBooleanExtra("arg_hide_top_cont", false)
            val linkComp: String? = getIntent().getStringExtra("url")
            val linkShare: String? =
                getIntent().getStringExtra("url")
            val videoCategory: String? = getIntent().getStringExtra("section")
            val publicationDate: String? =
                getIntent().getStringExtra("publicationDate")
            val channel: String? = getIntent().getStringExtra("channel")
            val site: String? = getIntent().getStringExtra("site")
            val bgColor: String? =
                getIntent().getStringExtra("arg_background_color")

            val arguments = Bundle()
            val videoPlayerFragment = VideoPlayerFragment()
            arguments.putString("arg_ads_url", adsUrl)
            arguments.putString("arg_video_url", videoUrl)
            arguments.putString("arg_background_color", bgColor)
            arguments.putString("arg_video_tit", title)
            arguments.putString("url", linkComp)
            arguments.putString("url_share", linkShare)
            arguments.putString("section", videoCategory)
            arguments.putString("publicationDate", publicationDate)
            arguments.putBoolean("arg_autoplay_video", true)
            arguments.putBoolean("arg_force_mediaplayer", forceMediaPlayer)
            arguments.putBoolean("arg_hide_top", hideTop)
            arguments.putBoolean("arg_fullscreen_buttons", false)
            arguments.putBoolean("arg_muted", false)
            arguments.putBoolean("ARG_EMBED_FLOATING_OPTION", false)
            arguments.putString("channel", channel)
            arguments.putString("site", site)
            // Kept null on purpose: the listener is passed by reference through setListener, not
            // through the arguments bundle.
            arguments.putSerializable("listener", null)
            videoPlayerFragment.setArguments(arguments)
            videoFragment = videoPlayerFragment
            videoPlayerFragment.setListener(this)
            getSupportFragmentManager()
                .beginTransaction()
                .add(
                    R.id.video_fragment,
                    videoPlayerFragment,
                    "video_fragment_tag"
                )
                .commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        adsShowed = false
        // Restores the tracking flags so that a rotation does not send the view or completion
        // events again.
        if (savedInstanceState != null) {
            viewTracked = savedInstanceState.getBoolean(
                "key_on_start_traked"
            )
            completeTracked = savedInstanceState.getBoolean("key_on_start_traked")
            adsShowed = savedInstanceState.getBoolean("key_ads_showed")
        }
        val intent: Intent? = getIntent()
        if (intent != null) {
            title = intent.getStringExtra("arg_title")
            category = intent.getStringExtra("arg_categoria")
            tags = intent.getStringExtra("arg_tags")
            provider = intent.getStringExtra("arg_provider")
            origin = intent.getStringExtra("arg_origin")
            section = intent.getStringExtra("arg_section")
            subsection = intent.getStringExtra("arg_subsection")
            detailUrl = intent.getStringExtra("arg_url_detalle")
            videoId = intent.getStringExtra("arg_id_video")
            newsId = intent.getStringExtra("arg_news_id")
            author = intent.getStringExtra("arg_author")
            date = intent.getStringExtra("arg_date")
            isLivestream = intent.getBooleanExtra("arg_is_livestream", false)
            var adsUrl: String? =
                intent.getStringExtra("url_ads")
            AdsConfigManager.getInstance()
            val originalGptId: String? =
                AdManager2.getConfigValue("original_gam_id")
            val newGptId: String =
                CommonUtils2.getStringPrefOr(this, "gpt_ad_id", "")
            // Swaps every occurrence of the configured ad unit id for the one stored in
            // preferences. This is skipped when the URL, the configured id or the stored id is
            // missing or empty.
            if (!TextUtils.isEmpty(adsUrl) && originalGptId != null && !newGptId.isEmpty()) {
                adsUrl = adsUrl?.replace(originalGptId, newGptId)
            }
            val curUrl = detailUrl
            // Placeholders are filled only when both the ad URL and the detail URL are present.
            // Otherwise the URL keeps its raw tokens.
            if (!adsUrl.isNullOrEmpty() && !curUrl.isNullOrEmpty()) {
                adsUrl = EscapeUtils.replacePlaceholder(adsUrl, "[description_url]", curUrl)
                adsUrl =
                    EscapeUtils.replacePlaceholder(
                        adsUrl,
                        "[tema]",
                        Utils.cleanText(category, true)
                    )
                adsUrl =
                    EscapeUtils.replacePlaceholder(
                        adsUrl,
                        "[tags]",
                        Utils.cleanText(tags, true)
                    )
                // Written back into the intent because setupView reads "url_ads" again to build
                // the fragment arguments. This must happen before setupView runs.
                intent.putExtra("url_ads", adsUrl)
            }
        }
        onBackPressedDispatcher.addCallback(this, VideoBackCallback(this))
        setupView(savedInstanceState)
    }

    override fun onPause() {
        AnalyticsDispatcher.startAll()
        super.onPause()
    }

    /**
     * Starts the analytics dispatchers before the window switches to fullscreen.
     */
    override fun onResume() {
        AnalyticsDispatcher.resumeAll()
        resumeFullscreen()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        outState.putBoolean(
            "key_on_start_traked",
            viewTracked
        )
        outState.putBoolean(
            "key_on_start_traked",
            completeTracked
        )
        outState.putBoolean("key_ads_showed", adsShowed)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * Handles a pause. It reports it at most once until the next play; updateBuffer clears
     * pauseTracked. No pause is reported while the controller says an ad is playing.
     */
    override fun setDuration(duration: Long) {
        position = duration
        val fragment = videoFragment
        if (fragment != null) {
            val controller = fragment.getPlayerController()
            val isAdPlaying = controller != null && controller.adPlaying
            if (!isAdPlaying && !pauseTracked) {
                AnalyticsDispatcher.pauseMedia(
                    context = this,
                    idvideo = videoId,
                    section = section,
                    position = duration
                )
                pauseTracked = true
            }
        }
        // Closes the running play span and stops the clock so the same span is not counted twice.
        updatePlayedTime()
        playStartTime = 0L
        Log.d(TAG, "onVideoPause() called")
    }

    /**
     * playStartTime of 0 means the clock is stopped. For example, a start of 10_000 and a current
     * time of 13_500 add 3_500 ms. This method does not reset the start, so callers set it to 0
     * afterwards.
     */
    fun updatePlayedTime(): Long {
        if (playStartTime != 0L) {
            playedTime += Calendar.getInstance().timeInMillis - playStartTime
        }
        return playedTime
    }

    /**
     * Prefers the player's own position and falls back to the accumulated wall-clock time when the
     * player reports 0 or less.
     */
    fun getCurrentPlaybackPosition(): Long {
        val fragment = videoFragment
        if (fragment != null) {
            val player = fragment.getVideoPlayer()
            if (player != null && player.getCurrentPosition() > 0) {
                return player.getCurrentPosition()
            }
        }
        return updatePlayedTime()
    }

    /**
     * Handles initialization. The value given here becomes the stored duration.
     */
    override fun setPosition(position: Long) {
        Log.d(TAG, "onVideoInitialized() called with: duration = [" + position + "]")
        duration = position
        AnalyticsDispatcher.recordEvent(
            videoId,
            title,
            getSectionPath(),
            position,
            provider,
            isLivestream
        )
    }

    /**
     * Handles a playback error by sending a "Video:Error" metadata event built from the intent
     * fields.
     */
    override fun setVideoSize(codeError: Int, extra: Int) {
        val fmTemt: String = Utils.cleanText(title, true)
        val fmCategory: String = Utils.cleanText(category, true)
        val fmTags: String? = tags
        val fmProvider: String? = provider
        val fmVideoAh = false
        val fmVideoId: String? = videoId
        val fmOrigin: String? = origin
        val fmDetail: String? = detailUrl
        val fmSection: String? = section
        val fmSubSec: String? = subsection
        val fmVideoTime: String = Utils.getDurationTimeStr(duration)
        val fmPlayer = "ExoPlayer"
        val fmSite = "false"
        val fmVideoSeg = ""
        val fmLivestream: Boolean = isLivestream
        val fmNewsId: String? = newsId
        val fmAuthor: String? = author
        var fmDate: String? = date
        try {
            // Turns "dd/MM/yyyy" into "yyyyMMdd". A null date becomes the text "null", fails to
            // parse and stays null. Any unparseable date is sent unchanged.
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val dateSdf = sdf.parse(fmDate.toString())
            val outputSdf = LocalizedDateFormat("yyyyMMdd", Locale.getDefault())
            if (dateSdf != null) {
                fmDate = outputSdf.format(dateSdf)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        AppUtils5.sendVideoMetadataEvent(
            context = this,
            metrictype = "Video:Error",
            tit = fmTemt,
            categ = fmCategory,
            tags = fmTags,
            prov = fmProvider,
            ads = fmVideoAh,
            id = fmVideoId,
            or = fmOrigin,
            txt = fmDetail,
            sec = fmSection,
            subsec = fmSubSec,
            time = fmVideoTime,
            prf = fmPlayer,
            amp = fmSite,
            seg = fmVideoSeg,
            lsv = fmLivestream,
            newsId = fmNewsId,
            authorFm = fmAuthor,
            pubDate = fmDate,
            dmApiDfp = null
        )
        Log.d(
            TAG,
            "onVideoError() called with: codeError = [$codeError], extra = [$extra]"
        )
    }

    /**
     * Handles play and resume. The first call also sends the one-time view events.
     */
    override fun updateBuffer(total: Long, buffer: Long) {
        // Only the first non-zero total is kept. Later calls never change the duration.
        if (duration == 0L) {
            duration = total
        }
        position = buffer
        // playedTime is overwritten with the player position here. Wall-clock spans are then added
        // onto that value.
        playedTime = buffer
        // Once the view has been counted, later plays send content-view updates instead of a new
        // start.
        if (viewTracked) {
            AnalyticsDispatcher.trackContentView(
                context = this,
                idvideo = videoId,
                section = getSectionPath(),
                length = duration,
                position = buffer,
                fullscreen = isFullscreen
            )
        } else {
            AnalyticsDispatcher.recordEventWithCallback(
                context = this,
                idvideo = videoId,
                name = title,
                section = getSectionPath(),
                length = duration,
                position = buffer,
                fullscreen = isFullscreen,
                provider = provider,
                isLivestream = isLivestream
            )
        }
        // Starts the clock only if it is stopped, so repeated calls do not restart a running span.
        if (playStartTime == 0L) {
            playStartTime = Calendar.getInstance().timeInMillis
        }
        // Clears the flag so that the next pause is reported again.
        pauseTracked = false
        // Runs once per view. setMuted clears viewTracked, so a replay after completion counts as
        // a new view.
        if (!viewTracked) {
            val fmTemt: String = Utils.cleanText(title, true)
            val fmCategory: String = Utils.cleanText(category, true)
            val fmTags: String? = tags
            val fmProvider: String? = provider
            val fmVideoAh = false
            val fmVideoId: String? = videoId
            val fmOrigin: String? = origin
            val fmDetail: String? = detailUrl
            val fmSection: String? = section
            val fmSubSec: String? = subsection
            val fmVideoTime: String = Utils.getDurationTimeStr(duration)
            val fmPlayer = "ExoPlayer"
            val fmSite = "false"
            val fmVideoSeg = ""
            val fmLivestream: Boolean = isLivestream
            val fmNewsId: String? = newsId
            val fmAuthor: String? = author
            var fmDate: String? = date
            try {
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val dateSdf = sdf.parse(fmDate.toString())
                val outputSdf = LocalizedDateFormat("yyyyMMdd", Locale.getDefault())
                if (dateSdf != null) {
                    fmDate = outputSdf.format(dateSdf)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            AppUtils5.sendVideoMetadataEvent(
                context = this,
                metrictype = "Video:View",
                tit = fmTemt,
                categ = fmCategory,
                tags = fmTags,
                prov = fmProvider,
                ads = fmVideoAh,
                id = fmVideoId,
                or = fmOrigin,
                txt = fmDetail,
                sec = fmSection,
                subsec = fmSubSec,
                time = fmVideoTime,
                prf = fmPlayer,
                amp = fmSite,
                seg = fmVideoSeg,
                lsv = fmLivestream,
                newsId = fmNewsId,
                authorFm = fmAuthor,
                pubDate = fmDate,
                dmApiDfp = null
            )

            AppUtils5.addVideoEventForSnippet(videoId, provider, provider, detailUrl, title, "", System.currentTimeMillis() / 1000, duration, false)
            // The PLAY event always starts at second 0.
            AppUtils5.trackVideoEvent(videoId, Event.PLAY, 0)

            viewTracked = true
        }
        Log.d(
            TAG,
            "onVideoPlay() called with: duration = [" + duration + "] - position = [" + buffer + "]"
        )
    }

    override fun hideControls() {
        Log.d(TAG, "onAdsSkipped() called")
    }

    override fun showControls() {
        Log.d(TAG, "onAdsVideoClick() called")
    }

    override fun resetPlayback() {
        Log.d(TAG, "onVideoClick() called")
    }

    /**
     * Handles a seek. It closes the current span and replays the play tracking at the new
     * position.
     */
    override fun seekTo(position: Long) {
        this.position = position
        AnalyticsDispatcher.setPosition(position=position,videoid=videoId)
        val fragment = videoFragment
        if (fragment != null) {
            // Si hay alguno de estos eventos de anuncio, no hay trackeo
            val adEventType = fragment.getPlayerController()?.lastAdEvent
            val adActive = adEventType == AdEventKind.LOADED
                || adEventType == AdEventKind.AD_PROGRESS
                || adEventType == AdEventKind.CONTENT_PAUSE_REQUESTED

            // Nothing is tracked while an ad is active or while paused.
            if (!adActive && !pauseTracked) {
                val playedTime = updatePlayedTime()
                if (CronetSupportUtils.getSingleton().isEnabled()) {
                    CronetSupportUtils.getSingleton().trackEvent(this,1,videoId,section,"",null,playedTime,false,false)
                }
                // Resetting the clock before updateBuffer makes updateBuffer restart it from now.
                playStartTime = 0L
                updateBuffer(duration, position)
            }
        }

        Log.d(TAG, "onSeek() called with: position = [$position]")
    }

    /**
     * Handles completion; muted carries the error-finish flag. The stop and END events are sent
     * only if a view was counted.
     */
    override fun setMuted(muted: Boolean) {
        if (viewTracked) {
            AnalyticsDispatcher.stopMedia(
                context = this,
                idvideo = videoId,
                section = section,
                length = duration,
                position = duration
            )
            // Sends whole seconds. For example, 95_000 ms becomes 95. toInt keeps the value exact
            // only below about 24 days in milliseconds.
            AppUtils5.trackVideoEvent(videoId, Event.END,
                duration.toInt() / 1000)

            viewTracked = false
        }
        // "Video:Complete" is sent at most once per activity state, and never for an error finish.
        if (!completeTracked && !muted) {
            val fmTemt: String = Utils.cleanText(title, true)
            val fmCategory: String = Utils.cleanText(category, true)
            val fmTags: String? = tags
            val fmProvider: String? = provider
            val fmVideoAh = false
            val fmVideoId: String? = videoId
            val fmOrigin: String? = origin
            val fmDetail: String? = detailUrl
            val fmSection: String? = section
            val fmSubSec: String? = subsection
            val fmVideoTime: String = Utils.getDurationTimeStr(duration)
            val fmVideoSeg = ""
            val fmLivestream: Boolean = isLivestream
            val fmNewsId: String? = newsId
            val fmAuthor: String? = author
            var fmDate: String? = date
            try {
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val dateSdf = sdf.parse(fmDate.toString())
                val outputSdf = LocalizedDateFormat("yyyyMMdd", Locale.getDefault())
                if (dateSdf != null) {
                    fmDate = outputSdf.format(dateSdf)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            AppUtils5.sendVideoMetadataEvent(
                context = this,
                metrictype = "Video:Complete",
                tit = fmTemt,
                categ = fmCategory,
                tags = fmTags,
                prov = fmProvider,
                ads = fmVideoAh,
                id = fmVideoId,
                or = fmOrigin,
                txt = fmDetail,
                sec = fmSection,
                subsec = fmSubSec,
                time = fmVideoTime,
                prf = "ExoPlayer",
                amp = "false",
                seg = fmVideoSeg,
                lsv = fmLivestream,
                newsId = fmNewsId,
                authorFm = fmAuthor,
                pubDate = fmDate,
                dmApiDfp = null
            )
            completeTracked = true
        }
        Log.d(TAG, "onVideoCompleted() called with: isErrorFinish = [$muted]")
    }

    override fun setFullscreen(fullscreen: Boolean) {
        this.isFullscreen = fullscreen
    }

    /**
     * Handles an ad start. A non-null event must be an AdDataWrapper or the cast throws.
     */
    override fun setListener(adEvent: AdEventData?) {
        adPlaying = true
        // Starts the clock at the ad start. Time spent in the ad is therefore added to playedTime
        // at the next updatePlayedTime.
        playStartTime = Calendar.getInstance().timeInMillis
        // Converts the ad duration from seconds to milliseconds. For example, 15 becomes 15_000,
        // and a null event gives 0.
        adDuration = if (adEvent != null) ((adEvent as AdDataWrapper).getDuration().toLong() * 1000L) else 0L
        val currentPosStart = playedTime
        val fsh: Boolean = isFullscreen
        // After any ad has completed (see onPlaybackEnd), later ads are labelled post-roll.
        // adsShowed survives recreation.
        val typ: String = if (this.adsShowed) AdPosition2.POST_ROLL_LABEL else AdPosition2.PRE_ROLL_LABEL
        AnalyticsDispatcher.startAdvert(context=this,
            idvideo=videoId,
            section=getSectionPath(),
            length=adDuration,
            position= currentPosStart,
            fullscreen=fsh,
            ad_position=typ)
        if (adEvent != null) {
            Log.d(
                TAG, "onAdsStart() called with: duration = [" + (adEvent as AdDataWrapper).getDuration() + "]"
            )
        }
    }

    /**
     * For example, section "news" with subsection "world" gives "news/world", and an empty
     * subsection gives "news". A null section appears as the text "null".
     */
    private fun getSectionPath(): String {
        val subsec = if (TextUtils.isEmpty(subsection)) "" else "/" + subsection
        return section + subsec
    }

    /**
     * Handles an ad pause. It closes the running span and stops the clock.
     */
    override fun onPlaybackStart() {
        updatePlayedTime()
        playStartTime = 0L
        AnalyticsDispatcher.pauseAdvert(videoId)
        Log.d(TAG, "onAdsPause() called")
    }

    /**
     * Handles ad completion. The stop is reported at full ad length, and from now on ads count as
     * post-roll.
     */
    override fun onPlaybackEnd() {
        adPlaying = false
        adsShowed = true
        AnalyticsDispatcher.stopAdvert(
            context=this,
            idvideo = videoId,
            length=adDuration,
            position= adDuration)
        Log.d(TAG, "onAdsCompleted() called with: isErrorFinish = [false]")
    }

    override fun updateProgress(codeError: Int, extra: Int) {
        Log.d(
            TAG,
            "onAdsError() called with: codeError = [$codeError], extra = [$extra]"
        )
    }

    /**
     * Returns the view hosting the player fragment, looked up in setupView, so it is null before
     * setupView runs.
     */
    override fun getOverlayLayout(): FrameLayout? {
        return adContainer
    }

    companion object {
        private const val TAG: String = "UEVideoActivity"
    }
}
