package com.dailymotion.player.android.sdk

/**
 * Screen orientation the player takes in fullscreen.
 */
enum class Orientation {
    Landscape,
    Portrait
}
