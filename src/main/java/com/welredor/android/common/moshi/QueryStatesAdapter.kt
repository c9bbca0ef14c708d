/*
 * Maps a JSON object of QueryState values to a CategoryMap by wrapping the decoded map in
 * MapKeySet3, and unwraps it again on write. A JSON null throws missingProperty, reported as
 * "queries".
 */
package com.welredor.android.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import unnamed.CategoryMap
import unnamed.MapKeySet3
import unnamed.QueryState

internal object QueryStatesAdapter {
    @FromJson
    fun fromJson(reader: JsonReader, mapOfStringQueryStateAdapter: JsonAdapter<Map<String, QueryState>>): CategoryMap =
        MapKeySet3(mapOfStringQueryStateAdapter.fromJson(reader) ?: throw Util.missingProperty("queries", "queries", reader))

    @ToJson
    fun toJson(writer: JsonWriter, value: CategoryMap?, mapOfStringQueryStateAdapter: JsonAdapter<Map<String, QueryState>>) {
        if (value != null) {
            // The cast expects every CategoryMap written to be a MapKeySet3; any other
            // implementation fails here.
            mapOfStringQueryStateAdapter.toJson(writer, (value as MapKeySet3).map as Map<String, QueryState>)
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
