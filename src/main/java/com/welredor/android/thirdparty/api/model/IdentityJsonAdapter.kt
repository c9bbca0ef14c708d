/*
 * Converts Identity to and from a JSON object with the string keys tag and id, both required.
 * Reading fills two nullable locals, skipping unknown keys, and builds Identity only when both are
 * set. Writing emits tag, then id.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

internal class IdentityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Identity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tag", "id")
    /**
     * One string adapter is shared by both fields, since both are plain non-null strings.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "tag")
      override fun fromJson(reader: JsonReader): Identity {
        var tag: String? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // An explicit null for either key throws at once, and a repeated key keeps the last
            // value.
            0 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
            1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // An absent key throws missingProperty naming that key.
        return Identity(
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
      }

    override fun toJson(writer: JsonWriter, value: Identity?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("tag")
      stringAdapter.toJson(writer, value.tag)
      writer.name("id")
      stringAdapter.toJson(writer, value.id)
      writer.endObject()
    }

    /**
     * 30 equals 20 + 1 + 8 + 1.
     */
    override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter").append('(').append("Identity").append(')')
    }
}
