package com.dailymotion.player.android.sdk.tracker

import org.json.JSONObject

/**
 * Sent when the JS player failed its setup, with the error the player reported.
 */
internal class SetupErrorEvent(
    val code: String,
    val title: String,
    val message: String,
    val context: TrackingContext,
) : TrackerClient {
    override val url: String
        get() = TrackerClient.trackingUrl()

    override fun toJson(): String = JSONObject()
        .put("event", "setup_error")
        .put("code", code)
        .put("title", title)
        .put("message", message)
        .put("context", context.toJson())
        .toString()
}
