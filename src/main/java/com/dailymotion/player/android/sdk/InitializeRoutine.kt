package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.tracker.EventTracker
import com.dailymotion.player.android.sdk.utils.LoadParams
import com.dailymotion.player.android.sdk.webview.PlayerWebViewCore
import com.dailymotion.player.android.sdk.webview.WebViewConfigProvider
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The block of [PlayerView.initialize], run on the main thread: it builds the player's web view
 * and bridge core and loads the JS player of [playerId]. The setup result reaches
 * [playerSetupListener] through a [SetupTrackingListener] once the JS player reports that it is
 * ready (or fails).
 *
 * The JS player is served from the address in the system property "dailymotion.player.url" (the
 * player of id X is at <address>X.html); with none set, the setup fails.
 */
internal class InitializeRoutine(
    private val playerView: PlayerView,
    private val playerId: String,
    private val videoId: String?,
    private val debugTag: String,
    private val playlistId: String?,
    private val playerParameters: PlayerParameters,
    private val playerListener: PlayerListener?,
    private val videoListener: VideoListener?,
    private val adListener: AdListener?,
    private val playerSetupListener: Dailymotion.PlayerSetupListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = playerView.context
        playerView.playerId = playerId
        playerView.videoId = videoId

        val tracker = EventTracker(
            JSONObject().put("package", context.packageName),
            JSONObject().put("manufacturer", android.os.Build.MANUFACTURER).put("model", android.os.Build.MODEL)
                .put("osVersion", android.os.Build.VERSION.RELEASE),
            JSONObject().put("platform", "android"),
            JSONObject().put("sessionId", UUID.randomUUID().toString()).put("playerId", playerId),
        )
        playerView.tracker = tracker

        val core = PlayerWebViewCore(context, debugTag, WebViewConfigProvider(playerParameters, playerView.castWrapper))
        val playerWebView = playerView.webViewFactory.create(context, core, debugTag)
        val setupTrackingListener = SetupTrackingListener(
            playerView, debugTag, playerParameters, playerWebView, tracker,
            playerSetupListener ?: LoggingSetupListener(debugTag)
        )

        val server = System.getProperty(PLAYER_URL_PROPERTY).orEmpty()
        if (server.isEmpty()) {
            setupTrackingListener.onPlayerSetupFailed(
                PlayerError("-1", "Player setup failed", "No player address set ($PLAYER_URL_PROPERTY)")
            )
            return
        }
        val playerUrl = (if (server.endsWith("/")) server else "$server/") + playerId + ".html"
        playerWebView.load(
            LoadParams(videoId, playlistId, playerParameters),
            playerId,
            playerUrl,
            playerView,
            setupTrackingListener,
            playerListener,
            videoListener,
            adListener
        )
    }

    /** Stands for a missing setup listener: the result is only logged. */
    private class LoggingSetupListener(private val tag: String) : Dailymotion.PlayerSetupListener {
        override fun onPlayerSetupSuccess(player: PlayerView) {
            PlayerLogger.log("[$tag] Player setup done")
        }

        override fun onPlayerSetupFailed(error: PlayerError) {
            PlayerLogger.warn("[$tag] Player setup failed: ${error.message}", "dm_android_sdk")
        }
    }

    companion object {
        const val PLAYER_URL_PROPERTY = "dailymotion.player.url"
    }
}
