package com.dailymotion.player.android.sdk.tracker

import org.json.JSONObject

/**
 * Sent when the JS player finished its setup.
 */
internal class SetupSuccessEvent(val context: TrackingContext) : TrackerClient {
    override val url: String
        get() = TrackerClient.trackingUrl()

    override fun toJson(): String = JSONObject()
        .put("event", "setup_success")
        .put("context", context.toJson())
        .toString()
}
