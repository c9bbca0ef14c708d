/*
 * Converts TypedItem.Decimal to and from a JSON object with one "value" key, handing the number
 * itself to the Double adapter Moshi supplies under the DoubleString qualifier. fromJson gathers
 * problems into a set, logs them and returns null instead of throwing; toJson rejects a null item.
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
 * Moshi adapter for [TypedItem.Decimal], reading its value through the @DoubleString qualifier.
 */
class TypedItem_DecimalJsonAdapter(moshi: Moshi) : JsonAdapter<TypedItem.Decimal>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    /**
     * Both fromJson and toJson go through this qualified adapter, so it decides how the number
     * appears in JSON.
     */
    private val doubleAtDoubleStringAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        Collections.singleton(DoubleString()),
        "value"
    )

    override fun fromJson(reader: JsonReader): TypedItem.Decimal? {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var value: Double? = null
        // Cleared only when "value" is present but null, so that input reports unexpectedNull and
        // not also missingProperty.
        var value_missing = true
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val parsed = doubleAtDoubleStringAdapter.fromJson(reader)
                    if (parsed == null) {
                        errors = errors + Util.unexpectedNull("value_", "value", reader).message.orEmpty()
                        value_missing = false
                    } else {
                        value = parsed
                    }
                }
                -1 -> {
                    // selectName gives -1 for any other key; the key and its value are skipped, so
                    // extra fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (value_missing and (value == null)) errors = errors + Util.missingProperty("value_", "value", reader).message.orEmpty()
        if (errors.isNotEmpty()) { Log.e(TAG, errors.joinToString("\n")); return null }

        // value!! cannot fail here: {} adds missingProperty and {"value":null} adds
        // unexpectedNull, and either error already returned null.
        return TypedItem.Decimal(
            value = value!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: TypedItem.Decimal?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("value")
        doubleAtDoubleStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TypedItem.Decimal)"

    private companion object {
        const val TAG = "GeneratedJsonAdapter"
    }
}
