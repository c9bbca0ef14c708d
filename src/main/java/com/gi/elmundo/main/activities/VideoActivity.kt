/*
 * Runs a full-screen video screen: it reads the video's metadata from the launching intent, builds
 * a UEVideoView inside the layout's container, and reports playback and ad events to several
 * analytics trackers. onCreate reads the extras, fills in the ad URL and only then calls
 * setupView, which inflates the layout and creates the player with this activity as its listener;
 * from then on the player drives the callbacks below. The callbacks share a few flags: viewTracked
 * (a view was reported), pauseTracked (suppresses repeated pause reports), completeTracked (one
 * completion report) and adsShowed (the ad label). playStartTime and playedTime form a wall-clock
 * timer that starts on play or ad start and stops on pause. viewTracked, completeTracked and
 * adsShowed are saved in the instance state, so recreating the activity does not send them again.
 */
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
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.dfp.AdHelper
import com.ue.projects.framework.uecoreeditorial.utils.PersistentData
import com.google.ads.interactivemedia.v3.api.Ad
import com.ue.projects.framework.ueanalitica.analitica.UEAnalitica
import com.ue.projects.framework.ueanalitica.manager.UETrackingManager
import com.ue.projects.framework.ueanalitica.utils.AdvType
import com.ue.projects.framework.videos.ima.UEIMAVideoFragment
import com.ue.projects.framework.videos.ima.UEVideoView
import android.view.WindowManager
import android.view.View

open class VideoActivity : AppCompatActivity(), UEIMAVideoFragment.UEVideoFragmentListener {
    private var title: String? = null
    private var category: String? = null
    private var tags: String? = null
    private var provider: String? = null
    private var videoId: String? = null
    private var origin: String? = null
    private var detailUrl: String? = null
    private var section: String? = null
    private var subsection: String? = null
    /**
     * Total length in milliseconds. It comes from onVideoInitialized, or from the first
     * onVideoPlay while it is still 0, and is later divided by 1000 for the second-based events.
     */
    private var duration: Long = 0
    private var position: Long = 0
    private var playStartTime: Long = 0
    private var isLivestream = false
    private var newsId: String? = null
    private var author: String? = null
    private var date: String? = null
    /**
     * Set by the first onVideoPlay once the view has been reported. It is cleared on back or
     * completion, so a later play counts as a new view instead of a resume.
     */
    private var viewTracked = false
    private var completeTracked = false
    /**
     * True after a pause, a back press or an ad end has been reported. It blocks a second pause
     * report and the seek-pause in onSeek until onVideoPlay clears it.
     */
    private var pauseTracked = false
    /**
     * Length of the current ad in milliseconds, derived in onAdsStart from the ad's duration in
     * seconds.
     */
    private var adDuration: Long = 0L
    /**
     * Overwritten with the player's position on each onVideoPlay, then advanced by
     * updatePlayedTime with wall-clock spans.
     */
    private var playedTime: Long = 0L
    private var adPlaying = false
    private var adContainer: FrameLayout? = null
    /**
     * Becomes true after the first ad completes, which switches the label of later ads from
     * pre-roll to post-roll.
     */
    private var adsShowed = false
    /**
     * Changed only through setFullscreen and passed along with the play, resume and ad-play
     * reports.
     */
    private var isFullscreen = false

    var videoView: UEVideoView? = null

    /**
     * Called from onResume in place of super.onResume, so this method is where the superclass
     * resume actually happens. It then forces the window into fullscreen and hides the action bar.
     */
    fun resumeFullscreen() {
        super.onResume()
        val currentWindow = window
        val decorView = currentWindow.decorView
        // FLAG_FORCE_NOT_FULLSCREEN overrides FLAG_FULLSCREEN, so it has to be cleared for the
        // flag added next to have any effect.
        currentWindow.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        currentWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Immersive sticky with hidden status and navigation bars
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        supportActionBar?.hide()
    }

    /**
     * Called as the last step of onCreate, and it performs the super.onCreate call itself, so
     * onCreate does not call the superclass directly.
     */
    fun setupView(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)

        // A player left from before is released; a new one is built below.
        videoView?.release()
        videoView = null
        // This FrameLayout is both the parent of the player and the value returned by
        // getVideoFragment.
        adContainer = findViewById(R.id.video_fragment)
        if (getIntent() != null) {
            title = getIntent().getStringExtra("arg_title")
            val bgColor: String? = getIntent().getStringExtra("arg_background_color")
            // Color.parseColor throws IllegalArgumentException for text it cannot read, and
            // nothing here catches it.
            if (!bgColor.isNullOrEmpty()) {
                val element = findViewById<RelativeLayout>(R.id.ueactivity_video)
                val parsedColor = Color.parseColor(getIntent().getStringExtra("arg_background_color"))
                if (element != null) {
                    element.setBackgroundColor(parsedColor)
                }
            }
        }
        // videoView was set to null just above, so in practice this branch depends only on the
        // intent being present.
        if (getIntent() != null && videoView == null) {
            // An intent carrying a "listener" extra is reported and no player is created. The
            // player gets its listener (this activity) only through load below.
            if (getIntent().getSerializableExtra("listener") != null) {
                Log.e(TAG, "setupView: unexpected listener extra, no player created")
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

            // The platform player of the framework (UEVideoView) plays the video: autoplay,
            // unmuted, with its controls and no fullscreen button (the screen is fullscreen). No
            // ad SDK is linked, so the pre-roll request (adsUrl) never fills and the content plays
            // at once; the platform player is always used (forceMediaPlayer).
            val player = UEVideoView(this)
            player.setControls(true, true, false)
            videoView = player
            adContainer?.addView(
                player,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
            player.load(videoUrl, title, false, true, this)
        }
    }

    /**
     * The saved tracking flags are restored before anything else, so a recreated screen does not
     * report its view or completion again. adsShowed is reset first so that a fresh start begins
     * with the pre-roll label.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        adsShowed = false
        if (savedInstanceState != null) {
            viewTracked = savedInstanceState.getBoolean(
                "key_on_start_traked"
            )
            completeTracked = savedInstanceState.getBoolean("key_on_complete_traked")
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
            // The ad URL goes through two rewrites before setupView reads it back from the intent.
            var adsUrl: String? =
                intent.getStringExtra("url_ads")
            val originalGptId: String? =
                AdHelper.getInstance().getConfigValue("original_gam_id")
            val newGptId: String =
                PersistentData.getString(this, "gpt_ad_id", "") ?: ""
            // The configured id is swapped only when the ad URL, the configured id and the stored
            // replacement are all non-empty. For example, with original "AAA" and replacement
            // "BBB", every "AAA" in the URL becomes "BBB".
            if (!TextUtils.isEmpty(adsUrl) && !originalGptId.isNullOrEmpty() && !newGptId.isEmpty()) {
                adsUrl = adsUrl?.replace(originalGptId, newGptId)
            }
            val curUrl = detailUrl
            // The placeholders are filled only when detailUrl is non-empty. Only in that case is
            // the rewritten URL, including the id swap above, written back to the intent.
            if (!adsUrl.isNullOrEmpty() && !curUrl.isNullOrEmpty()) {
                adsUrl = adsUrl.replace("[description_url]", curUrl)
                adsUrl =
                    adsUrl.replace(
                        "[tema]",
                        Utils.cleanText(category, true)
                    )
                adsUrl =
                    adsUrl.replace(
                        "[tags]",
                        Utils.cleanText(tags, true)
                    )
                // Writing the result back is what lets setupView's getStringExtra("url_ads") see
                // the filled URL.
                intent.putExtra("url_ads", adsUrl)
            }
        }
        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifetime.
        onBackPressedDispatcher.addCallback(this, backCallback)
        // setupView runs last so that every field is filled before the player is created and
        // starts calling back.
        setupView(savedInstanceState)
    }

    /**
     * Back: tracks the back event and the END of the video at the current second, then ends the
     * media session (or the running ad) before finishing.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            StatsTracker.trackEvent(applicationContext, StatsTracker.EVENT_BACK, HashMap<String, Any>())
            // The position in milliseconds is converted to whole seconds. For example, 65_400 ms
            // is sent as 65.
            UEAnalitica.trackVideoEvent(videoId, Event.END, (getCurrentPlaybackPosition() / 1000L).toInt())
            // Once a view has been reported, the media-removed event replaces the ad-end branch
            // below.
            if (viewTracked) {
                UETrackingManager.getInstance().trackMediaRemoved(this@VideoActivity, videoId, section, duration, getCurrentPlaybackPosition())
                viewTracked = false
                pauseTracked = true
                finish()
                return
            }
            // Reached only when no view was reported. An ad that is still playing is closed with
            // the timer's total as its played time.
            if (adPlaying) {
                UETrackingManager.getInstance().trackAdEnd(this@VideoActivity, videoId, "", adDuration, updatePlayedTime())
                adPlaying = false
                pauseTracked = true
            }
            finish()
        }
    }

    /**
     * Tracking is paused before the superclass pause runs.
     */
    override fun onPause() {
        UETrackingManager.getInstance().pauseLifeCycle()
        super.onPause()
    }

    /**
     * This override does not call super.onResume directly; resumeFullscreen makes that call.
     */
    override fun onResume() {
        UETrackingManager.getInstance().resumeLifeCycle()
        resumeFullscreen()
    }

    /**
     * Uses the same three keys that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("key_on_start_traked", viewTracked)
        outState.putBoolean("key_on_complete_traked", completeTracked)
        outState.putBoolean("key_ads_showed", adsShowed)
        super.onSaveInstanceState(outState)
    }

    /**
     * The persistable variant writes the same three flags, but into the regular bundle only.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        outState.putBoolean(
            "key_on_start_traked",
            viewTracked
        )
        outState.putBoolean(
            "key_on_complete_traked",
            completeTracked
        )
        outState.putBoolean("key_ads_showed", adsShowed)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * The parameter, named duration, holds the position reported by the player. It is stored in
     * position and passed to the pause report.
     */
    override fun onVideoPause(duration: Long) {
        position = duration
        val player = videoView
        if (player != null) {
            val isAdPlaying = player.isShowingAds
            // Pauses during ads, and pauses already reported, are not sent again. onVideoPlay
            // resets pauseTracked.
            if (!isAdPlaying && !pauseTracked) {
                UETrackingManager.getInstance().trackMediaPause(
                    this,
                    videoId,
                    section,
                    duration
                )
                pauseTracked = true
            }
        }
        // The last running span is added to playedTime before the clock is stopped.
        updatePlayedTime()
        playStartTime = 0L
        Log.d(TAG, "onVideoPause() called")
    }

    /**
     * playStartTime of 0 means the clock is stopped. For example, a start of 10_000 and a current
     * time of 13_500 add 3_500 ms. This method moves the start to the current time so a span is
     * counted once; callers set it to 0 afterwards to stop the clock.
     */
    fun updatePlayedTime(): Long {
        if (playStartTime != 0L) {
            val now = Calendar.getInstance().timeInMillis
            playedTime += now - playStartTime
            playStartTime = now
        }
        return playedTime
    }

    /**
     * The player's own position is preferred while it is positive. Before playback starts, or
     * without a player, the timer total is used instead, which also advances the timer as a side
     * effect.
     */
    fun getCurrentPlaybackPosition(): Long {
        val player = videoView
        if (player != null && player.currentPosition > 0) {
            return player.currentPosition
        }
        return updatePlayedTime()
    }

    /**
     * The parameter is the total length and is stored as duration. Null strings are sent as "".
     */
    override fun onVideoInitialized(position: Long) {
        Log.d(TAG, "onVideoInitialized() called with: duration = [" + position + "]")
        duration = position
        UETrackingManager.getInstance().trackVideoInitialized(
            this,
            videoId ?: "",
            title ?: "",
            getSectionPath(),
            position,
            provider ?: "",
            isLivestream
        )
    }

    /**
     * Sends the same metadata payload as the view and complete reports, under the "Video:Error"
     * action.
     */
    override fun onVideoError(codeError: Int, extra: Int) {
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
        // A date in day/month/year form is turned into year, month and day digits with no
        // separators. A null date becomes the text "null", which throws ParseException, so fmDate
        // stays null.
        try {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val dateSdf = sdf.parse(fmDate.toString())
            val outputSdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            if (dateSdf != null) {
                fmDate = outputSdf.format(dateSdf)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        Analitica.trackVideoAction(
            this,
            "Video:Error",
            fmTemt,
            "news-site.example",
            fmCategory,
            fmTags,
            fmProvider,
            fmVideoAh,
            true,
            fmVideoId,
            fmOrigin,
            fmDetail,
            fmSection,
            fmSubSec,
            fmPlayer,
            fmSite,
            null,
            fmVideoTime,
            fmVideoSeg,
            fmLivestream,
            fmNewsId,
            fmAuthor,
            fmDate,
            null
        )
        Log.d(
            TAG,
            "onVideoError() called with: codeError = [$codeError], extra = [$extra]"
        )
    }

    /**
     * The buffer parameter is used as the player's current position. It becomes both position and
     * playedTime, so the timer continues from where the player is.
     */
    override fun onVideoPlay(total: Long, buffer: Long) {
        if (duration == 0L) {
            duration = total
        }
        position = buffer
        playedTime = buffer
        // The first play of a view is reported as a play; later plays of the same view are
        // reported as resumes.
        if (viewTracked) {
            UETrackingManager.getInstance().trackVideoResume(
                this,
                videoId,
                getSectionPath(),
                duration,
                buffer,
                isFullscreen
            )
        } else {
            UETrackingManager.getInstance().trackVideoPlay(
                this,
                videoId,
                title,
                getSectionPath(),
                duration,
                buffer,
                isFullscreen,
                provider,
                isLivestream
            )
        }
        // The clock is started only if it is stopped, so repeated play callbacks do not move the
        // start of a running span.
        if (playStartTime == 0L) {
            playStartTime = Calendar.getInstance().timeInMillis
        }
        pauseTracked = false
        // Done once per view: the "Video:View" action, the UEAnalitica item and a PLAY event at
        // second 0.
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
                val outputSdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                if (dateSdf != null) {
                    fmDate = outputSdf.format(dateSdf)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            Analitica.trackVideoAction(
                this,
                "Video:View",
                fmTemt,
                "news-site.example",
                fmCategory,
                fmTags,
                fmProvider,
                fmVideoAh,
                true,
                fmVideoId,
                fmOrigin,
                fmDetail,
                fmSection,
                fmSubSec,
                fmPlayer,
                fmSite,
                null,
                fmVideoTime,
                fmVideoSeg,
                fmLivestream,
                fmNewsId,
                fmAuthor,
                fmDate,
                null
            )

            // The start time is given in epoch seconds (milliseconds divided by 1000).
            UEAnalitica.initVideoItem(videoId, provider, provider, detailUrl, title, "", "", "", System.currentTimeMillis() / 1000, duration, false)
            UEAnalitica.trackVideoEvent(videoId, Event.PLAY, 0)

            viewTracked = true
        }
        Log.d(
            TAG,
            "onVideoPlay() called with: duration = [" + duration + "] - position = [" + buffer + "]"
        )
    }

    override fun onAdsSkipped(ad: Ad?) {
        Log.d(TAG, "onAdsSkipped() called")
    }

    override fun onAdsVideoClick(ad: Ad?) {
        Log.d(TAG, "onAdsVideoClick() called")
    }

    override fun onVideoClick() {
        Log.d(TAG, "onVideoClick() called")
    }

    /**
     * The seek is always reported. The rest is skipped while an ad shows or after a reported
     * pause.
     */
    override fun onSeek(position: Long) {
        this.position = position
        UETrackingManager.getInstance().trackVideoSeek(videoId, position)
        val player = videoView
        if (player != null) {
            // Si hay alguno de estos eventos de anuncio, no hay trackeo
            val adActive = player.isShowingAds

            // A seek during playback is reported as a seek-pause with the timer total, then
            // replayed through onVideoPlay at the new position. That sends a resume, because
            // viewTracked is already set.
            if (!adActive && !pauseTracked) {
                val playedTime = updatePlayedTime()
                UETrackingManager.getInstance().trackMediaSeekPause(this, videoId, section, playedTime)
                // Resetting the clock before onVideoPlay makes onVideoPlay restart it from now.
                playStartTime = 0L
                onVideoPlay(duration, position)
            }
        }

        Log.d(TAG, "onSeek() called with: position = [$position]")
    }

    /**
     * When a view was reported, it is stopped at its full length. For example, a duration of
     * 125_000 ms sends END at second 125. Clearing viewTracked makes a replay count as a new view.
     */
    override fun onVideoCompleted(muted: Boolean) {
        if (viewTracked) {
            UETrackingManager.getInstance().trackMediaStop(
                this,
                videoId,
                section,
                duration,
                duration
            )
            UEAnalitica.trackVideoEvent(videoId, Event.END,
                duration.toInt() / 1000)

            viewTracked = false
        }
        // "Video:Complete" is sent at most once per screen, kept across recreation through
        // completeTracked, and only when muted is false.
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
                val outputSdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                if (dateSdf != null) {
                    fmDate = outputSdf.format(dateSdf)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            Analitica.trackVideoAction(
                this,
                "Video:Complete",
                fmTemt,
                "news-site.example",
                fmCategory,
                fmTags,
                fmProvider,
                fmVideoAh,
                true,
                fmVideoId,
                fmOrigin,
                fmDetail,
                fmSection,
                fmSubSec,
                "ExoPlayer",
                "false",
                null,
                fmVideoTime,
                fmVideoSeg,
                fmLivestream,
                fmNewsId,
                fmAuthor,
                fmDate,
                null
            )
            completeTracked = true
        }
        Log.d(TAG, "onVideoCompleted() called with: isErrorFinish = [$muted]")
    }

    override fun setFullscreen(fullscreen: Boolean) {
        this.isFullscreen = fullscreen
    }

    /**
     * The clock is restarted at the ad's start, replacing any span that was still running.
     */
    override fun onAdsStart(adEvent: Ad?) {
        adPlaying = true
        playStartTime = Calendar.getInstance().timeInMillis
        // The ad duration in seconds is truncated to a whole number, then converted to
        // milliseconds. For example, 15.7 becomes 15_000.
        adDuration = if (adEvent != null) (adEvent.duration.toLong() * 1000L) else 0L
        // The timer total is read without being advanced, so it reflects the last update before
        // the ad.
        val currentPosStart = playedTime
        val fsh: Boolean = isFullscreen
        // After any ad has completed (see onAdsCompleted), later ads are labelled post-roll.
        // adsShowed survives recreation.
        val typ: AdvType = if (this.adsShowed) AdvType.POST_ROLL_LABEL else AdvType.PRE_ROLL_LABEL
        UETrackingManager.getInstance().trackAdPlay(this,
            videoId,
            getSectionPath(),
            adDuration,
            currentPosStart,
            fsh,
            typ)
        if (adEvent != null) {
            Log.d(
                TAG, "onAdsStart() called with: duration = [" + adEvent.duration + "]"
            )
        }
    }

    /**
     * Joins section and subsection with "/". For example, "deportes" and "futbol" give
     * "deportes/futbol". An empty subsection leaves only the section, and a null section becomes
     * the text "null".
     */
    private fun getSectionPath(): String {
        val subsec = if (TextUtils.isEmpty(subsection)) "" else "/" + subsection
        return section + subsec
    }

    /**
     * Adds the ad's last span to the timer, then stops the clock.
     */
    override fun onAdsPause(ad: Ad?) {
        updatePlayedTime()
        playStartTime = 0L
        UETrackingManager.getInstance().trackAdPause(videoId)
        Log.d(TAG, "onAdsPause() called")
    }

    /**
     * The ad end is reported with the full ad duration as played time. Setting adsShowed makes
     * later ads use the post-roll label.
     */
    override fun onAdsCompleted(isErrorFinish: Boolean, ad: Ad?) {
        adPlaying = false
        adsShowed = true
        UETrackingManager.getInstance().trackAdEnd(
            this,
            videoId,
            "",
            adDuration,
            adDuration)
        Log.d(TAG, "onAdsCompleted() called with: isErrorFinish = [false]")
    }

    override fun onAdsError(codeError: Int, extra: Int) {
        Log.d(
            TAG,
            "onAdsError() called with: codeError = [$codeError], extra = [$extra]"
        )
    }

    /**
     * Returns the container found in setupView; it is null before setupView runs.
     */
    override fun getVideoFragment(): FrameLayout? {
        return adContainer
    }

    override fun onMilestone(milestone: String?, seconds: String?) {
        Log.d(TAG, "onMilestone() called with: milestone = [$milestone], seconds = [$seconds]")
    }

    companion object {
        private const val TAG: String = "UEVideoActivity"
    }
}
