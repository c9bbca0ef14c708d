package com.welredor.android.common.moshi

import com.squareup.moshi.JsonAdapter
import unnamed.CategoryMap
import unnamed.FromJson
import unnamed.JsonInput
import unnamed.JsonWriter2
import unnamed.MapKeySet3
import unnamed.QueryState
import unnamed.ToJson
import unnamed.Util
import unnamed.throwNullPointer

internal object QueryStatesAdapter {
    @FromJson
    fun fromJson(reader: JsonInput, mapOfStringQueryStateAdapter: JsonAdapter<Map<String, QueryState>>): CategoryMap =
        MapKeySet3(mapOfStringQueryStateAdapter.fromJson(reader) ?: throw Util.missingProperty("queries", "queries", reader))

    @ToJson
    fun toJson(writer: JsonWriter2, value: CategoryMap?, mapOfStringQueryStateAdapter: JsonAdapter<Map<String, QueryState>>) {
        if (value != null) {
            // The cast requires every CategoryMap written here to be a MapKeySet3; any other type
            // throws ClassCastException.
            mapOfStringQueryStateAdapter.toJson(writer, (value as MapKeySet3).map)
        } else {
            throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
