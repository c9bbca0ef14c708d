/*
 * Converts between the wire form, which has integer flags and an untyped state, and the Kotlin
 * form with booleans. Moshi calls these methods through their FromJson and ToJson annotations.
 */
package com.welredor.android.core

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ExportedQueryLocalStateAdapter {
    @FromJson
    fun fromJson(exportedQueryLocalStateJson: ExportedQueryLocalStateJson): ExportedQueryLocalState {
        // Only 1 maps to true, so 0, 2 or -1 all become false. State must already be a String or
        // null, or the cast throws.
        return ExportedQueryLocalState(
            dirty = exportedQueryLocalStateJson.dirty == 1,
            result = exportedQueryLocalStateJson.result == 1,
            state = exportedQueryLocalStateJson.state as String?,
            tpdUsage = exportedQueryLocalStateJson.tpdUsage,
        )
    }

    @ToJson
    fun toJson(exportedQueryLocalState: ExportedQueryLocalState): ExportedQueryLocalStateJson {
        return ExportedQueryLocalStateJson(
            dirty = if (exportedQueryLocalState.dirty) 1 else 0,
            result = if (exportedQueryLocalState.result) 1 else 0,
            state = exportedQueryLocalState.state,
            tpdUsage = exportedQueryLocalState.tpdUsage,
        )
    }
}
