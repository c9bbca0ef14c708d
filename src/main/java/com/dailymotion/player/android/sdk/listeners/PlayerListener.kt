package com.dailymotion.player.android.sdk.listeners

import androidx.fragment.app.DialogFragment

import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent

/**
 * Events of the player itself. Every callback but [onFullscreenRequested] does nothing unless
 * overridden.
 */
interface PlayerListener {

    /**
     * Fired when the user asks for fullscreen; the host shows the given dialog fragment.
     */
    fun onFullscreenRequested(playerDialogFragment: DialogFragment)

    fun onFullscreenExit(playerView: PlayerView) {}

    fun onPlayerCriticalPathReady(playerView: PlayerView) {}

    fun onPlayerStart(playerView: PlayerView) {}

    fun onPlayerEnd(playerView: PlayerView) {}

    fun onPlayerError(playerView: PlayerView, error: PlayerError) {}

    fun onPlayerPlaybackPermission(playerView: PlayerView, playbackPermission: PlayerEvent.PlaybackPermission) {}

    fun onPlayerPlaybackSpeedChange(playerView: PlayerView, playbackSpeedChange: PlayerEvent.PlaybackSpeedChange) {}

    fun onPlayerScaleModeChange(playerView: PlayerView, scaleMode: String) {}

    fun onPlayerVideoChange(playerView: PlayerView, videoChange: PlayerEvent.VideoChange) {}

    fun onPlayerVolumeChange(playerView: PlayerView, volume: Double, muted: Boolean) {}
}
