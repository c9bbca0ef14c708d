package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.JsonInput
import unnamed.JsonOptions
import unnamed.JsonTypes
import unnamed.JsonUtils
import unnamed.JsonWriter2

internal class AudienceMatchingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudienceMatchingResponse>() {
    private val options: JsonOptions = JsonOptions.of("items")
    private val mapOfStringListOfStringAdapter = moshi.adapter<Map<String, List<String>>>(JsonTypes.newParameterizedType(Map::class.java, String::class.java, JsonTypes.newParameterizedType(List::class.java, String::class.java)), emptySet(), "items")
      /**
       * A missing or null "items" key throws. Unknown keys are ignored.
       */
      override fun fromJson(reader: JsonInput): AudienceMatchingResponse {
        var items: Map<String, List<String>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // A null items value is rejected. Null list entries are left to the nested adapter.
            0 -> items = mapOfStringListOfStringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("items", "items", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // If "items" appears twice, only the last value is kept.
        return AudienceMatchingResponse(
            items = items ?: throw JsonUtils.missingProperty("items", "items", reader)
        )
      }

    override fun toJson(writer: JsonWriter2, value: AudienceMatchingResponse?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("items")
      mapOfStringListOfStringAdapter.toJson(writer, value.items)
      writer.endObject()
    }

    override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter").append('(').append("AudienceMatchingResponse").append(')')
    }
}
