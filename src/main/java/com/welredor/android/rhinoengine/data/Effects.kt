package com.welredor.android.rhinoengine.data

import unnamed.JsonModel
import unnamed.JsonName

/**
 * All three properties are required; decoding fails if any is missing or null.
 */
@JsonModel(generateAdapter = true)
internal data class Effects(
    @JsonName(name = "current_session_id") val sessionId: String,
    @JsonName(name = "current_time") val time: Long,
    @JsonName(name = "current_view_id") val viewId: String
)
