/*
 * Reads and writes EventSyncQueryState as a JSON object with the keys state and result. fromJson
 * dispatches each name by its index in options and skips unknown ones.
 */
package com.welredor.android.engine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.welredor.android.engine.model.QueryState.EventSyncQueryState

/**
 * state is kept as the untyped JSON value the engine wrote; an absent result counts as false.
 */
internal class `QueryState_EventSyncQueryStateJsonAdapter`(
    moshi: Moshi
) : JsonAdapter<EventSyncQueryState>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state", "result")

    private val nullableAnyAdapter = moshi.adapter<Any?>(Any::class.java, emptySet(), "state")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "result")

    override fun fromJson(reader: JsonReader): EventSyncQueryState {
        var state: Any? = null
        var result = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // state can be any JSON value; for example, {"n":2} comes back as a Map whose
                // value is 2.0, since Moshi reads untyped numbers as doubles.
                0 -> state = nullableAnyAdapter.fromJson(reader)
                // Only an absent result keeps false; if the adapter yields null for it, reading
                // fails with unexpectedNull instead of falling back to the default.
                1 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventSyncQueryState(state = state, result = result)
    }

    override fun toJson(writer: JsonWriter, value: EventSyncQueryState?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("state")
        nullableAnyAdapter.toJson(writer, value.state)
        writer.name("result")
        // result is always written, so a written state reads back with the same result.
        booleanAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter").append('(').append("QueryState.EventSyncQueryState").append(')')
    }
}
