/*
 * Reads and writes AutoCollectedIdentifier as a JSON object with one integer, priority, and skips
 * unknown names. mask0 records which properties appeared: it starts at -1 (all bits set), and each
 * property read clears its bit. If every property was seen, the public constructor is called.
 * Otherwise the Kotlin defaults constructor is found once by reflection, cached in constructorRef,
 * and given the mask so absent properties take their declared defaults.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.welredor.android.config.api.model.SdkConfiguration.AutoCollectedIdentifier
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class `SdkConfiguration_AutoCollectedIdentifierJsonAdapter`(
  moshi: Moshi,
) : JsonAdapter<AutoCollectedIdentifier>() {
  private val options: JsonReader.Options = JsonReader.Options.of("priority")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "priority")

  /**
   * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AutoCollectedIdentifier>? = null

  override fun fromJson(reader: JsonReader): AutoCollectedIdentifier {
    // The placeholder 0 is not used when bit 0 is still set, because the defaults constructor
    // applies the declared default instead.
    var priority: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
              "priority", reader)
          // Clears bit 0, turning -1 into -2, the value that means priority was present.
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return AutoCollectedIdentifier(
          priority = priority as Int
      )
    }
    // Some values were absent: use the synthetic constructor that fills in defaults
    val localConstructor: Constructor<AutoCollectedIdentifier> = this.constructorRef
        ?: AutoCollectedIdentifier::class.java.getDeclaredConstructor(Int::class.java,
            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(priority, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: AutoCollectedIdentifier?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("priority")
    intAdapter.toJson(writer, value_.priority)
    writer.endObject()
  }

  /**
   * The capacity of 62 equals the length of the text appended.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(SdkConfiguration.AutoCollectedIdentifier)") }
}
