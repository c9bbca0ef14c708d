package com.welredor.android.engine.model

import com.squareup.moshi.JsonClass

/**
 * One lookalike model: its id and the weight of each first-party segment.
 */
@JsonClass(generateAdapter = true)
data class LookalikeModel(
    val id: String,
    val weights: Map<String, Double>,
)
