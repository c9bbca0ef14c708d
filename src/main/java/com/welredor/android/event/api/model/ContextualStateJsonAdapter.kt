/*
 * Converts ContextualState to and from a JSON object keyed cohorts, activations, contextual_data
 * and requires_segmentation. fromJson reads the keys in any order into locals and records in a
 * bitmask whether requires_segmentation appeared. It then builds the object through either the
 * primary constructor or a reflected default-argument constructor, which it caches. toJson writes
 * all four keys in a fixed order through the same delegate adapters.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class ContextualStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContextualState>() {
    /**
     * Caches the reflected default-argument constructor. It is volatile so a lookup done on one
     * thread is seen by the others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ContextualState>? = null
    /**
     * Key order here sets the indices selectName returns: 0 cohorts, 1 activations, 2
     * contextual_data, 3 requires_segmentation, and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cohorts", "activations", "contextual_data", "requires_segmentation")
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "cohorts")
    private val nullableMapOfStringListOfStringAdapter = moshi.adapter<Map<String, List<String>>?>(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "activations")
    private val nullableMapOfStringNullableAnyAdapter = moshi.adapter<Map<String, Any?>?>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "contextualData")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "requiresSegmentation")
      override fun fromJson(reader: JsonReader): ContextualState {
        var cohorts: List<String>? = null
        var activations: Map<String, List<String>>? = null
        var contextualData: Map<String, Any?>? = null
        var requiresSegmentation: Boolean? = false
        // Bit 3 is cleared once requires_segmentation has been read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> cohorts = nullableListOfStringAdapter.fromJson(reader)
            1 -> activations = nullableMapOfStringListOfStringAdapter.fromJson(reader)
            2 -> contextualData = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
            3 -> {
              // A JSON null for this key is rejected at once with a JsonDataException instead of
              // falling back to a default.
              requiresSegmentation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requiresSegmentation", "requires_segmentation", reader)
              mask0 = mask0 and 0xfffffff7.toInt()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // -1 with bit 3 (value 8) cleared equals 0xfffffff7. So this branch runs only when
        // requires_segmentation was read, and the primary constructor gets every argument
        // explicitly.
        if (mask0 == 0xfffffff7.toInt()) {
          return ContextualState(
              cohorts = cohorts,
              activations = activations,
              contextualData = contextualData,
              requiresSegmentation = requiresSegmentation!!
          )
        }
        // Missing properties fall back to the defaults of the synthetic constructor.
        val localConstructor: Constructor<ContextualState> = this.constructorRef
            ?: ContextualState::class.java.getDeclaredConstructor(
                List::class.java,
                Map::class.java,
                Map::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Reached only when requires_segmentation was absent, so mask0 is still -1 and is passed
        // as the default-argument bitmask. requiresSegmentation still holds false, and null fills
        // the DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            cohorts,
            activations,
            contextualData,
            requiresSegmentation,
            mask0,
            null
        )
      }

    /**
     * Refuses null instead of writing it; wrapping with nullSafe is how to allow it. Null
     * properties pass through the nullable delegates, and whether their key is kept depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ContextualState?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("cohorts")
      nullableListOfStringAdapter.toJson(writer, value.cohorts)
      writer.name("activations")
      nullableMapOfStringListOfStringAdapter.toJson(writer, value.activations)
      writer.name("contextual_data")
      nullableMapOfStringNullableAnyAdapter.toJson(writer, value.contextualData)
      writer.name("requires_segmentation")
      booleanAdapter.toJson(writer, value.requiresSegmentation)
      writer.endObject()
    }

    /**
     * The capacity of 37 is exactly the label's length: 20 + 1 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter").append('(').append("ContextualState").append(')')
    }
}
