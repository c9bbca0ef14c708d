/*
 * Plays one embedded video in a full-screen screen. onCreate wraps the "videoID" extra in an
 * ElementYoutube, builds a full-screen EMYoutubeCellViewHolder, adds its view to the embedded
 * container and binds it with the intent's metadata and a watch link. The system bars are hidden
 * shortly after creation and toggled through toggleControls. Both paths post hideSystemUi on one
 * shared handler, which onDestroy clears before destroying any PlayerView found in the container.
 */
package com.gi.elmundo.main.activities

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import com.dailymotion.player.android.sdk.PlayerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.holders.noticias.EMYoutubeCellViewHolder
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementYoutube
import com.ue.projects.framework.uecoreeditorial.video.VideoUtils
import unnamed.BaseActivity
import unnamed.ClickListener2
import unnamed.ContainerProvider

class YoutubeFullscreenActivity : BaseActivity(), ContainerProvider {
    override fun getLayoutId(): Int {
        return R.layout.activity_dailymotion_fullscreen
    }

    override fun setupViews() {
    }

    override fun getFullscreenContainer(): ViewGroup? {
        return null
    }

    /**
     * Both containers are assigned in onCreate. hideSystemUi, toggleControls,
     * onConfigurationChanged and onDestroy all rely on them, so calling any of these earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var embeddedContainer: FrameLayout
    private lateinit var fullscreenContainer: FrameLayout

    /**
     * Bound to the looper of the thread that constructs the activity; the !! throws if that thread
     * has no looper.
     */
    private val handler = Handler(Looper.myLooper()!!)
    private val hideControlsTask = Runnable { hideSystemUi() }
    private var controlsVisible = false

    private companion object {
        /**
         * Passed as the first argument of the cell binding.
         */
        const val DEFAULT_VALUE = 0
    }

    @Suppress("InlinedApi")
    fun hideSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            fullscreenContainer.windowInsetsController?.hide(
                WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
            )
        } else {
            fullscreenContainer.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }


    /**
     * Both branches cancel any pending hide before posting a new one, so only one is ever queued.
     * For example, two taps within a second first schedule a hide at 1000 ms, and the second tap
     * replaces it with one at 300 ms.
     */
    fun toggleControls() {
        if (controlsVisible) {
            // Show system bars
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                fullscreenContainer.windowInsetsController?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            } else {
                fullscreenContainer.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            }
            controlsVisible = false
            handler.removeCallbacks(hideControlsTask)
            handler.postDelayed(hideControlsTask, 1000)
        } else {
            // Hide action bar
            supportActionBar?.hide()
            controlsVisible = true
            handler.removeCallbacks(hideControlsTask)
            handler.postDelayed(hideControlsTask, 300)
        }
    }

    /**
     * Kept separate from hideControlsTask so that onPostCreate can cancel its own posting without
     * touching the toggle's.
     */
    private val layoutTask = Runnable { hideSystemUi() }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Resizes the player to 16:9 for the new orientation
        embeddedContainer.findViewById<PlayerView>(R.id.dm_player_web_view)?.let { playerView ->
            VideoUtils.resizeViewOrientation(this, playerView, newConfig.orientation, 16, 9)
        }
    }

    /**
     * The two containers are looked up after super.onCreate, so the layout must already be in
     * place by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        controlsVisible = true
        embeddedContainer = findViewById(R.id.dailymotion_container_embedded)
        fullscreenContainer = findViewById(R.id.dailymotion_main_container)

        fullscreenContainer.setOnClickListener(ClickListener2(22,this))

        if (intent != null) {
            // Initialized variables
            val videoEmbed: ElementYoutube
            var xid: String? = null
            val title = intent.getStringExtra("title_video") ?: ""
            val videoTags = intent.getStringExtra("video_tags")
            val videoCat = intent.getStringExtra("video_cat")
            intent.getStringExtra("url_news")
            val newsId = intent.getStringExtra("arg_news_id")
            val author = intent.getStringExtra("arg_author")
            val date = intent.getStringExtra("arg_date")
            val videoId = intent.getStringExtra("videoID")
            val sectionId = intent.getStringExtra("section_id")
            val isLivestream = intent.getBooleanExtra("is_livestream", false)
            val bundle = null
            xid = videoId

            // Initialized viewHolders
            videoEmbed = ElementYoutube()
            videoEmbed.videoId = xid
            val viewHolderEmbed = EMYoutubeCellViewHolder.onCreateViewHolderYoutubeCellFullscreen(
                this, true
            ) as EMYoutubeCellViewHolder

            // Initialized views
            embeddedContainer.addView(viewHolderEmbed.itemView)
            // The watch link is built by appending xid; a null xid puts the text "null" in the
            // link.
            viewHolderEmbed.onBindViewHolderYoutubeNativeCell(
                DEFAULT_VALUE,
                videoEmbed,
                videoCat,
                "youtube",
                title,
                null,
                bundle,
                sectionId,
                "",
                "https://www.youtube.com/watch?v=$xid",
                videoTags,
                true,
                null,
                isLivestream,
                newsId,
                author,
                date
            )
        }
    }

    /**
     * Pending hide tasks are removed first, so hideSystemUi cannot run on a destroyed screen.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        embeddedContainer.findViewById<PlayerView>(R.id.dm_player_web_view)?.destroy()
    }

    /**
     * Removing the task before posting means a repeated call leaves only one hide pending, 100 ms
     * after creation.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs the initial layout task shortly after creation
        handler.removeCallbacks(layoutTask)
        handler.postDelayed(layoutTask, 100)
    }
}
