package com.dailymotion.player.android.sdk.webview.error

/**
 * An error of the player or of its setup: a code, a short title and a message for the user.
 */
data class PlayerError(
    val code: String,
    val title: String,
    val message: String,
)
