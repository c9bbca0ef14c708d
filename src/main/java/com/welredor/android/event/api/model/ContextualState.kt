package com.welredor.android.event.api.model

import unnamed.FieldOptions
import unnamed.JsonModel

@JsonModel(
    generateAdapter = true
)
/**
 * requiresSegmentation falls back to false when not passed. The other fields are nullable and may
 * be absent.
 */
data class ContextualState(
    val cohorts: List<String>?,
    val activations: Map<String, List<String>>?,
    @FieldOptions(
        name = "contextual_data"
    )
    val contextualData: Map<String, Any?>?,
    @FieldOptions(
        name = "requires_segmentation"
    )
    val requiresSegmentation: Boolean = false
)
