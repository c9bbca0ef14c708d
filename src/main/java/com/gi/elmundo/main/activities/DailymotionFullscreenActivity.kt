/*
 * Plays one Dailymotion video full screen. onCreate builds an ElementDailymotion and a
 * MultimediaVideo from Intent extras and binds them into a DailymotionViewHolder, whose view goes
 * into the embedded container. A Handler drives the system bars: onPostCreate hides them after 100
 * ms, taps on the main container toggle them through toggleControls, and each toggle queues a new
 * hide. onDestroy drops queued runnables and destroys the player, and orientation changes resize
 * it.
 */
package com.gi.elmundo.main.activities

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import com.dailymotion.player.android.sdk.PlayerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.video.DailymotionViewHolder
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementDailymotion
import com.ue.projects.framework.uecoreeditorial.video.VideoUtils
import unnamed.BaseActivity
import unnamed.ContainerProvider

class DailymotionFullscreenActivity : BaseActivity(), ContainerProvider {
    /**
     * Receives taps and supplies the window insets controller that shows and hides the bars.
     */
    private lateinit var fullscreenContentFullscreen: FrameLayout
    /**
     * Holds the view holder's player view.
     */
    private lateinit var fullscreenContentEmbedded: FrameLayout

    private var controlsVisible = false
    /**
     * Bound to the looper of the thread that creates the activity; the !! throws if that thread
     * has none.
     */
    private val handler = Handler(Looper.myLooper()!!)
    private val toggleControlsRunnable = Runnable { toggleControls() }
    /**
     * Posted after each toggle and once from onPostCreate.
     */
    private val hideControlsRunnable = Runnable { hideSystemUi(this) }

    override fun getLayoutId(): Int = R.layout.activity_dailymotion_fullscreen

    override fun setupViews() {}

    override fun getFullscreenContainer(): ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Starts true, so the first tap takes the show-bars branch of toggleControls.
        controlsVisible = true

        // Hook views
        fullscreenContentEmbedded = findViewById(R.id.dailymotion_container_embedded)
        fullscreenContentFullscreen = findViewById(R.id.dailymotion_main_container)

        fullscreenContentFullscreen.setOnClickListener { toggleControls() }

        // Args passed from Intent
        if (intent != null) {
            var newsID = intent.getStringExtra("arg_news_id")
            intent.getStringExtra("title_video")

            // Read new extras for viewholder
            val newsTitle: String = intent.getStringExtra("arg_news_title") ?: ""

            val videoId: String? = intent.getStringExtra("videoID")

            val videoTitle = intent.getStringExtra("title_video")
                ?: ""

            val position1: String = intent.getStringExtra("position") ?: ""

            val videoTags = intent.getStringExtra("video_tags")
            val videoCat = intent.getStringExtra("video_cat")
            val urlNews = intent.getStringExtra("url_news")
            val sectionId = intent.getStringExtra("section_id")

            // The same videoId feeds both the dailymotion element and the video model.
            val item = ElementDailymotion(videoId)

            val multimediaVideo = MultimediaVideo()
            multimediaVideo.setVideoId(videoId)
            multimediaVideo.categoria = videoCat
            multimediaVideo.videoTags = videoTags
            multimediaVideo.url = urlNews
            // Vertical only when the position extra is exactly 'vertical'; a missing extra gives
            // '' and therefore false.
            multimediaVideo.isVertical = (position1 == "vertical")
            multimediaVideo.title = videoTitle
            multimediaVideo.provider = "dailymotion"

            // Inflate embedded ViewHolder view (fullscreen layout, no autoplay) and bind it. No
            // fullscreen container is given: leaving fullscreen closes this screen.
            val cell = DailymotionViewHolder.onCreateViewHolder(fullscreenContentEmbedded, false, true)

            cell.onBindViewHolder(this, item, multimediaVideo, newsID, newsTitle,
                    sectionId, null, null)

            fullscreenContentEmbedded.addView(cell.itemView)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Trigger initial hiding of system UI after a short delay
        handler.removeCallbacks(hideControlsRunnable)
        // Removing first keeps only one hide queued.
        handler.postDelayed(hideControlsRunnable, 100)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every queued runnable, so no hide runs against the destroyed activity's views.
        handler.removeCallbacksAndMessages(null)
        // Looks up the player by id inside the embedded container and destroys it; nothing happens
        // when it is absent.
        fullscreenContentEmbedded.findViewById<PlayerView>(R.id.dm_player_web_view)?.let { playerView ->
            playerView.destroy()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Adjust the layout params of the embedded player when orientation changes
        val playerView: PlayerView? = fullscreenContentEmbedded.findViewById(R.id.dm_player_web_view)
        if (playerView != null) {
            // Resizes the player for the new orientation at a 16:9 ratio.
            VideoUtils.resizeViewOrientation(this, playerView, newConfig.orientation,
                    16, 9)
        }
    }

    fun toggleControls() {
        // When controlsVisible is true, this shows the system bars, marks them hidden and hides
        // the system bars again after 1000 ms. Otherwise it hides the action bar, marks them
        // visible and hides the system bars after 300 ms. A pending run is cancelled first, so
        // only one stays queued.
        if (controlsVisible) {

            // API 30 and up uses the insets controller, while older versions use
            // systemUiVisibility flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                fullscreenContentFullscreen.windowInsetsController?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            } else {
                // Setting only the two layout flags replaces the earlier hide flags. The bars
                // therefore reappear while the layout stays extended beneath them.
                fullscreenContentFullscreen.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            controlsVisible = false
            handler.removeCallbacks(toggleControlsRunnable)
            handler.removeCallbacks(hideControlsRunnable)
            handler.postDelayed(hideControlsRunnable, 1000)

        } else {

            supportActionBar?.hide()
            controlsVisible = true
            handler.removeCallbacks(toggleControlsRunnable)
            handler.removeCallbacks(hideControlsRunnable)
            handler.postDelayed(hideControlsRunnable, 300)
        }
    }

    companion object {
        @JvmField
        val defaultFlags = 0

        @JvmStatic
        fun hideSystemUi(activity: DailymotionFullscreenActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.fullscreenContentFullscreen.windowInsetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            } else {
                // Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> deprecated code
                activity.fullscreenContentFullscreen.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        // IMMERSIVE_STICKY lets a swipe reveal the bars briefly without clearing
                        // these flags.
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
    }
}
