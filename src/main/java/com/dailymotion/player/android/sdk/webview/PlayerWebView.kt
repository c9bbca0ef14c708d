/*
 * A WebView that hosts the JS player. load hands the parameters, the listeners and the view itself
 * to the PlayerWebViewCore bridge before any page loads, then loads a blank page followed by the
 * player URL. The setters never touch the page directly. setCustomAdTagUrl only stores a field on
 * the bridge, while every other setter wraps its value in a command object and dispatches it on
 * the bridge's commandBus.
 */
package com.dailymotion.player.android.sdk.webview

import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.dailymotion.player.android.sdk.PlayerLogger
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.SetupTrackingListener
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.utils.LoadParams
import com.dailymotion.player.android.sdk.webview.bridge.PlaybackSpeedCommand
import com.dailymotion.player.android.sdk.webview.bridge.QualityCommand
import com.dailymotion.player.android.sdk.webview.bridge.ScaleModeCommand
import com.dailymotion.player.android.sdk.webview.bridge.SetAdsConfigCommand
import com.dailymotion.player.android.sdk.webview.bridge.SubtitleCommand
import com.dailymotion.player.android.sdk.webview.bridge.VolumeCommand

internal class PlayerWebView(
    context: Context,
    val webBridge: PlayerWebViewCore,
    val playerTag: String
) : WebView(context) {
    /**
     * JavaScript and DOM storage are enabled because the player runs as a JS page, and the
     * user-gesture requirement is turned off so media can start without a tap.
     */
    init {
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
    }
    suspend fun load(
        parameters: LoadParams,
        contentId: String,
        playerUrl: String,
        eventListener: PlayerView,
        setupTrackingListener: SetupTrackingListener?,
        playerListener: PlayerListener?,
        videoListener: VideoListener?,
        adListener: AdListener?
    ) {
        // The bridge is given this view and the listeners before either URL is loaded, so it is
        // set up before the page starts.
        webBridge.load(parameters, contentId, eventListener, this, setupTrackingListener,
            playerListener, videoListener, adListener)
        // setRendererPriorityPolicy exists only from API 26 (O). IMPORTANT priority with
        // waivedWhenNotVisible set to false keeps that priority even while the view is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            setRendererPriorityPolicy(RENDERER_PRIORITY_IMPORTANT, false)
        PlayerLogger.ignore("[$playerTag] Loading blank url ...")
        // A blank page is loaded first, and the player URL then replaces it.
        loadUrl("about:blank:")
        PlayerLogger.ignore("[$playerTag] Loading JS Player ...")
        loadUrl(playerUrl)
    }
    /**
     * Only stores the tag URL on the bridge; nothing is dispatched to the page here.
     */
    fun setCustomAdTagUrl(customAdTagUrl: String?) {
        webBridge.customAdTagUrl = customAdTagUrl
    }
    /**
     * The map reaches the page as a SetAdsConfigCommand; the setters below follow the same
     * pattern, each with its own command type.
     */
    fun setCustomConfig(map: Map<String, String>) {
        webBridge.commandBus.dispatch(SetAdsConfigCommand(map))
    }
    fun setPlaybackSpeed(playbackSpeed: Double) {
        webBridge.commandBus.dispatch(PlaybackSpeedCommand(playbackSpeed))
    }
    fun setQuality(quality: String?) {
        webBridge.commandBus.dispatch(QualityCommand(quality))
    }
    fun setScaleMode(scaleMode: String?) {
        webBridge.commandBus.dispatch(ScaleModeCommand(scaleMode))
    }
    fun setSubtitles(subtitles: String?) {
        webBridge.commandBus.dispatch(SubtitleCommand(subtitles))
    }
    fun setVolume(volume: Double) {
        webBridge.commandBus.dispatch(VolumeCommand(volume))
    }
}
