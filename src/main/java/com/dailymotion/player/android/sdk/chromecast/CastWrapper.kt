package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.PlayerLogger
import com.dailymotion.player.android.sdk.cast.CastManager
import com.dailymotion.player.android.sdk.cast.CastMedia
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController
import com.dailymotion.player.android.sdk.webview.PlayerEventSink
import com.dailymotion.player.android.sdk.webview.PlayerWebViewCore
import com.google.android.gms.cast.framework.CastContext

/**
 * The cast parts of one player; both are null when the Google Cast framework is absent.
 */
internal class CastWrapper(
    @JvmField val castManager: CastManager?,
    @JvmField val castDelegate: CastDelegate?,
) {
    val manager: CastManager?
        get() = castManager

    /** The shared cast context; null when the Google Cast framework is absent. */
    @JvmField
    val castContext: CastContext? = castManager?.castContext

    /** The media being cast, set once a cast load has built it. */
    @JvmField
    var currentMedia: CastMedia? = null

    /** The controller of the cast controls, made by the first cast load and reused by the next. */
    @JvmField
    var controlsController: CastControlsViewController? = null

    /** How this player's videos are cast (on-demand video unless set). */
    @JvmField
    var castConfig: CastConfig = CastConfig.DEFAULT

    fun release() {
        castDelegate?.release()
    }

    /** The cast of the current media is prepared: the player is told through [eventSink]. */
    fun notifyCastReady(eventSink: PlayerEventSink?, tag: String) {
        PlayerLogger.ignore("==> $tag Cast ready: ${currentMedia?.videoId}")
        eventSink?.onCastReady()
    }

    companion object {
        /** The media plays on the cast device: the web player, in cast mode, is told to play. */
        @JvmStatic
        fun onCastStarted(session: CastWrapper, player: PlayerWebViewCore) {
            PlayerLogger.ignore("==> [${player.logTag}] Cast started: ${session.currentMedia?.videoId}")
            player.sendPlayMessage()
        }

        /** The cast could not be prepared: the error is logged and the player told through [eventSink]. */
        @JvmStatic
        fun notifyCastError(session: CastWrapper, eventSink: PlayerEventSink?, message: String, tag: String) {
            PlayerLogger.error("==> $tag Cast error: $message")
            session.currentMedia = null
            eventSink?.onCastError(message)
        }
    }
}
