/*
 * Converts UserExternalTypedData to and from a JSON object whose keys are type, id and profile,
 * with profile holding the items list. Reading collects a message for each required value that is
 * null or absent instead of throwing. It then either builds the object or logs all messages and
 * returns null. Writing emits the three keys in a fixed order and rejects a null value.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import android.util.Log
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util


class UserExternalTypedDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserExternalTypedData>() {

    /**
     * The order here drives the when branches below: type is 0, id is 1, profile is 2, and -1
     * means a key not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "profile")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Converts the list found under the profile key.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<ExternalTypedItem>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ExternalTypedItem::class.java,
        ),
        emptySet(),
        "items",
    )

    override fun fromJson(reader: JsonReader): UserExternalTypedData? {
        reader.beginObject()
        // A set, so an identical message added twice is kept once.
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
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        missingProperties = missingProperties + Util.unexpectedNull("type", "type", reader).message.orEmpty()
                        // Marking type as seen keeps the absent-key check after the loop from
                        // adding a second message for the same null.
                        typeSet = true
                    }
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        missingProperties = missingProperties + Util.unexpectedNull("id", "id", reader).message.orEmpty()
                        idSet = true
                    }
                }
                2 -> {
                    items = listOfNullableEAdapter.fromJson(reader)
                    if (items == null) {
                        missingProperties = missingProperties + Util.unexpectedNull("items", "profile", reader).message.orEmpty()
                        itemsSet = true
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"type":null} records the null message for type, so this check is skipped, and
        // then absent messages are added for id and items; three lines are logged and null is
        // returned.
        if (!typeSet && type == null) {
            missingProperties = missingProperties + Util.missingProperty("type", "type", reader).message.orEmpty()
        }
        if (!idSet && id == null) {
            missingProperties = missingProperties + Util.missingProperty("id", "id", reader).message.orEmpty()
        }
        if (!itemsSet && items == null) {
            missingProperties = missingProperties + Util.missingProperty("items", "profile", reader).message.orEmpty()
        }
        return if (missingProperties.isEmpty()) {
            // The !! operators hold because any of the three values being null would have added a
            // message above.
            UserExternalTypedData(type!!, id!!, items!!)
        } else {
            Log.e(TAG, missingProperties.joinToString(separator = "\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: UserExternalTypedData?) {
        // Null is refused; the adapter must be wrapped with nullSafe() to write null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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

    private companion object {
        const val TAG = "GeneratedJsonAdapter"
    }
}
