/*
 * Moshi adapter mapping ClmSegmentationResponse to and from a JSON object with three string
 * arrays. Reading stores each field in a nullable local as its name appears, in any order, and
 * skips unknown names. Building the object then requires all three fields, and writing emits them
 * in a fixed order.
 */
package com.welredor.android.classificationmodels.api.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi

public class ClmSegmentationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClmSegmentationResponse>() {
  /**
   * Option indices 0, 1 and 2 must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cohorts", "gam", "xandrSsp")

  /**
   * One List<String> adapter serves all three fields because they share a type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "cohorts")

  override fun fromJson(reader: JsonReader): ClmSegmentationResponse {
    var cohorts: List<String>? = null
    var gam: List<String>? = null
    var xandrSsp: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null in any field throws at once, and a repeated name keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
            cohorts = listOfStringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("cohorts", "cohorts", reader)
        }
        1 -> {
            gam = listOfStringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("gam", "gam", reader)
        }
        2 -> {
            xandrSsp = listOfStringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("xandrSsp", "xandrSsp", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in declared order, so {"cohorts":[],"gam":[]} fails naming
    // xandrSsp, and an empty object fails naming cohorts.
    return ClmSegmentationResponse(
        cohorts = cohorts ?: throw Util.missingProperty("cohorts", "cohorts", reader),
        gam = gam ?: throw Util.missingProperty("gam", "gam", reader),
        xandrSsp = xandrSsp ?: throw Util.missingProperty("xandrSsp", "xandrSsp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ClmSegmentationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("cohorts")
    listOfStringAdapter.toJson(writer, value.cohorts)
    writer.name("gam")
    listOfStringAdapter.toJson(writer, value.gam)
    writer.name("xandrSsp")
    listOfStringAdapter.toJson(writer, value.xandrSsp)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(ClmSegmentationResponse)") }
}
