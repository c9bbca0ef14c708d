// Stand-in for the Didomi consent SDK's API event types (io.didomi.sdk: ApiEvent, MetricsEventParameters, ReadyTask,
// StyleValue), which no registry serves. Called members only.
package io.didomi.sdk

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import io.didomi.sdk.apiEvents.Source
import io.didomi.sdk.apiEvents.User

/** An event the SDK sends to its API. */
interface ApiEvent {
    val type: String
    val timestamp: String
    val rate: Float
    val uuidSampleChars: Int
    val user: User
    val source: Source
    val parameters: Any?
}

/** Parameters of a metrics event: what was measured and its value. */
data class MetricsEventParameters(
    val name: String? = null,
    val value: Double? = null
)

/** Time source of API events. */
object ReadyTask {
    /** Milliseconds since the epoch. */
    @JvmStatic
    fun currentTimestamp(): Long = System.currentTimeMillis()
}

/** One value of a component's style map, as the layout JSON gives it (string, number or boolean). */
@JsonAdapter(StyleValue.Adapter::class)
class StyleValue(val value: String) {
    override fun toString(): String = value

    override fun equals(other: Any?): Boolean = other is StyleValue && other.value == value

    override fun hashCode(): Int = value.hashCode()

    internal class Adapter : TypeAdapter<StyleValue?>() {
        override fun write(out: JsonWriter, input: StyleValue?) {
            if (input == null) out.nullValue() else out.value(input.value)
        }

        override fun read(reader: JsonReader): StyleValue? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            return when (reader.peek()) {
                JsonToken.BOOLEAN -> StyleValue(reader.nextBoolean().toString())
                JsonToken.STRING, JsonToken.NUMBER -> StyleValue(reader.nextString())
                else -> {
                    reader.skipValue()
                    null
                }
            }
        }
    }
}
