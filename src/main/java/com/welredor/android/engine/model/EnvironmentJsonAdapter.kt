/*
 * Reads and writes Environment as a JSON object with the keys session, segments and models. Each
 * key has its own nullable adapter, built once from the Moshi instance. fromJson matches each name
 * against options by index and hands the value to the matching adapter. toJson writes the three
 * keys in a fixed order. Keys it does not recognise are skipped when reading and never produced
 * when writing.
 */
package com.welredor.android.engine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class EnvironmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Environment>() {
    /**
     * selectName returns a name's index in this list, so the order here must match the cases 0, 1
     * and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("session", "segments", "models")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "session")

    /**
     * The map values are boxed Boolean because a type argument of a parameterized type cannot be a
     * primitive; the same holds for Double in the models adapter.
     */
    private val nullableSegmentsAdapter = moshi.adapter<Map<String, Map<String, Boolean>>?>(
        Types.newParameterizedType(
            Map::class.java, String::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType)
        ),
        emptySet(), "segments"
    )

    private val nullableModelsAdapter = moshi.adapter<Map<String, Map<String, Map<String, Double>>>?>(
        Types.newParameterizedType(
            Map::class.java, String::class.java,
            Types.newParameterizedType(
                Map::class.java, String::class.java,
                Types.newParameterizedType(Map::class.java, String::class.java, Double::class.javaObjectType)
            )
        ),
        emptySet(), "models"
    )

    override fun fromJson(reader: JsonReader): Environment {
        // Every field is optional: an absent or null one stays null, as in the constructor.
        var session: String? = null
        var segments: Map<String, Map<String, Boolean>>? = null
        var models: Map<String, Map<String, Map<String, Double>>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> session = nullableStringAdapter.fromJson(reader)
                1 -> segments = nullableSegmentsAdapter.fromJson(reader)
                2 -> models = nullableModelsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Environment(session = session, segments = segments, models = models)
    }

    override fun toJson(writer: JsonWriter, value: Environment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Unless the writer serializes nulls, a null field is left out, so an update carries only
        // the parts it sets.
        writer.beginObject()
        writer.name("session")
        nullableStringAdapter.toJson(writer, value.session)
        writer.name("segments")
        nullableSegmentsAdapter.toJson(writer, value.segments)
        writer.name("models")
        nullableModelsAdapter.toJson(writer, value.models)
        writer.endObject()
    }

    /**
     * Gives the fixed text GeneratedJsonAdapter(Environment); 33 is only the initial capacity of
     * the builder.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("Environment").append(')')
    }
}
