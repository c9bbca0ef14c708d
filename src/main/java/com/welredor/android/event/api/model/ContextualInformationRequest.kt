/*
 * Request body for the segment endpoint; "url" is required, the properties optional.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class ContextualInformationRequest(
    val url: String,
    @Json(name = "page_properties")
    val eventProperties: Map<String, Any?>?
)
