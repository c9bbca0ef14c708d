package com.welredor.android.core

import unnamed.JsonModel

/**
 * Both fields are required. The generated adapter throws when either key is missing or null.
 */
@JsonModel(generateAdapter = true)
internal data class RefreshSegmentsResult(
    val segments: List<String>,
    val status: String
)
