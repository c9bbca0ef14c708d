/*
 * Converts UserExternalTypedDataResponse to and from a JSON object whose list sits under the key
 * data. Unknown keys are skipped. An explicit null for data produces a logged message and a null
 * result. Writing always emits the single data key.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import android.util.Log
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util


class UserExternalTypedDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserExternalTypedDataResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val listOfNullableEAdapter: JsonAdapter<List<UserExternalTypedData>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            UserExternalTypedData::class.java,
        ),
        emptySet(),
        "items",
    )

    override fun fromJson(reader: JsonReader): UserExternalTypedDataResponse? {
        // Expects the reader to be at the start of an object; Moshi's beginObject fails otherwise.
        reader.beginObject()
        var missingProperties = emptySet<String>()
        var items: List<UserExternalTypedData>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Each element is read by the list adapter for UserExternalTypedData obtained
                    // from the same Moshi instance.
                    items = listOfNullableEAdapter.fromJson(reader)
                    if (items == null) {
                        // Unlike an absent key, a literal null is an error: {"data":null} logs one
                        // message and makes fromJson return null.
                        missingProperties = missingProperties + Util.unexpectedNull("items", "data", reader).message.orEmpty()
                    }
                }
            }
        }
        reader.endObject()
        return if (missingProperties.isEmpty()) {
            // an absent "data" key falls back to an empty list
            UserExternalTypedDataResponse(
                items ?: emptyList(),
            )
        } else {
            Log.e(TAG, missingProperties.joinToString(separator = "\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: UserExternalTypedDataResponse?) {
        // Null values are refused; wrap with nullSafe() to allow them.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listOfNullableEAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserExternalTypedDataResponse)"

    private companion object {
        const val TAG = "GeneratedJsonAdapter"
    }
}
