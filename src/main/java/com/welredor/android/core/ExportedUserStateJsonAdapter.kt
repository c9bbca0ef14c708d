/*
 * Converts ExportedUserState to and from a JSON object with the keys "queries" and "effects", each
 * map handled by an adapter taken from the given Moshi. Reading collects both values into locals
 * and tracks in a bit mask whether "effects" appeared. It then calls either the primary
 * constructor or a defaulting constructor found by reflection and cached in a volatile field.
 * Writing always emits both keys in a fixed order.
 */
package com.welredor.android.core

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class ExportedUserStateJsonAdapter(moshi: Moshi) : JsonAdapter<ExportedUserState>() {
  /**
   * Filled on the first read that lacks "effects" and reused afterwards; volatile so a constructor
   * stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<ExportedUserState>? = null

  /**
   * selectName returns the position in this list, so 0 means "queries" and 1 means "effects";
   * reordering it would change the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("queries", "effects")

  private val mapOfStringExportedQueryStateAdapter:
      JsonAdapter<Map<String, ExportedQueryState>> = moshi.adapter(
      Types.newParameterizedType(
      MutableMap::class.java, String::class.java, ExportedQueryState::class.java),
      emptySet(), "queries")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Any::class.java), emptySet(), "effects")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ExportedUserState").append(')') }

  override fun fromJson(reader: JsonReader): ExportedUserState {
      var queries: Map<String, ExportedQueryState>? = null
      var effects: Map<String, Any?>? = null
      // Starts with every bit set; bit 1 stays set while "effects" is unseen and tells the
      // defaulting constructor to use its default.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              0 ->
                  queries = this.mapOfStringExportedQueryStateAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("queries", "queries", reader)

              1 -> {
                  effects = this.nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                  // Clears bit 1, so -1 (0xffffffff) becomes -3 (0xfffffffd); an explicit JSON
                  // null also counts as present and passes null instead of the default.
                  mask = mask and 0xfffffffd.toInt()
              }
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // True only when "effects" was read; a missing "queries" still throws missingProperty on
      // either path.
      if (mask == 0xfffffffd.toInt()) {
          return ExportedUserState(queries = queries ?: throw Util.missingProperty("queries",
          "queries", reader), effects = effects)
      }
      // "effects" was absent: the synthetic constructor fills in its default value
      val localConstructor: Constructor<ExportedUserState> = this.constructorRef
          ?: ExportedUserState::class.java.getDeclaredConstructor(MutableMap::class.java,
          MutableMap::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(queries ?: throw Util.missingProperty("queries",
      "queries", reader), effects, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: ExportedUserState?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          return
      }
      writer.beginObject()
      writer.name("queries")
      this.mapOfStringExportedQueryStateAdapter.toJson(writer, value.queries)
      writer.name("effects")
      this.nullableMapOfStringNullableAnyAdapter.toJson(writer, value.effects)
      writer.endObject()
  }
}
