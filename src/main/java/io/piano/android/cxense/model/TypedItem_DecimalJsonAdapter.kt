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
 * Moshi adapter for [TypedItem.Decimal], reading its value through the @DoubleString qualifier.
 */
class TypedItem_DecimalJsonAdapter(moshi: Moshi) : JsonAdapter<TypedItem.Decimal>() {

    /**
     * selectName returns 0 for "value" and -1 for any other key.
     */
    private val options: JsonOptions = JsonOptions.of("value")

    private val doubleAtDoubleStringAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        Collections.singleton(DoubleString()),
        "value"
    )

    override fun fromJson(reader: JsonStreamReader): TypedItem.Decimal? {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var value: Double? = null
        var value_missing = true
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val parsed = doubleAtDoubleStringAdapter.fromJson(reader)
                    if (parsed == null) {
                        // An explicit null counts as present, so clearing value_missing stops a
                        // second "missing" error being added for the same key.
                        errors = ErrorLogger2.unexpectedNull("value_", "value", reader, errors)
                        value_missing = false
                    } else {
                        value = parsed
                    }
                }
                -1 -> {
                    // Unknown keys are skipped, so extra fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} adds a missing-property error, while {"value": null} has already added
        // its own error.
        if (value_missing and (value == null)) errors = ErrorLogger2.missingProperty("value_", "value", reader, errors)
        // All collected errors are joined into one report, and no Decimal is built.
        if (errors.isNotEmpty()) { AdapterErrors.report(errors.joinToString("\n")); return null }

        // value can only be null here if one of the error paths above ran.
        return TypedItem.Decimal(
            value = value!!,
        )
    }

    override fun toJson(writer: JsonStreamWriter, value: TypedItem.Decimal?) {
        // A null Decimal writes nothing to the output.
        if (value == null) {
            NullChecks.onNullValue()
            return
        }
        writer.beginObject()
        writer.name("value")
        doubleAtDoubleStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TypedItem.Decimal)"
}
