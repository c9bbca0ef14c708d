package com.welredor.android.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.Errors
import unnamed.JsonInput
import unnamed.JsonOptions
import unnamed.JsonUtil
import unnamed.JsonWriter2
import unnamed.MapHelper

/**
 * Both keys are required and neither has a default, so the primary constructor is always used.
 */
internal class RefreshSegmentsResultJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshSegmentsResult>()
    {
  private val options: JsonOptions = JsonOptions.of("segments", "status")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(MapHelper.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "segments")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Capacity 43: 21 for "GeneratedJsonAdapter(", 21 for the class name, 1 for ')'.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RefreshSegmentsResult").append(')') }

  override fun fromJson(reader: JsonInput): RefreshSegmentsResult {
      var segments: List<String>? = null
      var status: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              // A JSON null throws at once and names the key. A missing key throws only after the
              // whole object is read.
              0 -> segments = this.listOfStringAdapter.fromJson(reader) ?: throw
                  JsonUtil.unexpectedNull("segments", "segments", reader)

              1 ->
                  status = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status",
                  "status", reader)

              -1 -> {
                  // Unknown keys are skipped, so later known keys still match.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return RefreshSegmentsResult(segments = segments ?: throw JsonUtil.missingProperty("segments",
      "segments", reader), status = status ?: throw JsonUtil.missingProperty("status", "status", reader))
  }

  override fun toJson(writer: JsonWriter2, value: RefreshSegmentsResult?) {
      // Null input is rejected. Nullable values must go through nullSafe().
      if (value == null) {
          Errors.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
