package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

/**
 * Serializer of Expression: the state is written and read as its JSON value as it stands, e.g.
 * {"count": 2} reads as Expression({"count": 2}). Works with the Json format only.
 */
object ExpressionSerializer : KSerializer<Expression> {
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Expression) {
        encoder.encodeSerializableValue(JsonElement.serializer(), value.value)
    }

    override fun deserialize(decoder: Decoder): Expression =
        Expression(decoder.decodeSerializableValue(JsonElement.serializer()))
}
