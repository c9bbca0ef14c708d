package com.dailymotion.player.android.sdk.ads.ima

/**
 * State of the ad media in [ImaAdsPlayer]. The order is read by ordinal: 2 is the preparing
 * state, 3 the one with a running video.
 */
public enum class AdState {
    IDLE,
    LOADED,
    PREPARING,
    PLAYING,
    PAUSED,
    STOPPED,
}
