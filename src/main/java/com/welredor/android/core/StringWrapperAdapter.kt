/*
 * Lets a property marked @WrapToString hold raw JSON text: reading turns an array or object into
 * its JSON string, and writing emits that string unquoted.
 */
package com.welredor.android.core

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import java.nio.charset.Charset

internal class StringWrapperAdapter {

    @FromJson
    @WrapToString
    fun fromJson(jsonReader: JsonReader,
                 listAdapter: JsonAdapter<List<*>>,
                 mapAdapter: JsonAdapter<Map<*, *>>
    ): Any {
        // peekJson reads a copy without consuming, so the value is read again below; anything that
        // is not a list goes to the map adapter.
        return if (jsonReader.peekJson().readJsonValue() is List<*>) {
            listAdapter.toJson(listAdapter.fromJsonValue(jsonReader.readJsonValue()))
        } else {
            mapAdapter.toJson(mapAdapter.fromJsonValue(jsonReader.readJsonValue()))
        }
    }

    @ToJson
    fun toJson(
        writer: JsonWriter,
        @WrapToString
        value: Any
    ) {
        // The text goes straight into the output, so it must already be valid JSON.
        val string = value as String
        val charset = Charset.defaultCharset()
        // Closing the value sink writes out what is still buffered.
        writer.valueSink().use { sink ->
            sink.writeString(string, charset)
        }
    }
}
