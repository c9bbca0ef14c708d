package com.welredor.android.event.api.model

import unnamed.JsonModel
import unnamed.JsonName

/**
 * Only requires_segmentation has a default (false); the other properties become null when absent.
 */
@JsonModel(generateAdapter = true)
data class ContextualState(
    val cohorts: List<String>?,
    val activations: Map<String, List<String>>?,
    @JsonName(name = "contextual_data") val contextualData: Map<String, Any?>?,
    @JsonName(name = "requires_segmentation") val requiresSegmentation: Boolean = false
)
