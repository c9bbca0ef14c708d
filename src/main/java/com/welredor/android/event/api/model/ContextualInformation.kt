package com.welredor.android.event.api.model

import unnamed.FieldOptions
import unnamed.JsonModel

/**
 * All three fields are nullable, so any may be absent. "contextual_data" values may be any JSON
 * type.
 */
@JsonModel(generateAdapter = true)
data class ContextualInformation(
    val activations: Map<String, List<String>>?,
    @FieldOptions(name = "contextual_data")
    val contextualData: Map<String, Any?>?,
    val cohorts: List<String>?
)
