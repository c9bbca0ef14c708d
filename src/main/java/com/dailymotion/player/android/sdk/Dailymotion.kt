package com.dailymotion.player.android.sdk

import android.content.Context
import android.webkit.WebView

import com.dailymotion.player.android.sdk.ads.DailymotionAds
import com.dailymotion.player.android.sdk.cast.DailymotionCast
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.timeout.TimeoutConfig
import com.dailymotion.player.android.sdk.timeout.TimeoutPolicy
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.dailymotion.player.android.sdk.utils.PublicApi

/**
 * Dailymotion is the main singleton of the Android SDK,
 * allowing you to easily embbed the SDK in an Android project.
 */
@PublicApi
object Dailymotion {

    internal var watcherList: MutableList<Any> = arrayListOf()
    private val timeOutPolicy: TimeoutPolicy = TimeoutConfig()
    /**
     * The cast always succeeds because timeOutPolicy is created as a TimeoutConfig just above, so
     * both fields share one instance.
     */
    private val playerViewFactory = PlayerCreator(timeOutPolicy as TimeoutConfig)

    /**
     * Runs once, on first access to this object, so it takes effect before createPlayer can build
     * any player WebView.
     */
    init {
        // Web debugging of the player's WebView stays turned off
        WebView.setWebContentsDebuggingEnabled(false)
    }

    /**
     * Create and initialize the player.
     * @param context Instance of the current activity or fragment
     * @param playerId Player Id
     * @param videoId The ID or XID of the video to play
     * @param playlistId The ID or XID of the playlist to play
     * @param playerParameters Set of parameters used to configure the player advencedly
     * @param playerListener Dailymotion player events listener
     * @param videoListener Dailymotion video events listener
     * @param adListener Dailymotion ads events listener
     * @param playerSetupListener Dailymotion player setup listener in order to notify about [PlayerView] creation status
     */
    fun createPlayer(
        context: Context,
        playerId: String,
        videoId: String? = null,
        playlistId: String? = null,
        playerParameters: PlayerParameters = PlayerParameters(),
        playerListener: PlayerListener? = null,
        videoListener: VideoListener? = null,
        adListener: AdListener? = null,
        playerSetupListener: PlayerSetupListener
    ) {
        // Returns nothing; success or failure reaches the caller only through playerSetupListener.
        playerViewFactory.createPlayer(
            context,
            playerId,
            videoId,
            playlistId,
            playerParameters,
            playerListener,
            videoListener,
            adListener,
            playerSetupListener
        )
    }

    /**
     * Helper method to check if Ads SDK dependency is available
     */
    fun isAdsSdkAvailable(): Boolean {
        // A NoClassDefFoundError here means the ads classes cannot be loaded at runtime, which is
        // reported as unavailable instead of crashing.
        return try {
            DailymotionAds.isAvailable()
        } catch (e: NoClassDefFoundError) {
            PlayerLogger.warn(
                "Missing Dailymotion Ads sdk dependency!" +
                        " Please be sure to include it before invoking any method related to ads.",
                "dm_android_sdk"
            )
            false
        }
    }

    /**
     * Helper method to check if Cast SDK dependency is available
     */
    fun isCastSdkAvailable(): Boolean {
        // Same pattern as the ads check: a cast class that cannot be loaded yields false rather
        // than an error.
        return try {
            DailymotionCast.isAvailable()
        } catch (e: NoClassDefFoundError) {
            PlayerLogger.warn(
                "Missing Dailymotion Cast sdk dependency!" +
                        " Please be sure to include it before invoking any method related to cast.",
                "dm_android_sdk"
            )
            false
        }
    }

    /**
     * Set accepted log levels by the SDK.
     * @param level The log levels to accept; they replace the previously accepted ones
     */
    fun setLogLevel(vararg level: LogLevel) {
        // Duplicates collapse in the set, and calling with no levels leaves the accepted set
        // empty.
        val levels = level.toSet()
        // Clearing first makes this a replacement rather than a merge with earlier levels.
        PlayerLogger.logLevels.clear()
        PlayerLogger.logLevels.addAll(levels)
    }

    /**
     * Helper method used to get the current Dailymotion SDK version
     * @return SDK version
     */
    fun version(): String {
        return "2.2.0 (55)"
    }

    @PublicApi
    /**
     * Used to notify the listener about the [PlayerView] creation status
     */
    interface PlayerSetupListener {

        /**
         * Fired when the player has been successfully created.
         * @param player The created [PlayerView]
         */
        fun onPlayerSetupSuccess(player: PlayerView)

        /**
         * Fired when the player could not be created.
         * @param error The error that occured
         */
        fun onPlayerSetupFailed(error: PlayerError)
    }
}
