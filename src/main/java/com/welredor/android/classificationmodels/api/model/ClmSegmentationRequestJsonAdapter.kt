package com.welredor.android.classificationmodels.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.JsonDataErrors
import unnamed.JsonInput
import unnamed.JsonOptions
import unnamed.JsonWriter2
import unnamed.MultiTypeAdapter
import unnamed.StringHelper
import unnamed.TypeHelper

public class ClmSegmentationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ClmSegmentationRequest>() {
  /**
   * The name order fixes the selectName indices: 0 is cohorts and -1 is any unknown name.
   */
  private val options: JsonOptions = JsonOptions.of("cohorts")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(TypeHelper.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "cohorts")

  override fun fromJson(reader: JsonInput): ClmSegmentationRequest {
    var cohorts: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null fails at once. If the key is absent, the failure comes only after
            // the object is read. If the key repeats, the last value wins.
            cohorts = listOfStringAdapter.fromJson(reader) ?:
                    throw JsonDataErrors.unexpectedNull("cohorts", "cohorts", reader)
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
        cohorts = cohorts ?: throw JsonDataErrors.missingProperty("cohorts", "cohorts", reader)
    )
  }

  override fun toJson(writer: JsonWriter2, value: ClmSegmentationRequest?) {
    if (value == null) {
      // This call throws, so the return is never reached. Nullable writes need nullSafe().
      MultiTypeAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("cohorts")
    listOfStringAdapter.toJson(writer, value.cohorts)
    writer.endObject()
  }

  /**
   * The capacity 44 is the exact length of the string.
   */
  override fun toString(): String = StringHelper.withCapacity(44,
      "GeneratedJsonAdapter(ClmSegmentationRequest)")
}
