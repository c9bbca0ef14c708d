package com.welredor.android.engine.model

import com.squareup.moshi.JsonClass

/**
 * The lookalike models that apply to the current user; empty when none were fetched.
 */
@JsonClass(generateAdapter = true)
data class LookalikeData(
    val models: List<LookalikeModel> = emptyList(),
)
