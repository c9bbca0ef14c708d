/*
 * Reads and writes Effects as a JSON object with the keys current_session_id, current_time and
 * current_view_id. fromJson collects each key into a nullable local, skipping unknown keys, and
 * builds Effects only when all three arrived non-null. toJson writes the three keys in that same
 * order. One string adapter serves both id fields.
 */
package com.welredor.android.rhinoengine.data

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

internal class EffectsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Effects>() {
    private val options: JsonReader.Options = JsonReader.Options.of("current_session_id", "current_time", "current_view_id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "sessionId")
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "time")
      override fun fromJson(reader: JsonReader): Effects {
        var sessionId: String? = null
        var time: Long? = null
        var viewId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // If a key is repeated in the input, it is read again and the later value wins. An
            // explicit JSON null for any of the three keys fails at once.
            0 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "current_session_id", reader)
            1 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "current_time", reader)
            2 -> viewId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewId", "current_view_id", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // If any key is absent, missingProperty fails naming both the property and its JSON key,
        // so no Effects is ever built with gaps.
        return Effects(
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "current_session_id", reader),
            time = time ?: throw Util.missingProperty("time", "current_time", reader),
            viewId = viewId ?: throw Util.missingProperty("viewId", "current_view_id", reader)
        )
      }

    override fun toJson(writer: JsonWriter, value: Effects?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("current_session_id")
      stringAdapter.toJson(writer, value.sessionId)
      writer.name("current_time")
      longAdapter.toJson(writer, value.time)
      writer.name("current_view_id")
      stringAdapter.toJson(writer, value.viewId)
      writer.endObject()
    }

    /**
     * 29 is the exact length of the label built below.
     */
    override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter").append('(').append("Effects").append(')')
    }
}
