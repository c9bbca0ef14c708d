/*
 * Reads and writes CoreEngineAbTest as a JSON object with a string version and an integer
 * percentage, and skips unknown keys. mask0 starts at -1, and each key read clears its bit. With
 * both keys present (-4) the plain constructor is used. Otherwise a cached, reflected Kotlin
 * defaults constructor receives the mask and fills each missing property with its declared
 * default. Writing always emits both keys.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.welredor.android.config.api.model.SdkConfiguration.CoreEngineAbTest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class `SdkConfiguration_CoreEngineAbTestJsonAdapter`(
  moshi: Moshi,
) : JsonAdapter<CoreEngineAbTest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("version", "percentage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "version")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "percentage")

  @Volatile
  private var constructorRef: Constructor<CoreEngineAbTest>? = null

  override fun fromJson(reader: JsonReader): CoreEngineAbTest {
    // The null and 0 placeholders reach the defaults constructor only for keys whose bits stay
    // set, and there they are replaced by defaults.
    var version: String? = null
    var percentage: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws unexpectedNull, so version is never null once bit 0 is cleared.
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          percentage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage",
              "percentage", reader)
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
    // The casts below hold because both bits are cleared only after non-null values were assigned.
    // With only version present, the mask is -2 and percentage takes its default.
    if (mask0 == -4) {
      return CoreEngineAbTest(
          version = version as String,
          percentage = percentage as Int
      )
    }
    // Some values were absent: use the synthetic constructor that fills in defaults
    val localConstructor: Constructor<CoreEngineAbTest> = this.constructorRef
        ?: CoreEngineAbTest::class.java.getDeclaredConstructor(String::class.java,
            Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    return localConstructor.newInstance(version, percentage, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: CoreEngineAbTest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("percentage")
    intAdapter.toJson(writer, value_.percentage)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(SdkConfiguration.CoreEngineAbTest)") }
}
