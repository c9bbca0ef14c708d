/*
 * Lets Moshi carry Expression values through kotlinx.serialization. Reading takes the next raw
 * JSON value as text and decodes it with ExpressionSerializer. Writing encodes with the same
 * serializer and splices the text back in as a raw value.
 */
package com.welredor.android.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import unnamed.Expression
import unnamed.ExpressionSerializer
import kotlinx.serialization.json.Json
import okio.buffer
import okio.source

internal object CRDTStateAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Expression {
        // Reads the raw JSON value and decodes it with the serialization codec
        return Json.decodeFromString(
            ExpressionSerializer,
            reader.nextSource().readUtf8()
        )
    }

    @ToJson
    fun toJson(writer: JsonWriter, state: Expression?) {
        // A null state is written as Expression.DEFAULT.
        val json = Json.encodeToString(ExpressionSerializer, state ?: Expression.DEFAULT)
        writer.value(json.byteInputStream().source().buffer())
    }
}
