/*
 * Reads and writes the wire form ExportedQueryLocalStateJson, where the flags are integers and the
 * usage map is stored under "activations". fromJson gathers known keys into locals, skips unknown
 * ones, and requires both integer flags before it builds the object. toJson writes the four keys
 * in a fixed order. The type it produces is the parameter of
 * ExportedQueryLocalStateAdapter.fromJson, which turns the flags into booleans.
 */
package com.welredor.android.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ExportedQueryLocalStateJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ExportedQueryLocalStateJson>() {
    /**
     * Index order matters: "activations" at position 3 fills tpdUsage, so the Kotlin name and the
     * JSON name differ.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dirty", "result", "state", "activations")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "dirty")
    /**
     * State is read and written by the adapter registered for Any under the WrapToString
     * qualifier, so building this adapter fails if no factory supplies one.
     */
    private val nullableAnyAtWrapToStringAdapter = moshi.adapter<Any>(
        Any::class.java, setOf(WrapToString()), "state"
    )
    private val nullableMapOfStringSetOfStringAdapter =
        moshi.adapter<Map<String, Set<String>>>(
            Types.newParameterizedType(
                MutableMap::class.java, String::class.java,
                Types.newParameterizedType(MutableSet::class.java, String::class.java)
            ),
            emptySet(), "tpdUsage"
        )

    @Suppress("ComplexMethod")
    public override fun fromJson(reader: JsonReader): ExportedQueryLocalStateJson {
        var dirty: Int? = null
        var result: Int? = null
        var state: Any? = null
        var tpdUsage: Map<String, Set<String>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A flag given as JSON null fails at once. Values such as 1 and 0 pass through
                // unchanged, and only later does ExportedQueryLocalStateAdapter treat 1 alone as
                // true.
                0 -> dirty = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dirty", "dirty", reader
                )
                1 -> result = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "result", "result", reader
                )
                2 -> state = nullableAnyAtWrapToStringAdapter.fromJson(reader)
                3 -> tpdUsage = nullableMapOfStringSetOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"dirty": 1, "result": 0, "extra": 5} skips "extra" and builds dirty 1, result
        // 0, with state and tpdUsage null; dropping "result" throws missingProperty.
        return ExportedQueryLocalStateJson(
            dirty = dirty ?: throw Util.missingProperty("dirty", "dirty", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader),
            state = state,
            tpdUsage = tpdUsage
        )
    }

    public override fun toJson(writer: JsonWriter, value: ExportedQueryLocalStateJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dirty")
        intAdapter.toJson(writer, value.dirty)
        writer.name("result")
        intAdapter.toJson(writer, value.result)
        writer.name("state")
        nullableAnyAtWrapToStringAdapter.toJson(writer, value.state)
        writer.name("activations")
        nullableMapOfStringSetOfStringAdapter.toJson(writer, value.tpdUsage)
        writer.endObject()
    }

    public override fun toString(): String =
        "GeneratedJsonAdapter(" + "ExportedQueryLocalStateJson" + ")"
}
