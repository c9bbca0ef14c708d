package com.welredor.android.event.api.model

import unnamed.FieldOptions
import unnamed.JsonModel

/**
 * The JSON key for eventProperties is "page_properties". "url" is required.
 */
@JsonModel(generateAdapter = true)
data class ContextualInformationRequest(
    val url: String,
    @FieldOptions(name = "page_properties")
    val eventProperties: Map<String, Any?>?
)
