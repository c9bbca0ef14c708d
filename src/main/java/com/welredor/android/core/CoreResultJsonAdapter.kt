/*
 * Reads and writes a CoreResult as a JSON object. The value goes through an adapter for the single
 * type argument, and the error goes through a nullable string adapter. The constructor checks that
 * exactly one type is given before it builds the field adapters from it.
 */
package com.welredor.android.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

internal class CoreResultJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<CoreResult<T>>() {

    init {
        // Fails at construction when the number of type arguments is wrong, because types[0] is
        // read below to pick the value adapter.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables " + "[T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("right", "left")
    private val nullableTNullableAnyAdapter = moshi.adapter<T>(types[0], emptySet(), "result")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "error")

    @Suppress("ComplexMethod")
    public override fun fromJson(reader: JsonReader): CoreResult<T> {
        var result: T? = null
        var error: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns an index into options, so 0 is "right" and 1 is "left"; unknown
            // keys give -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                0 -> result = nullableTNullableAnyAdapter.fromJson(reader)
                1 -> error = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither key is required: a missing "right" leaves result null, and that null is passed
        // on through the unchecked cast to T.
        return CoreResult(result as T, error)
    }

    public override fun toJson(writer: JsonWriter, value: CoreResult<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("right")
        nullableTNullableAnyAdapter.toJson(writer, value.result)
        writer.name("left")
        nullableStringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CoreResult").append(')')
    }
}
