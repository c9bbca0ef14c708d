package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.JsonInput
import unnamed.JsonOptions
import unnamed.JsonUtils
import unnamed.JsonWriter2

internal class IdentityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Identity>() {
    private val options: JsonOptions = JsonOptions.of("tag", "id")
    /**
     * This one String adapter serves both tag and id.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "tag")
      override fun fromJson(reader: JsonInput): Identity {
        var tag: String? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // An explicit null for tag throws here. An empty string is accepted.
            0 -> tag = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("tag", "tag", reader)
            1 -> id = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("id", "id", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Both keys must appear; if either is missing, decoding throws after the object is
        // consumed.
        return Identity(
            tag = tag ?: throw JsonUtils.missingProperty("tag", "tag", reader),
            id = id ?: throw JsonUtils.missingProperty("id", "id", reader)
        )
      }

    override fun toJson(writer: JsonWriter2, value: Identity?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      // tag is written before id, in that fixed order.
      writer.beginObject()
      writer.name("tag")
      stringAdapter.toJson(writer, value.tag)
      writer.name("id")
      stringAdapter.toJson(writer, value.id)
      writer.endObject()
    }

    override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter").append('(').append("Identity").append(')')
    }
}
