package com.dailymotion.player.android.sdk.webview

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dailymotion.player.android.sdk.MainThreadPoster
import com.dailymotion.player.android.sdk.PlayerLogger
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.SetupTrackingListener
import com.dailymotion.player.android.sdk.ima.ImaController
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.utils.LoadParams
import com.dailymotion.player.android.sdk.webview.bridge.BooleanPayloadType
import com.dailymotion.player.android.sdk.webview.bridge.BridgeCommand
import com.dailymotion.player.android.sdk.webview.bridge.CommandSender
import com.dailymotion.player.android.sdk.webview.bridge.EmptyPayloadType
import com.dailymotion.player.android.sdk.webview.bridge.LoadCommand
import com.dailymotion.player.android.sdk.webview.bridge.LongPayloadType
import com.dailymotion.player.android.sdk.webview.bridge.NativeBridge
import com.dailymotion.player.android.sdk.webview.bridge.PauseMessage
import com.dailymotion.player.android.sdk.webview.bridge.ScaleModeCommand
import com.dailymotion.player.android.sdk.webview.bridge.SetAdsConfigCommand
import com.dailymotion.player.android.sdk.webview.bridge.VolumeCommand
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.dailymotion.player.android.sdk.webview.events.AdDurationChangeEvent
import com.dailymotion.player.android.sdk.webview.events.AdPauseEvent
import com.dailymotion.player.android.sdk.webview.events.AdPlayEvent
import com.dailymotion.player.android.sdk.webview.events.AdStartEvent
import com.dailymotion.player.android.sdk.webview.events.ApiReadyEvent
import com.dailymotion.player.android.sdk.webview.events.EndEvent
import com.dailymotion.player.android.sdk.webview.events.ErrorEvent
import com.dailymotion.player.android.sdk.webview.events.FullscreenChangeEvent
import com.dailymotion.player.android.sdk.webview.events.PauseEvent
import com.dailymotion.player.android.sdk.webview.events.PlayEvent
import com.dailymotion.player.android.sdk.webview.events.PlaybackReadyEvent
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import com.dailymotion.player.android.sdk.webview.events.PlayerEventParser
import com.dailymotion.player.android.sdk.webview.events.ScaleModeChangeEvent
import com.dailymotion.player.android.sdk.webview.events.SeekedEvent
import com.dailymotion.player.android.sdk.webview.events.StartEvent
import com.dailymotion.player.android.sdk.webview.events.TimeUpdateEvent
import com.dailymotion.player.android.sdk.webview.events.VideoDurationChangeEvent
import com.dailymotion.player.android.sdk.webview.events.VideoEndEvent
import com.dailymotion.player.android.sdk.webview.events.VideoStartEvent
import com.dailymotion.player.android.sdk.webview.events.VolumeChangeEvent
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject

/**
 * The bridge core of one player: it sends commands to the JS player of the web view and turns the
 * messages that the JS player sends back (through [NativeBridge]) into the calls of the player,
 * video and ad listeners.
 *
 * A message of the JS player is a JSON object: "event" names the event type (the types of
 * [PlayerEventParser]), "id" the player, and the event's values sit in "payload" or, when there is
 * no "payload" object, in the message itself.
 */
internal class PlayerWebViewCore(
    context: Context,
    @JvmField val logTag: String,
    webViewConfigProvider: WebViewConfigProvider,
) {
    /** Sends the commands to the JS player of the web view given to [load]. */
    @JvmField
    val bridge = CommandSender(logTag)

    val commandBus = CommandBus(bridge)

    private val nativeBridge = NativeBridge(context, webViewConfigProvider, MainThreadPoster(), logTag)
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Kept for the ad requests of the player; no command carries it. */
    var customAdTagUrl: String? = null

    /** Whether the player is in fullscreen, as the JS player last reported (or as toggled by the app). */
    var fullscreen = false

    /** Whether the player is muted, as the JS player last reported. */
    var muted = false

    /**
     * Whether the video, once it starts, is to be paused right away (while it goes to a cast
     * device); cleared when local playback resumes.
     */
    @JvmField
    var playThenPauseOnStart = false

    /** Whether playback is to stay paused, on this device or on a cast device. */
    @JvmField
    var keepPaused = false

    /** The IMA ad side of this player, when it has one. */
    @JvmField
    var imaController: ImaController? = null

    /** Whether the video plays on a cast device ([enterCastMode]) rather than in the web view. */
    var castMode = false

    /** Receives the next player state (answer to [sendGetStateMessage]); cleared once it is delivered. */
    var stateListener: PlayerStateListener? = null

    private var loadParams: LoadParams? = null
    private var playerViewRef = WeakReference<PlayerView?>(null)
    private var setupTrackingListener: SetupTrackingListener? = null
    private var playerListener: PlayerListener? = null
    private var videoListener: VideoListener? = null
    private var adListener: AdListener? = null
    private var apiReady = false
    private var destroyed = false

    /**
     * Ties the core to its player view and web view and registers the native bridge in the web
     * view, so that the JS player of the next page load can reach it. The content is loaded once
     * the JS player reports that its API is ready.
     */
    fun load(
        parameters: LoadParams,
        contentId: String,
        eventListener: PlayerView,
        webView: PlayerWebView,
        setupTrackingListener: SetupTrackingListener?,
        playerListener: PlayerListener?,
        videoListener: VideoListener?,
        adListener: AdListener?,
    ) {
        PlayerLogger.log("[$logTag] Loading player $contentId")
        this.loadParams = parameters
        this.playerViewRef = WeakReference(eventListener)
        this.setupTrackingListener = setupTrackingListener
        this.playerListener = playerListener
        this.videoListener = videoListener
        this.adListener = adListener
        this.muted = parameters.playerParameters.mute
        bridge.webViewRef = WeakReference(webView)
        nativeBridge.bridgeHost = BridgeHost(this)
        nativeBridge.attachTo(webView)
    }

    /**
     * Handles one message of the JS player on the calling (main) thread. Messages that are not
     * JSON, or of an unknown type, are logged and dropped.
     */
    fun handle(message: String) {
        if (destroyed) return
        val event = try {
            val json = JSONObject(message)
            val type = json.optString("event", json.optString("type"))
            val id = if (json.has("id")) json.optString("id") else null
            val data = json.optJSONObject("payload") ?: json
            PlayerEventParser.parseEvent(type, id, data)
        } catch (e: JSONException) {
            PlayerLogger.warn("[$logTag] Unreadable player message: $message", "dm_android_sdk")
            null
        } catch (e: NumberFormatException) {
            PlayerLogger.warn("[$logTag] Unreadable player message: $message", "dm_android_sdk")
            null
        }
        if (event == null) {
            PlayerLogger.ignore("[$logTag] Ignored player message: $message")
            return
        }
        onEvent(event, message)
    }

    /** Hands a message to the core as if the JS player had sent it, on the main thread. */
    fun postMessage(message: String) {
        mainHandler.post { handle(message) }
    }

    private fun onEvent(event: PlayerEvent, message: String) {
        val playerView = playerViewRef.get() ?: return
        when (event) {
            is ApiReadyEvent -> onApiReady(playerView)
            is ErrorEvent -> {
                val error = PlayerError(event.code ?: "", event.title ?: "", event.message ?: "")
                if (!apiReady) {
                    // An error before the API is ready fails the setup.
                    val listener = setupTrackingListener
                    setupTrackingListener = null
                    listener?.onPlayerSetupFailed(error)
                } else {
                    playerListener?.onPlayerError(playerView, error)
                }
            }
            is PlaybackReadyEvent -> playerListener?.onPlayerCriticalPathReady(playerView)
            is StartEvent -> playerListener?.onPlayerStart(playerView)
            is EndEvent -> playerListener?.onPlayerEnd(playerView)
            is VideoStartEvent -> videoListener?.onVideoStart(playerView)
            is VideoEndEvent -> videoListener?.onVideoEnd(playerView)
            is PlayEvent -> videoListener?.onVideoPlay(playerView)
            is PauseEvent -> videoListener?.onVideoPause(playerView)
            is SeekedEvent -> videoListener?.onVideoSeekEnd(playerView, event.offset)
            is TimeUpdateEvent -> videoListener?.onVideoTimeChange(playerView, event.offset)
            is VideoDurationChangeEvent -> videoListener?.onVideoDurationChange(playerView, event.duration)
            is AdStartEvent -> {
                val json = JSONObject(message)
                val data = json.optJSONObject("payload") ?: json
                adListener?.onAdStart(playerView, data.optString("type"), data.optString("position"))
            }
            is AdPlayEvent -> adListener?.onAdPlay(playerView)
            is AdPauseEvent -> adListener?.onAdPause(playerView)
            is PlayerEvent.AdEnd -> adListener?.onAdEnd(playerView, event)
            is AdDurationChangeEvent -> adListener?.onAdDurationChange(playerView, event.duration)
            is FullscreenChangeEvent -> {
                val wasFullscreen = fullscreen
                fullscreen = event.fullscreen
                if (wasFullscreen && !event.fullscreen) playerListener?.onFullscreenExit(playerView)
            }
            is VolumeChangeEvent -> {
                muted = event.muted
                playerListener?.onPlayerVolumeChange(playerView, event.volume, event.muted)
            }
            is ScaleModeChangeEvent -> playerListener?.onPlayerScaleModeChange(playerView, event.scaleMode ?: "")
            is PlayerEvent.PlaybackPermission -> playerListener?.onPlayerPlaybackPermission(playerView, event)
            is PlayerEvent.VideoChange -> playerListener?.onPlayerVideoChange(playerView, event)
            is PlayerEvent.PlaybackSpeedChange -> playerListener?.onPlayerPlaybackSpeedChange(playerView, event)
            is PlayerEvent.PlayerState -> {
                val listener = stateListener
                stateListener = null
                listener?.onPlayerStateReceived(playerView, event)
            }
            else -> PlayerLogger.ignore("[$logTag] Unhandled player event: ${event.name}")
        }
    }

    /**
     * The JS player is ready: it gets the player parameters and the content to load, and the
     * setup succeeds (which marks the player view ready).
     */
    private fun onApiReady(playerView: PlayerView) {
        if (apiReady) return
        apiReady = true
        PlayerLogger.log("[$logTag] JS Player API ready")
        loadParams?.let { params ->
            val parameters = params.playerParameters
            parameters.customConfig?.let { commandBus.dispatch(SetAdsConfigCommand(it)) }
            commandBus.dispatch(ScaleModeCommand(parameters.scaleMode.stringValue))
            sendLoopMessage(parameters.loop)
            if (parameters.mute) commandBus.dispatch(VolumeCommand(0.0))
            if (params.videoId != null || params.playlistId != null) {
                sendLoadCommand(params.videoId, params.playlistId, parameters.startTime.takeIf { it > 0L })
            }
        }
        val listener = setupTrackingListener
        setupTrackingListener = null
        listener?.onPlayerSetupSuccess(playerView)
    }

    /** The video now plays on a cast device; the web player was told so by the caller. */
    fun enterCastMode() {
        PlayerLogger.log("[$logTag] enterCastMode")
        castMode = true
    }

    fun sendLoadCommand(videoId: String?, playlistId: String?, startTime: Long?) {
        commandBus.dispatch(LoadCommand(videoId, playlistId, startTime))
    }

    fun sendPauseMessage() {
        commandBus.dispatch(PauseMessage())
    }

    fun sendPlayMessage() {
        commandBus.dispatch(object : BridgeCommand("play", EmptyPayloadType, null, null, null, null, 60) {})
    }

    fun sendSeekMessage(seekTo: Long) {
        commandBus.dispatch(object : BridgeCommand("seek", LongPayloadType, null, seekTo, null, null, 52) {})
    }

    fun sendLoopMessage(loop: Boolean) {
        commandBus.dispatch(object : BridgeCommand("loop", BooleanPayloadType, null, null, null, loop, 28) {})
    }

    fun sendGetStateMessage() {
        commandBus.dispatch(object : BridgeCommand("getState", EmptyPayloadType, null, null, null, null, 60) {})
    }

    fun sendFullscreenToggleMessage() {
        commandBus.dispatch(object : BridgeCommand("toggleFullscreen", EmptyPayloadType, null, null, null, null, 60) {})
    }

    /** Detaches the bridge from the web view; later messages and commands go nowhere. */
    fun destroy() {
        destroyed = true
        (bridge.webViewRef.get() as? android.webkit.WebView)?.let { NativeBridge.removeBridge(it) }
        nativeBridge.bridgeHost = null
        bridge.webViewRef = WeakReference<Any?>(null)
        stateListener = null
        setupTrackingListener = null
        playerListener = null
        videoListener = null
        adListener = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    /** Where the player's commands go: each one is sent to the JS player as it comes. */
    internal class CommandBus(private val sender: CommandSender) {
        fun dispatch(command: BridgeCommand) {
            sender.send(command)
        }
    }
}
