/*
 * Converts AudienceMatchingResponse to and from a JSON object whose one key, items, holds an
 * object of string arrays. Reading skips unknown keys and fails if items is null or absent.
 * Writing emits only the items key.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

internal class AudienceMatchingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudienceMatchingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")
    /**
     * The nested parameterized type Map<String, List<String>> lets Moshi build a map adapter whose
     * values are string lists.
     */
    private val mapOfStringListOfStringAdapter = moshi.adapter<Map<String, List<String>>>(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "items")
      override fun fromJson(reader: JsonReader): AudienceMatchingResponse {
        var items: Map<String, List<String>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // A repeated items key replaces the earlier map rather than merging with it.
            0 -> items = mapOfStringListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // An empty items object is valid and yields an empty map.
        return AudienceMatchingResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
      }

    override fun toJson(writer: JsonWriter, value: AudienceMatchingResponse?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("items")
      mapOfStringListOfStringAdapter.toJson(writer, value.items)
      writer.endObject()
    }

    /**
     * 46 equals 20 + 1 + 24 + 1, the label's length.
     */
    override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter").append('(').append("AudienceMatchingResponse").append(')')
    }
}
