/*
 * Reads and writes Contextual as a JSON object with two booleans, segmentation_enabled and
 * enrichment_enabled, and skips unknown keys. mask0 starts at -1, and each key read clears its
 * bit. A full object (-4) uses the plain constructor. A partial one goes through a Kotlin defaults
 * constructor, which is looked up by reflection on first use and then reused from constructorRef.
 * Writing always emits both keys.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.welredor.android.config.api.model.SdkConfiguration.Contextual
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class `SdkConfiguration_ContextualJsonAdapter`(
  moshi: Moshi,
) : JsonAdapter<Contextual>() {
  private val options: JsonReader.Options = JsonReader.Options.of("segmentation_enabled", "enrichment_enabled")

  /**
   * One Boolean adapter serves both keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "segmentationEnabled")

  @Volatile
  private var constructorRef: Constructor<Contextual>? = null

  override fun fromJson(reader: JsonReader): Contextual {
    // The false placeholders are ignored by the defaults constructor for any key whose bit is
    // still set.
    var segmentationEnabled: Boolean? = false
    var enrichmentEnabled: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          segmentationEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("segmentationEnabled", "segmentation_enabled", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // A JSON null throws unexpectedNull instead of falling back to the default.
          enrichmentEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("enrichmentEnabled", "enrichment_enabled", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: only enrichment_enabled present gives -1 & ~2 = -3. Bit 0 stays set, so
    // segmentationEnabled takes its declared default.
    if (mask0 == -4) {
      return Contextual(
          segmentationEnabled = segmentationEnabled as Boolean,
          enrichmentEnabled = enrichmentEnabled as Boolean
      )
    }
    // Some values were absent: use the synthetic constructor that fills in defaults
    val localConstructor: Constructor<Contextual> = this.constructorRef
        ?: Contextual::class.java.getDeclaredConstructor(Boolean::class.java,
            Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The final null fills the marker parameter of the defaults constructor.
    return localConstructor.newInstance(segmentationEnabled, enrichmentEnabled, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Contextual?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("segmentation_enabled")
    booleanAdapter.toJson(writer, value_.segmentationEnabled)
    writer.name("enrichment_enabled")
    booleanAdapter.toJson(writer, value_.enrichmentEnabled)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(SdkConfiguration.Contextual)") }
}
