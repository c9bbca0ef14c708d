/*
 * Reads and writes ExportedQueryLocalState directly as a JSON object whose keys match its property
 * names, so the usage map uses "tpdUsage" rather than "activations". fromJson collects each known
 * key into a local variable and skips unknown keys, then builds the object after the closing
 * brace. toJson writes all four keys in a fixed order. The two boolean flags are required, and
 * state and tpdUsage may be null or absent.
 */
package com.welredor.android.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ExportedQueryLocalStateJsonAdapter(moshi: Moshi) : JsonAdapter<ExportedQueryLocalState>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dirty", "result", "state", "tpdUsage")
    /**
     * One boolean adapter is shared by dirty and result.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "dirty")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "state")
    private val nullableMapOfStringSetOfStringAdapter =
        moshi.adapter<Map<String, Set<String>>>(
            Types.newParameterizedType(
                MutableMap::class.java, String::class.java,
                Types.newParameterizedType(MutableSet::class.java, String::class.java)
            ),
            emptySet(), "tpdUsage"
        )

    @Suppress("ComplexMethod")
    public override fun fromJson(reader: JsonReader): ExportedQueryLocalState {
        var dirty: Boolean? = null
        var result: Boolean? = null
        var state: String? = null
        var tpdUsage: Map<String, Set<String>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a flag fails here with unexpectedNull, while a missing flag is
                // only detected after the loop.
                0 -> dirty = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dirty", "dirty", reader
                )
                1 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "result", "result", reader
                )
                2 -> state = nullableStringAdapter.fromJson(reader)
                3 -> tpdUsage = nullableMapOfStringSetOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"result": true} with no "dirty" throws missingProperty for dirty; {"dirty":
        // false, "result": true} yields state and tpdUsage as null.
        return ExportedQueryLocalState(
            dirty = dirty ?: throw Util.missingProperty("dirty", "dirty", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader),
            state = state,
            tpdUsage = tpdUsage
        )
    }

    public override fun toJson(writer: JsonWriter, value: ExportedQueryLocalState?) {
        if (value == null) {
            // Null values are rejected here; a caller who needs null output must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dirty")
        booleanAdapter.toJson(writer, value.dirty)
        writer.name("result")
        booleanAdapter.toJson(writer, value.result)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("tpdUsage")
        nullableMapOfStringSetOfStringAdapter.toJson(writer, value.tpdUsage)
        writer.endObject()
    }

    public override fun toString(): String =
        "GeneratedJsonAdapter(" + "ExportedQueryLocalState" + ")"
}
