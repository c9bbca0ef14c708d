package com.dailymotion.player.android.sdk.listeners

import com.dailymotion.player.android.sdk.PlayerView

/**
 * Events of the video being played. Times and durations are in seconds. Every callback does
 * nothing unless overridden.
 */
interface VideoListener {

    fun onVideoStart(playerView: PlayerView) {}

    fun onVideoPlay(playerView: PlayerView) {}

    fun onVideoPause(playerView: PlayerView) {}

    fun onVideoEnd(playerView: PlayerView) {}

    fun onVideoDurationChange(playerView: PlayerView, duration: Long) {}

    fun onVideoTimeChange(playerView: PlayerView, time: Long) {}

    fun onVideoSeekEnd(playerView: PlayerView, time: Long) {}
}
