/*
 * Decodes a QueryState with its kotlinx.serialization serializer first, and falls back to reading
 * the object field by field with the Moshi adapters passed in when that decode throws
 * SerializationException. The first attempt reads from peekJson, so the real reader does not move.
 * Only on success is the value consumed, and on failure the reader still sits at the start of the
 * object for the fallback. The fallback keeps only the boolean found under result.result. It
 * requires checksum, result and activations, while state defaults to Expression.DEFAULT. Writing
 * always goes through the serializer and rejects null.
 */
package com.welredor.android.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import unnamed.Expression
import kotlinx.serialization.json.Json
import unnamed.QueryResult
import unnamed.QueryState
import kotlinx.serialization.SerializationException
import okio.buffer
import okio.source

internal object QueryStateAdapter {

    /**
     * Positions 0 to 3 match the when branches below; selectName returns -1 for any unlisted name.
     */
    private val fieldOptions = JsonReader.Options.of(
        "checksum",
        "state",
        "result",
        "activations"
    )

    @FromJson
    fun fromJson(
        reader: JsonReader,
        stringAdapter: JsonAdapter<String>,
        mapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>>,
        mapOfStringSetOfStringAdapter: JsonAdapter<Map<String, Set<String>>>,
        stateAdapter: JsonAdapter<Expression>,
    ): QueryState {
        try {
            val state = Json.decodeFromString(
                QueryState.serializer(),
                reader.peekJson().nextSource().readUtf8()
            )
            // Skips past the value already decoded from the peeked copy, so the caller's reader
            // ends after this object.
            reader.nextSource()
            return state
        } catch (t: SerializationException) {
            var checksum: String? = null
            var state: Expression = Expression.DEFAULT
            var result: Map<String, Any?>? = null
            var activations: Map<String, Set<String>>? = null

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(fieldOptions)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        checksum =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "checksum",
                                "checksum",
                                reader
                            )
                    }
                    1 -> {
                        // A JSON null here falls back to Expression.DEFAULT instead of failing.
                        state = stateAdapter.fromJson(reader)
                            ?: Expression.DEFAULT
                    }
                    2 -> {
                        // Only the inner "result" entry is kept. {"result": true} gives
                        // QueryResult(true), while a missing key or a non-boolean such as "yes"
                        // gives false.
                        result =
                            mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "result",
                                "result",
                                reader
                            )
                    }
                    3 -> {
                        activations =
                            mapOfStringSetOfStringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("activations", "activations", reader)
                    }
                }
            }
            reader.endObject()

            // A key that never appeared among checksum, result and activations throws
            // missingProperty here.
            return QueryState(
                checksum ?: throw Util.missingProperty(
                    "checksum",
                    "checksum",
                    reader
                ),
                state,
                QueryResult(
                    result = (result ?: throw Util.missingProperty(
                        "result",
                        "result",
                        reader
                    ))["result"] as? Boolean ?: false
                ),
                activations
                    ?: throw Util.missingProperty("activations", "activations", reader)
            )
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: QueryState?) {
        if (value != null) {
            val json = Json.encodeToString(QueryState.serializer(), value)
            writer.value(json.byteInputStream().source().buffer())
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
