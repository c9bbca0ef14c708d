/*
 * Converts AudienceMatchingRequestBody to and from a JSON object with a single identities array.
 * Each element is handled by whatever adapter Moshi supplies for Identity. Unknown keys are
 * skipped, and a null or absent identities array fails reading.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

internal class AudienceMatchingRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudienceMatchingRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identities")
    private val listOfIdentityAdapter = moshi.adapter<List<Identity>>(Types.newParameterizedType(List::class.java, Identity::class.java), emptySet(), "identities")
      override fun fromJson(reader: JsonReader): AudienceMatchingRequestBody {
        var identities: List<Identity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // If identities appears more than once, the last occurrence is kept.
            0 -> identities = listOfIdentityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identities", "identities", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // An empty array is accepted and gives an empty list; only a missing key fails here.
        return AudienceMatchingRequestBody(
            identities = identities ?: throw Util.missingProperty("identities", "identities", reader)
        )
      }

    /**
     * Null input throws NullPointerException, so callers that need null support must wrap the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: AudienceMatchingRequestBody?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("identities")
      listOfIdentityAdapter.toJson(writer, value.identities)
      writer.endObject()
    }

    /**
     * 49 is the exact length of the label: 20 + 1 + 27 + 1.
     */
    override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter").append('(').append("AudienceMatchingRequestBody").append(')')
    }
}
