/*
 * A Gson adapter that writes and reads a Source.Widget as a JSON object with the keys type, id and
 * version_id. Writing forces nulls to be emitted, so a missing type or version_id appears as null.
 * Reading skips any non-object and any unknown key, and it returns a widget only when id is a
 * non-empty string.
 */
package io.didomi.sdk.apiEvents

import com.google.gson.stream.JsonWriter
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

internal class WidgetSerializer : TypeAdapter<Source.Widget?>() {

    override fun write(out: JsonWriter, input: Source.Widget?) {
        if (input == null) {
            out.nullValue()
        } else {
            // The caller's null setting is saved here and restored in finally, so it survives even
            // if a write throws.
            val oldSerializeNulls = out.serializeNulls
            out.serializeNulls = true
            try {
                out.beginObject() // '{'
                with(out) {
                    name("type")
                    writeNullableString(this, input.type)
                    name("id")
                    value(input.id)
                    name("version_id")
                    writeNullableString(this, input.versionId)
                }
                out.endObject() // '}'
            } finally {
                out.serializeNulls = oldSerializeNulls
            }
        }
    }

    override fun read(reader: JsonReader): Source.Widget? {
        var type: String? = null
        var id: String? = null
        var versionId: String? = null
        // 3 is the begin-object token
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            reader.beginObject() // '{'
            while (reader.hasNext()) {
                val key = reader.nextName()
                when (key) {
                    "type" -> type = readNullableString(reader)
                    "id" -> id = readNullableString(reader)
                    "version_id" -> versionId = readNullableString(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject() // '}'
        } else {
            reader.skipValue()
        }
        // Example: {"id":""} and {"id":5} both give null, while {"id":"w1"} gives a widget whose
        // type and versionId are null.
        id?.takeIf { it.isNotEmpty() }
            ?.let {
                return Source.Widget(type, it, versionId)
            }
        return null
    }

    private fun readNullableString(reader: JsonReader): String? {
        // 6 is the string token
        return if (reader.peek() == JsonToken.STRING) {
            reader.nextString()
        } else {
            reader.skipValue()
            null
        }
    }

    private fun writeNullableString(writer: JsonWriter, input: String?) {
        if (input == null) {
            writer.nullValue()
        } else {
            writer.value(input)
        }
    }
}
