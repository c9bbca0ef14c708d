package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.utils.PublicApi

/**
 * How the video fills the player: [stringValue] is the player's name for it.
 */
@PublicApi
enum class PlayerScaleMode(val stringValue: String) {
    FIT("fit"),
    FILL("fill"),
    FILL_LEFT("fillLeft"),
    FILL_RIGHT("fillRight"),
    FILL_TOP("fillTop"),
    FILL_BOTTOM("fillBottom")
}

/**
 * Parameters of a player: custom config values passed to the web player (for example ad
 * parameters), scale mode, start time in seconds, mute and loop, fullscreen orientation, whether
 * the advertising id may be sent, and the app name the player reports.
 */
@PublicApi
data class PlayerParameters @JvmOverloads constructor(
    val customConfig: Map<String, String>? = null,
    val scaleMode: PlayerScaleMode = PlayerScaleMode.FIT,
    val startTime: Long = 0L,
    val mute: Boolean = false,
    val loop: Boolean = false,
    val defaultFullscreenOrientation: Orientation = Orientation.Landscape,
    val allowAAID: Boolean = true,
    val customAppName: String? = null
)
