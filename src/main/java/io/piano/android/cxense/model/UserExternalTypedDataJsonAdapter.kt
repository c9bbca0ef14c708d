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

class UserExternalTypedDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserExternalTypedData>() {

    /**
     * Index order matters: selectName returns 0 for "type", 1 for "id" and 2 for "profile",
     * matching the when branches below.
     */
    private val options: NameOptions = NameOptions.of("type", "id", "profile")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val listOfNullableEAdapter: JsonAdapter<List<ExternalTypedItem>> = moshi.adapter(
        TypeUtils.parameterizedType(
            List::class.java,
            ExternalTypedItem::class.java,
        ),
        emptySet(),
        "items",
    )

    override fun fromJson(reader: JsonInput): UserExternalTypedData? {
        reader.beginObject()
        var missingProperties = emptySet<String>()
        var typeSet = false
        var type: String? = null
        var idSet = false
        var id: String? = null
        var itemsSet = false
        var items: List<ExternalTypedItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        missingProperties = ErrorLogger2.unexpectedNull("type", "type", reader, missingProperties)
                        // Marks the property as already reported, so the missing-property check
                        // after the loop does not add a second message for it.
                        typeSet = true
                    }
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        missingProperties = ErrorLogger2.unexpectedNull("id", "id", reader, missingProperties)
                        idSet = true
                    }
                }
                2 -> {
                    // The JSON key "profile" fills the items property.
                    items = listOfNullableEAdapter.fromJson(reader)
                    if (items == null) {
                        missingProperties = ErrorLogger2.unexpectedNull("items", "profile", reader, missingProperties)
                        itemsSet = true
                    }
                }
            }
        }
        reader.endObject()
        if (!typeSet && type == null) {
            missingProperties = ErrorLogger2.missingProperty("type", "type", reader, missingProperties)
        }
        if (!idSet && id == null) {
            missingProperties = ErrorLogger2.missingProperty("id", "id", reader, missingProperties)
        }
        if (!itemsSet && items == null) {
            missingProperties = ErrorLogger2.missingProperty("items", "profile", reader, missingProperties)
        }
        // An empty set means every property was present and non-null, so the non-null assertions
        // below cannot fail. A null reported earlier stays reported even if a later duplicate key
        // supplies a value.
        return if (missingProperties.isEmpty()) {
            UserExternalTypedData(type!!, id!!, items!!)
        } else {
            // Problems are logged one per line, and null is returned instead of throwing.
            Log2.report(missingProperties.joinToString(separator = "\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter2, value: UserExternalTypedData?) {
        // A null value is never written.
        value ?: return TaskDispatcher2.throwNullValue()
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("profile")
        listOfNullableEAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserExternalTypedData)"
}
