/*
 * Reads and writes ClassificationModels as a JSON object with the boolean is_enabled and the long
 * debounce_ms, and skips unknown keys. Each key that is read clears its bit in mask0. If both bits
 * are cleared, the plain constructor is called with the values read. If any key was missing, a
 * Kotlin defaults constructor found once by reflection and cached in constructorRef is called with
 * the mask, so missing properties get their declared defaults. Writing always emits both keys.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.welredor.android.config.api.model.SdkConfiguration.ClassificationModels
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class `SdkConfiguration_ClassificationModelsJsonAdapter`(
  moshi: Moshi,
) : JsonAdapter<ClassificationModels>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_enabled", "debounce_ms")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isEnabled")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "debounceMs")

  @Volatile
  private var constructorRef: Constructor<ClassificationModels>? = null

  override fun fromJson(reader: JsonReader): ClassificationModels {
    // The placeholders false and 0L only fill parameter slots; the defaults constructor ignores
    // them while their bits are set.
    var isEnabled: Boolean? = false
    var debounceMs: Long? = 0L
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected with unexpectedNull rather than treated as missing.
          isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
              "is_enabled", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          debounceMs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("debounceMs",
              "debounce_ms", reader)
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
    // Example: {"is_enabled": true} leaves bit 1 set, so the mask is -2 rather than -4. The
    // reflected path runs and debounceMs takes its declared default.
    if (mask0 == -4) {
      return ClassificationModels(
          isEnabled = isEnabled as Boolean,
          debounceMs = debounceMs as Long
      )
    }
    // Some values were absent: use the synthetic constructor that fills in defaults
    val localConstructor: Constructor<ClassificationModels> = this.constructorRef
        ?: ClassificationModels::class.java.getDeclaredConstructor(Boolean::class.java,
            Long::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    return localConstructor.newInstance(isEnabled, debounceMs, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ClassificationModels?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("is_enabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("debounce_ms")
    longAdapter.toJson(writer, value_.debounceMs)
    writer.endObject()
  }

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(SdkConfiguration.ClassificationModels)") }
}
