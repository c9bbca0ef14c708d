/*
 * Both fields are required; the adapter rejects missing or null values.
 */
package com.welredor.android.core

import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
internal data class RefreshSegmentsResult(
    val segments: List<String>,
    val status: String
)
