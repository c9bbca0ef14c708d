package com.welredor.android.common.moshi

import unnamed.BufferedSource
import unnamed.Expression
import unnamed.ExpressionSerializer
import unnamed.FromJson
import unnamed.JsonCodec
import unnamed.JsonInput
import unnamed.JsonWriter2
import unnamed.ToJson
import unnamed.source

internal object CRDTStateAdapter {
    @FromJson
    fun fromJson(reader: JsonInput): Expression {
        // Reads the raw JSON value and decodes it with the serialization codec
        return JsonCodec.DEFAULT_OPTIONS.parse(
            ExpressionSerializer,
            reader.nextSource().readUtf8()
        )
    }

    @ToJson
    fun toJson(writer: JsonWriter2, state: Expression?) {
        // A null state is written as Expression.DEFAULT rather than JSON null, so the output
        // always holds a serialized expression.
        val json = JsonCodec.DEFAULT_OPTIONS.serialize(ExpressionSerializer, state ?: Expression.DEFAULT)
        writer.value(BufferedSource(json.byteInputStream().source()))
    }
}
