package com.dailymotion.player.android.sdk.tracker

/**
 * An event for the tracking server: the address it is sent to and its body as JSON.
 */
internal interface TrackerClient {
    val url: String

    fun toJson(): String

    companion object {
        /**
         * The tracking server is outside: its address is read from the "dailymotion.tracker.url"
         * setting. Without it the address is empty and nothing is sent.
         */
        fun trackingUrl(): String = System.getProperty("dailymotion.tracker.url") ?: ""
    }
}
