/*
 * Converts TypedItem.Number to and from a JSON object with one "value" key, passing the number to
 * the Int adapter Moshi supplies under the IntString qualifier. Reading logs each problem and
 * yields null rather than throwing, while writing throws on a null item.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import android.util.Log
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Collections

/**
 * Moshi adapter for [TypedItem.Number], reading its value through the @IntString qualifier.
 */
class TypedItem_NumberJsonAdapter(moshi: Moshi) : JsonAdapter<TypedItem.Number>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    /**
     * The same qualified adapter serves reading and writing, so the JSON form of the number is its
     * choice.
     */
    private val intAtIntStringAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        Collections.singleton(IntString()),
        "value"
    )

    override fun fromJson(reader: JsonReader): TypedItem.Number? {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var value: Int? = null
        // Set to false only by an explicit null, so {"value":null} gives just the unexpectedNull
        // message.
        var value_missing = true
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val parsed = intAtIntStringAdapter.fromJson(reader)
                    if (parsed == null) {
                        errors = errors + Util.unexpectedNull("value_", "value", reader).message.orEmpty()
                        value_missing = false
                    } else {
                        value = parsed
                    }
                }
                -1 -> {
                    // Unknown keys (selectName result -1) are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (value_missing and (value == null)) errors = errors + Util.missingProperty("value_", "value", reader).message.orEmpty()
        if (errors.isNotEmpty()) { Log.e(TAG, errors.joinToString("\n")); return null }

        // The !! is safe: every path that leaves value null has added an error, and a non-empty
        // error set returned null above.
        return TypedItem.Number(
            value = value!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: TypedItem.Number?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("value")
        intAtIntStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TypedItem.Number)"

    private companion object {
        const val TAG = "GeneratedJsonAdapter"
    }
}
