package com.dailymotion.player.android.sdk.tracker

import org.json.JSONObject

/**
 * The tracking state of one player: what each event says about the app, device, SDK and session,
 * the events on their way to the server and the handlers that take part in sending them.
 */
internal class EventTracker(
    @JvmField val appInfo: JSONObject,
    @JvmField val deviceInfo: JSONObject,
    @JvmField val sdkInfo: JSONObject,
    @JvmField val sessionInfo: JSONObject,
) {
    /** Events being sent; cleared when the player is destroyed. */
    val events: MutableList<TrackerClient> = java.util.Collections.synchronizedList(mutableListOf())

    val handlers: MutableList<TrackerHandler> = mutableListOf()
}
