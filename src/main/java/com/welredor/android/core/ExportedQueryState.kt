/*
 * One query's state: its hash, optional local state, and untyped sync data under "state_sync".
 */
package com.welredor.android.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExportedQueryState(
    val hash: String,
    val local: ExportedQueryLocalState?,
    @Json(name = "state_sync") val stateSync: Any?,
)
