/*
 * Maps Activations to and from a JSON object with keys "target_dfp" and "appnexus_adserver", both
 * served by one nullable list-of-strings adapter. Reading accepts missing, null or unknown keys
 * without error, and writing always emits both keys.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

internal class ActivationsJsonAdapter(moshi: Moshi) : JsonAdapter<Activations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("target_dfp", "appnexus_adserver")

  /**
   * Shared by both properties since they have the same type.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "targetDfp")

  /**
   * 33 is exactly 21 + 11 + 1 characters, the length of the text built.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Activations").append(')') }

  override fun fromJson(reader: JsonReader): Activations {
      var targetDfp: List<String>? = null
      var appnexusAdserver: List<String>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              // A key repeated in the input overwrites the earlier value, so the last occurrence
              // wins.
              0 -> targetDfp = this.nullableListOfStringAdapter.fromJson(reader)
              1 -> appnexusAdserver = this.nullableListOfStringAdapter.fromJson(reader)
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Absent keys stay null here, so {} yields Activations(null, null).
      return Activations(targetDfp = targetDfp, appnexusAdserver = appnexusAdserver)
  }

  override fun toJson(writer: JsonWriter, value: Activations?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          return
      }
      writer.beginObject()
      writer.name("target_dfp")
      this.nullableListOfStringAdapter.toJson(writer, value.targetDfp)
      writer.name("appnexus_adserver")
      this.nullableListOfStringAdapter.toJson(writer, value.appnexusAdserver)
      writer.endObject()
  }
}
