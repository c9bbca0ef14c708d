package com.dailymotion.player.android.sdk.listeners

import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent

/**
 * Events of the ads played by the player. Durations are in seconds. Every callback does nothing
 * unless overridden.
 */
interface AdListener {

    fun onAdStart(playerView: PlayerView, type: String, position: String) {}

    fun onAdPlay(playerView: PlayerView) {}

    fun onAdPause(playerView: PlayerView) {}

    fun onAdEnd(playerView: PlayerView, adEnd: PlayerEvent.AdEnd) {}

    fun onAdDurationChange(playerView: PlayerView, duration: Long) {}
}
