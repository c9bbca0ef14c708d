/*
 * Reads and writes Event as a JSON object with the keys name, properties, time, session_id,
 * view_id and id; the JSON names session_id and view_id map to sessionId and viewId. fromJson
 * collects each key into a local and builds the Event only after the object ends, failing if a
 * required key was absent. toJson writes all six keys in that order through the same adapters.
 */
package com.welredor.android.engine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * time is read and written by the Date adapter that the Moshi instance has registered.
 */
internal class EventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Event>() {
    /**
     * The index of each name here drives the cases 0 to 5 in fromJson, so reordering this list
     * changes which field a key fills.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "properties", "time", "session_id", "view_id", "id")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * properties values go through Moshi's untyped adapter, so they come back as maps, lists,
     * strings, doubles, booleans or null.
     */
    private val mapOfStringNullableAnyAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "properties"
    )

    private val dateAdapter = moshi.adapter<Date>(Date::class.java, emptySet(), "time")

    /**
     * This one adapter reads and writes session_id, view_id and id.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "sessionId")

    override fun fromJson(reader: JsonReader): Event {
        var name: String? = null
        var properties: Map<String, Any?>? = null
        var time: Date? = null
        var sessionId: String? = null
        var viewId: String? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for name, properties or time throws here, while the key is being
                // read; a missing key is only caught after endObject.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> properties = mapOfStringNullableAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("properties", "properties", reader)
                2 -> time = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                // If a key appears twice, the later value replaces the earlier one.
                3 -> sessionId = nullableStringAdapter.fromJson(reader)
                4 -> viewId = nullableStringAdapter.fromJson(reader)
                5 -> id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // name, properties and time are required; the ids are null when absent.
        return Event(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            properties = properties ?: throw Util.missingProperty("properties", "properties", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
            sessionId = sessionId,
            viewId = viewId,
            id = id
        )
    }

    override fun toJson(writer: JsonWriter, value: Event?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("properties")
        mapOfStringNullableAnyAdapter.toJson(writer, value.properties)
        writer.name("time")
        dateAdapter.toJson(writer, value.time)
        // A null id is dropped together with its name unless the writer serializes nulls; for
        // example, an event from mapToEvent, which sets no id, comes out without the id key.
        writer.name("session_id")
        nullableStringAdapter.toJson(writer, value.sessionId)
        writer.name("view_id")
        nullableStringAdapter.toJson(writer, value.viewId)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * Gives the fixed text GeneratedJsonAdapter(Event); 27 is only the initial capacity of the
     * builder.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter").append('(').append("Event").append(')')
    }
}
