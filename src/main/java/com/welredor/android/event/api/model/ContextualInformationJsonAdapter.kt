/*
 * Converts ContextualInformation to and from JSON, using a separate Moshi adapter for each field
 * type: a map of string lists for "activations", a map of arbitrary values for "contextual_data"
 * and a string list for "cohorts". Reading fills three nullable locals from whichever keys appear
 * and skips the rest; writing emits the three keys in order.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

internal class ContextualInformationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContextualInformation>() {
  /**
   * Indexes 0, 1 and 2 from selectName line up with the branches in fromJson; unknown keys give
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activations", "contextual_data", "cohorts")

  private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Types.newParameterizedType(MutableList::class.java, String::class.java)), emptySet(),
      "activations")

  /**
   * Map values come back in Moshi's untyped form: strings, booleans, numbers as doubles, lists and
   * maps.
   */
  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Any::class.java), emptySet(), "contextualData")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "cohorts")

  /**
   * 43 = 21 prefix + 21 class name + 1 parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ContextualInformation").append(')') }

  override fun fromJson(reader: JsonReader): ContextualInformation {
      var activations: Map<String, List<String>>? = null
      var contextualData: Map<String, Any?>? = null
      var cohorts: List<String>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              // Nothing here is required, so a missing or null key leaves its field null rather
              // than throwing.
              0 -> activations = this.nullableMapOfStringListOfStringAdapter.fromJson(reader)
              1 -> contextualData = this.nullableMapOfStringNullableAnyAdapter.fromJson(reader)
              2 -> cohorts = this.nullableListOfStringAdapter.fromJson(reader)
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return ContextualInformation(activations = activations, contextualData = contextualData,
      cohorts = cohorts)
  }

  override fun toJson(writer: JsonWriter, value: ContextualInformation?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          return
      }
      writer.beginObject()
      writer.name("activations")
      this.nullableMapOfStringListOfStringAdapter.toJson(writer, value.activations)
      writer.name("contextual_data")
      this.nullableMapOfStringNullableAnyAdapter.toJson(writer, value.contextualData)
      writer.name("cohorts")
      this.nullableListOfStringAdapter.toJson(writer, value.cohorts)
      writer.endObject()
  }
}
