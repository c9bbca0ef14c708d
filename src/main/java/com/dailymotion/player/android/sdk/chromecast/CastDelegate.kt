package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.PlayerView
import java.lang.ref.WeakReference

/**
 * Switches the player view it is bound to in and out of cast mode as cast sessions start and end.
 */
internal class CastDelegate {
    private var playerViewRef = WeakReference<PlayerView?>(null)

    fun bind(playerView: PlayerView) {
        playerViewRef = WeakReference(playerView)
    }

    fun onCastSessionStarted() {
        playerViewRef.get()?.enterCastMode()
    }

    fun onCastSessionEnded() {
        playerViewRef.get()?.exitCastMode()
    }

    fun release() {
        playerViewRef.clear()
    }
}
