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

public class ClmSegmentationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClmSegmentationResponse>() {
  /**
   * The name order fixes the indices: 0 is cohorts, 1 is gam, 2 is xandrSsp, and -1 is unknown.
   */
  private val options: JsonOptions = JsonOptions.of("cohorts", "gam", "xandrSsp")

  /**
   * All three fields have the same type, so they share one list adapter.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(TypeHelper.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "cohorts")

  override fun fromJson(reader: JsonInput): ClmSegmentationResponse {
    var cohorts: List<String>? = null
    var gam: List<String>? = null
    var xandrSsp: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null fails here. An absent key fails only after the whole object is
            // read. If a key repeats, the last value wins.
            cohorts = listOfStringAdapter.fromJson(reader) ?:
                    throw JsonDataErrors.unexpectedNull("cohorts", "cohorts", reader)
        }
        1 -> {
            gam = listOfStringAdapter.fromJson(reader) ?:
                    throw JsonDataErrors.unexpectedNull("gam", "gam", reader)
        }
        2 -> {
            xandrSsp = listOfStringAdapter.fromJson(reader) ?:
                    throw JsonDataErrors.unexpectedNull("xandrSsp", "xandrSsp", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, so extra fields in a response do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in declaration order, so only the first missing one is reported.
    return ClmSegmentationResponse(
        cohorts = cohorts ?: throw JsonDataErrors.missingProperty("cohorts", "cohorts", reader),
        gam = gam ?: throw JsonDataErrors.missingProperty("gam", "gam", reader),
        xandrSsp = xandrSsp ?: throw JsonDataErrors.missingProperty("xandrSsp", "xandrSsp", reader)
    )
  }

  override fun toJson(writer: JsonWriter2, value: ClmSegmentationResponse?) {
    if (value == null) {
      // This call throws, so the return is never reached.
      MultiTypeAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    // Keys are always written in the same fixed order: cohorts, gam, xandrSsp.
    writer.beginObject()
    writer.name("cohorts")
    listOfStringAdapter.toJson(writer, value.cohorts)
    writer.name("gam")
    listOfStringAdapter.toJson(writer, value.gam)
    writer.name("xandrSsp")
    listOfStringAdapter.toJson(writer, value.xandrSsp)
    writer.endObject()
  }

  /**
   * The capacity 45 is the exact length of the string.
   */
  override fun toString(): String = StringHelper.withCapacity(45,
      "GeneratedJsonAdapter(ClmSegmentationResponse)")
}
