package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import unnamed.NameOptions
import unnamed.Log2
import unnamed.JsonInput
import unnamed.JsonWriter2
import unnamed.ErrorLogger2
import unnamed.TaskDispatcher2
import unnamed.TypeUtils

class UserExternalTypedDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserExternalTypedDataResponse>() {

    /**
     * Only "data" is recognized; selectName returns 0 for it and -1 for any other key.
     */
    private val options: NameOptions = NameOptions.of("data")
    private val listOfNullableEAdapter: JsonAdapter<List<UserExternalTypedData>> = moshi.adapter(
        TypeUtils.parameterizedType(
            List::class.java,
            UserExternalTypedData::class.java,
        ),
        emptySet(),
        "items",
    )

    override fun fromJson(reader: JsonInput): UserExternalTypedDataResponse? {
        reader.beginObject()
        var missingProperties = emptySet<String>()
        var items: List<UserExternalTypedData>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If "data" appears more than once, the last value is kept.
                    items = listOfNullableEAdapter.fromJson(reader)
                    if (items == null) {
                        // An explicit null for "data" is reported, unlike an absent key, and makes
                        // fromJson return null.
                        missingProperties = ErrorLogger2.unexpectedNull("items", "data", reader, missingProperties)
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
            // Problems are logged one per line, and null is returned instead of throwing.
            Log2.report(missingProperties.joinToString(separator = "\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter2, value: UserExternalTypedDataResponse?) {
        value ?: return TaskDispatcher2.throwNullValue()
        writer.beginObject()
        writer.name("data")
        listOfNullableEAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserExternalTypedDataResponse)"
}
