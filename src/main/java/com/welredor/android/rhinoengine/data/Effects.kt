/*
 * Holds a session id, a time value and a view id, all required, under current_-prefixed JSON keys.
 */
package com.welredor.android.rhinoengine.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
internal data class Effects(
    @Json(name = "current_session_id") val sessionId: String,
    @Json(name = "current_time") val time: Long,
    @Json(name = "current_view_id") val viewId: String
)
