package com.dailymotion.player.android.sdk

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView
import com.dailymotion.player.android.sdk.cast.DependencyManager
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView
import com.dailymotion.player.android.sdk.chromecast.CastDelegate
import com.dailymotion.player.android.sdk.chromecast.CastWrapper
import com.dailymotion.player.android.sdk.ima.ImaWrapper
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.tracker.EventTracker
import com.dailymotion.player.android.sdk.utils.PublicApi
import com.dailymotion.player.android.sdk.webview.PlayerWebView
import com.dailymotion.player.android.sdk.webview.PlayerWebViewFactory
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * PlayerView is the base component provided by the SDK to play videos.
 *
 * It displays the video player and has methods to control the playback.
 */
@PublicApi
public class PlayerView internal constructor(context: Context) : FrameLayout(context) {
    internal var playerId: String? = null
    internal var videoId: String? = null
    internal var tracker: EventTracker? = null
    internal var containerView = PlayerContainerView(context)

    /**
     * castWrapper is never null. Without the cast SDK it wraps nulls, and destroy only releases it
     * when the SDK is present.
     */
    @JvmField
    internal var castWrapper = if (Dailymotion.isCastSdkAvailable()) {
        CastWrapper(
            castManager = DependencyManager.createCastManager(context = context),
            castDelegate = CastDelegate()
        )
    } else {
        CastWrapper(castManager = null, castDelegate = null)
    }

    @JvmField
    internal var isPlayerWebViewReady = AtomicBoolean(false)
    private val isPlayerDestroyed = AtomicBoolean(false)
    private val isInCastMode = AtomicBoolean(false)

    private var imaWrapper: ImaWrapper? = null
    internal val webViewFactory = PlayerWebViewFactory()

    private var debugTag: String = ""

    internal val playerWebView: PlayerWebView?
        get() = containerView.playerWebView

    internal val adContainerView: AdContainerView?
        get() = containerView.adContainerView

    @get:JvmName("getRegisteredCastControlsView\$sdk_release")
    internal val registeredCastControlsView: CastControlsView?
        get() = containerView.castControlsView

    /**
     * Indicates if the player is in fullscreen mode.
     */
    internal val isInFullscreen: Boolean
        get() = isPlayerWebViewReady.get() && playerWebView?.webBridge?.fullscreen == true

    /**
     * Indicates if the player is muted. Default is false.
     */
    internal val isMuted: Boolean
        get() = isPlayerWebViewReady.get() && playerWebView?.webBridge?.muted == true

    init {
        // Logs use the hash code to tell several PlayerView instances apart.
        debugTag = hashCode().toString()
        setBackgroundColor(Color.BLACK)
        containerView.setBackgroundColor(Color.BLACK)
        this.addView(containerView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * To initialize the player.
     *
     * @param playerId the player ID to initialize.
     * @param videoId the video ID to play
     * @param playlistId the playlist ID to play
     * @param playerParameters the player parameters to be used.
     * @param playerListener the player listener to be used.
     * @param videoListener the video listener to be used.
     * @param adListener the ad listener to be used.
     * @param playerSetupListener the player setup listener to be used.
     */
    @JvmName("initialize\$sdk_release")
    internal fun initialize(
        playerId: String,
        videoId: String? = null,
        playlistId: String? = null,
        playerParameters: PlayerParameters = PlayerParameters(),
        playerListener: PlayerListener? = null,
        videoListener: VideoListener? = null,
        adListener: AdListener? = null,
        playerSetupListener: Dailymotion.PlayerSetupListener?,
    ) {
        // This is the same value as debugTag, since both come from hashCode().
        val tag = hashCode().toString()
        // Initialization runs asynchronously on the main thread; this call returns before the
        // player is ready.
        CoroutineScope(Dispatchers.Main).launch(
            block = InitializeRoutine(
                playerView = this@PlayerView,
                playerId = playerId,
                videoId = videoId,
                debugTag = tag,
                playlistId = playlistId,
                playerParameters = playerParameters,
                playerListener = playerListener,
                videoListener = videoListener,
                adListener = adListener,
                playerSetupListener = playerSetupListener,
            )
        )
    }

    /**
     * To load a new video or playlist.
     */
    public fun loadContent(videoId: String? = null, playlistId: String? = null, startTime: Long? = null) {
        tryToPerformCommand {
            playerWebView?.webBridge?.sendLoadCommand(videoId, playlistId, startTime)
        }
    }

    internal fun bringAdContainerToFront() {
        PlayerLogger.log("==> [$debugTag] bringAdContainerToFront")
        // In cast mode the cast controls must stay on top, so ads are not raised over them.
        if (isInCastMode.get()) {
            PlayerLogger.warn("Tried to bring ad player to front while in cast mode.", "dm_android_sdk")
            return
        }

        containerView.bringAdContainerToFront()
        containerView.sendPlayerWebViewToBack()
    }

    // Brings the ad container to front unless it already is the last child of the container.
    public fun bringAdContainerToFrontIfNeeded() {
        // last() throws NoSuchElementException if the container has no children. If no ad
        // container is registered, the comparison never matches, so the bring-to-front call still
        // runs.
        val adContainerView = containerView.children.last()

        if (adContainerView != this.adContainerView) {
            containerView.bringAdContainerToFront()
        }
    }

    internal fun bringCastControlsViewToFront() {
        containerView.bringCastControlsViewToFront()
    }

    internal fun bringPlayerWebViewToFront() {
        PlayerLogger.log("==> [$debugTag] bringPlayerWebViewToFront")

        if (isInCastMode.get()) {
            PlayerLogger.warn("Tried to bring player to front while in cast mode.", "dm_android_sdk")
            return
        }

        containerView.bringPlayerWebViewToFront()
    }

    /**
     * To release the resources used by the player view.
     */
    public fun destroy() {
        // The teardown only runs when a web view is registered. Without one, the player is not
        // marked destroyed, but cast release and tracker clearing below still run.
        playerWebView?.let { playerWebView ->
            PlayerLogger.log("[$debugTag] Destroying PlayerView ...")

            // Pause and mute player before destroying
            playerWebView.setVolume(0.0)
            // Mute and pause go through the bridge, so they must be sent before the bridge is
            // destroyed.
            playerWebView.webBridge?.sendPauseMessage()

            // Destroy the bridge.
            playerWebView.webBridge?.destroy()
            // The page is blanked and the views are detached before WebView.destroy(), so the web
            // view leaves the hierarchy before it is destroyed.
            playerWebView.loadUrl("about:blank")

            // Remove the child views from the container and clear its references.
            containerView.removeAllViews()
            containerView.playerWebView = null
            containerView.adContainerView = null

            playerWebView.destroy()

            isPlayerWebViewReady.set(false)
            isPlayerDestroyed.set(true)
            PlayerLogger.log("[$debugTag] Destroyed PlayerView SUCCESS")
        }

        if (Dailymotion.isCastSdkAvailable()) {
            castWrapper.release()
        }

        tracker?.events?.clear()
    }

    @JvmName("enterCastMode\$sdk_release")
    internal fun enterCastMode() {
        if (Dailymotion.isCastSdkAvailable() && !isInCastMode.get()) {
            tryToPerformCommand {
                // Order matters: controls up first, then the web view down, leaving the ad
                // container between them.
                containerView.bringCastControlsViewToFront()
                containerView.sendPlayerWebViewToBack()
                // The flag is set only inside tryToPerformCommand, so before the player is ready
                // cast mode is never entered and the bring-to-front guards stay open.
                isInCastMode.set(true)
            }
        }
    }

    @JvmName("exitCastMode\$sdk_release")
    internal fun exitCastMode() {
        if (Dailymotion.isCastSdkAvailable() && isInCastMode.get()) {
            PlayerLogger.log("==> [$debugTag] exitCastMode")
            tryToPerformCommand {
                containerView.bringPlayerWebViewToFront()
                isInCastMode.set(false)
            }
        }
    }

    /**
     * To get the current state of the player.
     */
    public fun getState(callback: PlayerStateCallback) {
        tryToPerformCommand {
            playerWebView?.webBridge?.let { webBridge ->
                val adapter = PlayerStateListenerAdapter(callback)
                // The bridge holds a single state listener. A second getState call before the
                // reply replaces the first callback.
                webBridge.stateListener = adapter
                webBridge.sendGetStateMessage()
            }
        }
    }

    /**
     * To notify the player that the fullscreen state has changed.
     */
    public fun notifyFullscreenChanged() {
        tryToPerformCommand {
            playerWebView?.webBridge?.let { webBridge ->
                webBridge.fullscreen = !webBridge.fullscreen
                webBridge.sendFullscreenToggleMessage()
            }
        }
    }

    /**
     * To pause the player.
     */
    public fun pause() {
        tryToPerformCommand {
            // An active IMA ad is paused directly, and the web player is still told to pause.
            if (imaWrapper?.active == true) {
                imaWrapper?.pauseAds()
            }
            playerWebView?.webBridge?.sendPauseMessage()
        }
    }

    /**
     * To play the current video.
     */
    public fun play() {
        tryToPerformCommand {
            // An active IMA ad is resumed directly, and the web player is still told to play.
            if (imaWrapper?.active == true) {
                imaWrapper?.playAds()
            }
            playerWebView?.webBridge?.sendPlayMessage()
        }
    }

    internal fun registerAdContainerView(adContainerView: AdContainerView, imaWrapper: ImaWrapper) {
        val containerView = this.containerView
        val parentView = adContainerView.parent

        if (parentView == null) {
            // Index 0 puts the ad container at the bottom of the z-order, under the web view,
            // until it is brought to front.
            containerView.addView(
                adContainerView,
                0,
                FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
            containerView.adContainerView = adContainerView
        } else {
            if (parentView !is ViewGroup) {
                // A non-ViewGroup parent aborts the whole registration, so imaWrapper is not
                // stored either.
                return
            }
            // A view can have only one parent; adding it without removing it first throws
            // IllegalStateException.
            parentView.removeView(adContainerView)
            containerView.addView(
                adContainerView,
                0,
                FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
            containerView.adContainerView = adContainerView
        }

        this.imaWrapper = imaWrapper
    }

    @JvmName("registerCastControlsView\$sdk_release")
    internal fun registerCastControlsView(castControlsView: CastControlsView) {
        val containerView = this.containerView
        val parentView = castControlsView.parent

        if (parentView == null) {
            containerView.addView(
                castControlsView,
                0,
                FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
            containerView.castControlsView = castControlsView
        } else if (parentView is ViewGroup) {
            parentView.removeView(castControlsView)
            containerView.addView(
                castControlsView,
                0,
                FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
            containerView.castControlsView = castControlsView
        }

        // This runs even when the controls could not be attached, keeping the web view above the
        // cast controls until cast mode is entered.
        this.containerView.bringPlayerWebViewToFront()
    }

    internal fun registerContainerView(containerView: PlayerContainerView) {
        val parentView = containerView.parent

        if (parentView == null) {
            // This removes every child, including the container created in init, so only the new
            // container remains.
            this.removeAllViews()
            addView(containerView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            this.containerView = containerView
        } else if (parentView is ViewGroup) {
            parentView.removeView(containerView)
            this.removeAllViews()
            addView(containerView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            this.containerView = containerView
        }
    }

    @JvmName("registerPlayerWebView\$sdk_release")
    internal fun registerPlayerWebView(playerWebView: PlayerWebView) {
        val containerView = this.containerView
        val parentView = playerWebView.parent

        if (parentView == null) {
            // No index, so the web view is added on top of the ad container and cast controls.
            containerView.addView(
                playerWebView,
                FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
            containerView.playerWebView = playerWebView
        } else if (parentView is ViewGroup) {
            parentView.removeView(playerWebView)
            containerView.addView(
                playerWebView,
                FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
            containerView.playerWebView = playerWebView
        }
    }

    /**
     * To seek to a specific time in the video.
     *
     * @param seekTo the time to seek to.
     */
    public fun seekTo(seekTo: Long) {
        tryToPerformCommand {
            playerWebView?.webBridge?.sendSeekMessage(seekTo = seekTo)
        }
    }

    public fun setCustomConfig(customConfig: Map<String, String>) {
        tryToPerformCommand {
            playerWebView?.setCustomConfig(customConfig)
        }
    }

    /**
     * To request fullscreen mode.
     *
     * The fullscreen state change will be asynchronous, monitor [isInFullscreen] to know if it is active or not.
     *
     * @param fullscreen whether to enter or exit fullscreen mode.
     * @param orientation the orientation to use when entering fullscreen mode.
     */
    public fun setFullscreen(fullscreen: Boolean, orientation: Orientation = Orientation.Landscape) {
        tryToPerformCommand {
            val webBridge = playerWebView?.webBridge
            // A request is posted only when the wanted state differs from the bridge flag. The
            // orientation is stored in the shared FullscreenState before posting so it is in place
            // when the toggle is handled.
            if (webBridge != null && webBridge.fullscreen != fullscreen) {
                FullscreenState.orientation = orientation
                playerWebView?.webBridge?.postMessage(
                    JSONObject().put("event", "fullscreen_toggle_requested").toString()
                )
            }
        }
    }

    /**
     * To set the playback speed.
     */
    public fun setPlaybackSpeed(playbackSpeed: Double) {
        tryToPerformCommand {
            playerWebView?.setPlaybackSpeed(playbackSpeed = playbackSpeed)
        }
    }

    /**
     * To set the quality of the video.
     */
    public fun setQuality(wantedQuality: String) {
        tryToPerformCommand {
            playerWebView?.setQuality(wantedQuality)
        }
    }

    /**
     * To set the scale mode of the video.
     */
    public fun setScaleMode(wantedScaleMode: String) {
        tryToPerformCommand {
            playerWebView?.setScaleMode(wantedScaleMode)
        }
    }

    /**
     * To set the subtitles for the video.
     */
    public fun setSubtitles(wantedSubtitle: String) {
        tryToPerformCommand {
            playerWebView?.setSubtitles(wantedSubtitle)
        }
    }

    /**
     * To set the volume of the player.
     *
     * @param volume the volume to set, between 0.0 and 1.0.
     */
    public fun setVolume(volume: Double) {
        tryToPerformCommand {
            // Out-of-range input is clamped, e.g. 1.5 becomes 1.0 and -0.2 becomes 0.0. IMA takes
            // a Float, the web view a Double.
            val normalizedVolume = volume.coerceIn(0.0, 1.0)
            if (imaWrapper?.active == true) {
                imaWrapper?.setVolume(normalizedVolume.toFloat())
            }
            playerWebView?.setVolume(normalizedVolume)
        }
    }

    /**
     * To set whether the video should loop or not.
     */
    public fun shouldLoop(shouldLoop: Boolean) {
        tryToPerformCommand {
            playerWebView?.webBridge?.sendLoopMessage(loop = shouldLoop)
        }
    }

    internal fun triggerFullscreenRequestedEvent() {
        tryToPerformCommand {
            // This posts the same toggle message as setFullscreen, but without the state check, so
            // each call toggles.
            playerWebView?.webBridge?.postMessage(
                JSONObject().put("event", "fullscreen_toggle_requested").toString()
            )
        }
    }

    /**
     * Every public command goes through here. Nothing is queued: a command sent before the web
     * view is ready, or after destroy, is logged and dropped. The destroyed check comes first
     * because destroy also clears the ready flag, so the warning names the real cause.
     */
    internal fun tryToPerformCommand(block: () -> Unit) {
        if (isPlayerDestroyed.get()) {
            PlayerLogger.warn("Tried to perform command with a destroyed player. Ignoring command.", "dm_android_sdk")
            return
        }

        if (isPlayerWebViewReady.get()) {
            block()
        } else {
            PlayerLogger.warn("Tried to perform command before player is ready. Ignoring command.", "dm_android_sdk")
        }
    }

    /**
     * To update the player parameters.
     *
     * It has no effect before the player is ready.
     */
    public fun updateParams(playerParameters: PlayerParameters) {
        tryToPerformCommand {
            playerWebView?.let { playerWebView ->
                playerParameters.customConfig?.let {
                    playerWebView.setCustomConfig(it)
                }

                playerWebView.setScaleMode(playerParameters.scaleMode.stringValue)
                playerWebView.webBridge?.sendLoopMessage(loop = playerParameters.loop)
            }
        }
    }

    /**
     * Interface definition for a callback to be invoked when the player's state has been fetched.
     */
    @PublicApi
    public fun interface PlayerStateCallback {
        /**
         * Called when the player state has been fetched.
         *
         * @param playerState the player state that is in the video player.
         */
        public fun onPlayerStateReceived(playerView: PlayerView, playerState: PlayerEvent.PlayerState)
    }
}
