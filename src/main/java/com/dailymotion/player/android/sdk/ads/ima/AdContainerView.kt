package com.dailymotion.player.android.sdk.ads.ima

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.view.View
import android.widget.FrameLayout
import com.dailymotion.player.android.sdk.ads.utils.PublicApi

/**
 * The native layer under the player's web view where IMA ads play: a video view for the ad and,
 * above it, the ad controls. [initialize] builds both for an ad session, [release] removes them.
 */
@PublicApi
public class AdContainerView(context: Context) : FrameLayout(context) {
    /** The video view of the current ad session; null outside a session. */
    public var videoView: DmImaVideoView? = null
        private set

    /** The controls shown over the ad; null outside a session. */
    public var controlsView: AdControlsView? = null
        private set

    /** Whether an ad session is set up in this container (between [initialize] and [release]). */
    public var adActive: Boolean = false
        private set

    private var mediaPlayer: MediaPlayer? = null
    private var volume: Float = 1f

    init {
        setBackgroundColor(Color.BLACK)
    }

    /** Builds the ad video view and the controls (hidden until [showControlsView]). */
    public fun initialize() {
        release()
        val video = DmImaVideoView(context)
        video.setOnPreparedListener { player ->
            mediaPlayer = player
            player.setVolume(volume, volume)
        }
        addView(video, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        videoView = video
        initializeControlsView()
        adActive = true
    }

    /** Adds the ad controls over the video view, hidden. */
    public fun initializeControlsView() {
        controlsView?.let { removeView(it) }
        val controls = AdControlsView(context)
        controls.visibility = View.GONE
        addView(controls, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        controlsView = controls
    }

    public fun showControlsView(show: Boolean) {
        controlsView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Volume of the ad, 0 to 1; kept for the next ad when none is playing. */
    public fun setAdVolume(volume: Float) {
        this.volume = volume
        mediaPlayer?.setVolume(volume, volume)
    }

    /** Stops the ad video and removes the session's views. */
    public fun release() {
        videoView?.stopPlayback()
        removeAllViews()
        videoView = null
        controlsView = null
        mediaPlayer = null
        adActive = false
    }
}
