package com.welredor.android.event.api.model

import unnamed.FieldOptions
import unnamed.JsonModel

/**
 * JSON keys differ from the property names. Both lists are nullable, so an absent or null key
 * gives null.
 */
@JsonModel(generateAdapter = true)
data class Activations(
    @FieldOptions(name = "target_dfp")
    val targetDfp: List<String>?,
    @FieldOptions(name = "appnexus_adserver")
    val appnexusAdserver: List<String>?
)
