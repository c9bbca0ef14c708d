package com.dailymotion.player.android.sdk.ads.ima

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import com.dailymotion.player.android.sdk.ads.AdsLogger
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

/**
 * The ad video player of an [AdContainerView]: plays the ad media IMA loads into it in the
 * container's [DmImaVideoView] and reports the ad progress to IMA's callbacks while it runs.
 * [ImaAdsPlayerAdapter] turns IMA's VideoAdPlayer calls into calls on it.
 */
public class ImaAdsPlayer(context: Context, @JvmField public var videoView: DmImaVideoView?) {
    @JvmField
    public val audioManager: AudioManager? = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    /** IMA's listeners on this player; also told when content completes (see [ImaManager]). */
    @JvmField
    public val callbacks: MutableList<VideoAdPlayer.VideoAdPlayerCallback> = ArrayList()

    /** The ad media loaded last. */
    @JvmField
    public var resourceKey: AdMediaInfo? = null

    @JvmField
    public var state: AdState = AdState.IDLE

    /** Told the pod position of each loaded ad. */
    @JvmField
    public var podCallback: AdPodCallback? = null

    /** Where the ad video stood when it was paused, in ms. */
    @JvmField
    public var pausePosition: Int = 0

    /** Duration of the current ad video in ms; 0 until it is prepared. */
    @JvmField
    public var duration: Long = 0

    @JvmField
    public val handler: Handler = Handler(Looper.getMainLooper())

    /** The ad tracking tick: reports the progress to the callbacks every [TRACKING_INTERVAL_MS] while the ad plays. */
    @JvmField
    public val stopRunnable: Runnable = object : Runnable {
        override fun run() {
            val media = resourceKey ?: return
            val video = videoView ?: return
            if (state != AdState.PLAYING) return
            val progress = VideoProgressUpdate(video.currentPosition.toLong(), duration)
            callbacks.toList().forEach { it.onAdProgress(media, progress) }
            handler.postDelayed(this, TRACKING_INTERVAL_MS)
        }
    }

    /** Plays [key]: resumes it where it was paused, or prepares its media and starts it. */
    public fun play(key: AdMediaInfo) {
        val video = videoView ?: return
        if (state == AdState.PAUSED && key == resourceKey) {
            AdsLogger.instance.debug("resume ad at $pausePosition")
            video.seekTo(pausePosition)
            video.start()
            state = AdState.PLAYING
            startTracking()
            return
        }
        resourceKey = key
        state = AdState.PREPARING
        pausePosition = 0
        video.setOnPreparedListener { player ->
            duration = player.duration.toLong()
            // A pause or stop while preparing keeps the ad from starting.
            if (state == AdState.PREPARING) {
                state = AdState.PLAYING
                video.start()
                startTracking()
            }
        }
        video.setOnCompletionListener {
            AdsLogger.instance.debug("ad video completed")
            state = AdState.STOPPED
            handler.removeCallbacks(stopRunnable)
            callbacks.toList().forEach { it.onEnded(key) }
        }
        video.setVideoPath(key.url)
    }

    /** Stops the ad video and its tracking. */
    public fun stop() {
        AdsLogger.instance.debug("stopAd")
        handler.removeCallbacks(stopRunnable)
        videoView?.stopPlayback()
        state = AdState.STOPPED
        pausePosition = 0
    }

    /** Stops the ad and drops the listeners and the video view. */
    public fun release() {
        stop()
        callbacks.clear()
        podCallback = null
        resourceKey = null
        videoView = null
        state = AdState.IDLE
    }

    private fun startTracking() {
        handler.removeCallbacks(stopRunnable)
        handler.post(stopRunnable)
    }

    private companion object {
        const val TRACKING_INTERVAL_MS = 250L
    }
}
