/*
 * Reads and writes ExportedQueryState as a JSON object with the keys "hash", "local" and
 * "state_sync". The nested local object is handed to whatever adapter Moshi supplies for
 * ExportedQueryLocalState. The sync data goes through the adapter for Any. fromJson requires a
 * non-null hash and leaves the other two fields null when they are absent.
 */
package com.welredor.android.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExportedQueryStateJsonAdapter(moshi: Moshi) : JsonAdapter<ExportedQueryState>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hash", "local", "state_sync")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "hash")
    private val nullableExportedQueryLocalStateAdapter =
        moshi.adapter<ExportedQueryLocalState?>(ExportedQueryLocalState::class.java, emptySet(), "local")
    /**
     * With Moshi's built-in adapter for Any, sync data comes back as maps, lists, strings,
     * booleans or doubles, so an integer such as 3 is read as 3.0.
     */
    private val nullableAnyAdapter = moshi.adapter<Any?>(Any::class.java, emptySet(), "stateSync")

    @Suppress("ComplexMethod")
    public override fun fromJson(reader: JsonReader): ExportedQueryState {
        var hash: String? = null
        var local: ExportedQueryLocalState? = null
        var stateSync: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A hash given as JSON null fails here with unexpectedNull; a missing hash fails
                // after the loop with missingProperty.
                0 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hash", "hash", reader
                )
                1 -> local = nullableExportedQueryLocalStateAdapter.fromJson(reader)
                2 -> stateSync = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExportedQueryState(
            hash = hash ?: throw Util.missingProperty("hash", "hash", reader),
            local = local,
            stateSync = stateSync
        )
    }

    public override fun toJson(writer: JsonWriter, value: ExportedQueryState?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written, in the order hash, local, state_sync.
        writer.beginObject()
        writer.name("hash")
        stringAdapter.toJson(writer, value.hash)
        writer.name("local")
        nullableExportedQueryLocalStateAdapter.toJson(writer, value.local)
        writer.name("state_sync")
        nullableAnyAdapter.toJson(writer, value.stateSync)
        writer.endObject()
    }

    public override fun toString(): String =
        "GeneratedJsonAdapter(" + "ExportedQueryState" + ")"
}
