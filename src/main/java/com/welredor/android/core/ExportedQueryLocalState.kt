/*
 * Per-query local state: two flags, an optional state string and sets of usage names keyed by
 * string.
 */
package com.welredor.android.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExportedQueryLocalState(
    val dirty: Boolean,
    val result: Boolean,
    val state: String?,
    val tpdUsage: Map<String, Set<String>>?
)
