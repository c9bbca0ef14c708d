package com.welredor.android.engine.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * One tracked event as the engine receives it. sessionId, viewId and id are filled in when the
 * event is handed to the engine; a stored event may lack them.
 */
@JsonClass(generateAdapter = true)
data class Event(
    val name: String,
    val properties: Map<String, Any?>,
    val time: Date,
    @Json(name = "session_id") val sessionId: String? = null,
    @Json(name = "view_id") val viewId: String? = null,
    val id: String? = null,
)
