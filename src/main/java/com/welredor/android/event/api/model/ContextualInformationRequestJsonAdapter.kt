/*
 * Converts ContextualInformationRequest to and from a JSON object with a required "url" string and
 * an optional "page_properties" map, the wire name of eventProperties. Reading keeps the last
 * value seen for each key and checks "url" only after the object closes; writing emits both keys.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

internal class ContextualInformationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContextualInformationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "page_properties")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * Map values are untyped, so Moshi's object handling decides their JSON form on writing and
   * their Kotlin type on reading.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Any::class.java), emptySet(), "eventProperties")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ContextualInformationRequest").append(')') }

  override fun fromJson(reader: JsonReader): ContextualInformationRequest {
      var url: String? = null
      var eventProperties: Map<String, Any?>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              // An explicit null for "url" throws unexpectedNull right away; an absent "url"
              // throws missingProperty at the end.
              0 ->
                  url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                  reader)

              1 -> eventProperties = this.nullableMapOfStringAnyAdapter.fromJson(reader)
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return ContextualInformationRequest(url = url ?: throw Util.missingProperty("url", "url", reader),
      eventProperties = eventProperties)
  }

  override fun toJson(writer: JsonWriter, value: ContextualInformationRequest?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          return
      }
      writer.beginObject()
      writer.name("url")
      this.stringAdapter.toJson(writer, value.url)
      // The JSON name differs from the property name, so reading and writing must both use
      // "page_properties".
      writer.name("page_properties")
      this.nullableMapOfStringAnyAdapter.toJson(writer, value.eventProperties)
      writer.endObject()
  }
}
