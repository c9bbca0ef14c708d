/*
 * Reads and writes AutoCollectedIdentifiers as a JSON object whose aaid and ip_address keys each
 * hold a nullable AutoCollectedIdentifier object or null, and skips unknown keys. mask0 starts at
 * -1, and each key read clears its bit. When both keys were seen, the plain constructor runs.
 * Otherwise a reflected Kotlin defaults constructor is cached in constructorRef and receives the
 * mask, so each missing key takes its declared default. Writing always emits both keys.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.welredor.android.config.api.model.SdkConfiguration.AutoCollectedIdentifier
import com.welredor.android.config.api.model.SdkConfiguration.AutoCollectedIdentifiers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class `SdkConfiguration_AutoCollectedIdentifiersJsonAdapter`(
  moshi: Moshi,
) : JsonAdapter<AutoCollectedIdentifiers>() {
  private val options: JsonReader.Options = JsonReader.Options.of("aaid", "ip_address")

  /**
   * One nullable adapter serves both aaid and ip_address.
   */
  private val nullableAutoCollectedIdentifierAdapter: JsonAdapter<AutoCollectedIdentifier?> =
      moshi.adapter<AutoCollectedIdentifier?>(AutoCollectedIdentifier::class.java, emptySet(),
      "aaid")

  @Volatile
  private var constructorRef: Constructor<AutoCollectedIdentifiers>? = null

  override fun fromJson(reader: JsonReader): AutoCollectedIdentifiers {
    var aaid: AutoCollectedIdentifier? = null
    var ipAddress: AutoCollectedIdentifier? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted and still counts as present, so it replaces any declared
          // default.
          aaid = nullableAutoCollectedIdentifierAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          ipAddress = nullableAutoCollectedIdentifierAdapter.fromJson(reader)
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
    // Both bits cleared gives -1 & ~1 & ~2 = -4. If only aaid appeared, the mask is -2, bit 1
    // stays set and ipAddress falls to its default.
    if (mask0 == -4) {
      return AutoCollectedIdentifiers(
          aaid = aaid,
          ipAddress = ipAddress
      )
    }
    // Some values were absent: use the synthetic constructor that fills in defaults
    val localConstructor: Constructor<AutoCollectedIdentifiers> = this.constructorRef
        ?: AutoCollectedIdentifiers::class.java.getDeclaredConstructor(
            AutoCollectedIdentifier::class.java, AutoCollectedIdentifier::class.java,
            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(aaid, ipAddress, mask0, null)
  }

  /**
   * Null input throws; callers that need to write null must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: AutoCollectedIdentifiers?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("aaid")
    nullableAutoCollectedIdentifierAdapter.toJson(writer, value_.aaid)
    writer.name("ip_address")
    nullableAutoCollectedIdentifierAdapter.toJson(writer, value_.ipAddress)
    writer.endObject()
  }

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(SdkConfiguration.AutoCollectedIdentifiers)") }
}
