/*
 * Moshi adapter mapping ClmSegmentationRequest to and from a JSON object with one cohorts array.
 * Reading matches each name against a prebuilt options table, hands the array to a List<String>
 * adapter taken from the Moshi instance, and skips unknown names along with their values. Writing
 * emits only cohorts.
 */
package com.welredor.android.classificationmodels.api.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi

public class ClmSegmentationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ClmSegmentationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cohorts")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "cohorts")

  override fun fromJson(reader: JsonReader): ClmSegmentationRequest {
    var cohorts: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A repeated cohorts key overwrites the earlier value, so the last one wins. An
            // explicit null throws here, while an absent key throws only after endObject.
            cohorts = listOfStringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("cohorts", "cohorts", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClmSegmentationRequest(
        cohorts = cohorts ?: throw Util.missingProperty("cohorts", "cohorts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ClmSegmentationRequest?) {
    if (value == null) {
      // Null is rejected rather than written as JSON null; wrapping the adapter with nullSafe
      // handles null before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("cohorts")
    listOfStringAdapter.toJson(writer, value.cohorts)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(ClmSegmentationRequest)") }
}
