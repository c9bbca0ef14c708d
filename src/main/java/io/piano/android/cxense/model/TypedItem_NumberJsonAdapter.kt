package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.AdapterErrors
import unnamed.ErrorLogger2
import unnamed.JsonOptions
import unnamed.JsonStreamReader
import unnamed.JsonStreamWriter
import unnamed.NullChecks
import java.util.Collections

/**
 * Moshi adapter for [TypedItem.Number], reading its value through the @IntString qualifier.
 */
class TypedItem_NumberJsonAdapter(moshi: Moshi) : JsonAdapter<TypedItem.Number>() {

    /**
     * Index 0 is "value"; any other key comes back as -1.
     */
    private val options: JsonOptions = JsonOptions.of("value")

    private val intAtIntStringAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        Collections.singleton(IntString()),
        "value"
    )

    override fun fromJson(reader: JsonStreamReader): TypedItem.Number? {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var value: Int? = null
        var value_missing = true
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val parsed = intAtIntStringAdapter.fromJson(reader)
                    if (parsed == null) {
                        // Marking the key as seen keeps {"value": null} to a single
                        // unexpected-null error instead of also reporting it missing.
                        errors = ErrorLogger2.unexpectedNull("value_", "value", reader, errors)
                        value_missing = false
                    } else {
                        // With a duplicated key, the last non-null value wins.
                        value = parsed
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "value" key, such as {}, ends up here with one missing-property error.
        if (value_missing and (value == null)) errors = ErrorLogger2.missingProperty("value_", "value", reader, errors)
        // Errors are gathered first so every problem is reported at once.
        if (errors.isNotEmpty()) { AdapterErrors.report(errors.joinToString("\n")); return null }

        return TypedItem.Number(
            value = value!!,
        )
    }

    override fun toJson(writer: JsonStreamWriter, value: TypedItem.Number?) {
        // Nothing is emitted for a null Number.
        if (value == null) {
            NullChecks.onNullValue()
            return
        }
        writer.beginObject()
        writer.name("value")
        intAtIntStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TypedItem.Number)"
}
