package com.dailymotion.player.android.sdk.tracker

import org.json.JSONObject

/**
 * What every tracking event says about where it comes from: the app, the device, the SDK and the
 * player session.
 */
internal class TrackingContext(
    val appInfo: JSONObject,
    val deviceInfo: JSONObject,
    val sdkInfo: JSONObject,
    val sessionInfo: JSONObject,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("app", appInfo)
        .put("device", deviceInfo)
        .put("sdk", sdkInfo)
        .put("session", sessionInfo)
}
