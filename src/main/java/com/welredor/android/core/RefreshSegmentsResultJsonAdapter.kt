/*
 * Reads and writes RefreshSegmentsResult as a JSON object with "segments" (a list of strings) and
 * "status" (a string). fromJson walks the object's keys, skipping unknown ones, and builds the
 * result only after the object closes; toJson writes both keys in a fixed order.
 */
package com.welredor.android.core

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

internal class RefreshSegmentsResultJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshSegmentsResult>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("segments", "status")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "segments")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Capacity 43 matches the output: 21 characters of prefix, 21 of class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RefreshSegmentsResult").append(')') }

  override fun fromJson(reader: JsonReader): RefreshSegmentsResult {
      var segments: List<String>? = null
      var status: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              // A JSON null for either key fails at once with unexpectedNull, while an absent key
              // fails after the loop with missingProperty.
              0 -> segments = this.listOfStringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("segments", "segments", reader)

              1 ->
                  status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                  "status", reader)

              -1 -> {
                  // An unknown key is dropped along with its whole value, nested or not, so extra
                  // fields don't stop parsing.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return RefreshSegmentsResult(segments = segments ?: throw Util.missingProperty("segments",
      "segments", reader), status = status ?: throw Util.missingProperty("status", "status", reader))
  }

  override fun toJson(writer: JsonWriter, value: RefreshSegmentsResult?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          return
      }
      writer.beginObject()
      writer.name("segments")
      this.listOfStringAdapter.toJson(writer, value.segments)
      writer.name("status")
      this.stringAdapter.toJson(writer, value.status)
      writer.endObject()
  }
}
