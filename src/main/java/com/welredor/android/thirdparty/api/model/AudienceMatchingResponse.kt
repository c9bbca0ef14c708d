package com.welredor.android.thirdparty.api.model

import unnamed.JsonModel

/**
 * items is required. An empty JSON object decodes to an empty map.
 */
@JsonModel(generateAdapter = true)
data class AudienceMatchingResponse(
    val items: Map<String, List<String>>
)
