/*
 * Serializes kotlinx JsonElement values by handing each concrete subtype to that subtype's own
 * serializer. Deserialization asks the decoder, viewed as a JSON decoder, for one whole element,
 * so the format decides how it is parsed.
 */
package unnamed;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class JsonElementSerializer implements ConstantType {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    /**
     * Built once when the class loads and shared by every use, under the JsonElement serial name.
     */
    public static final SerialDescriptorImpl descriptor = DtsUtil.buildSerialDescriptor("kotlinx.serialization.json.JsonElement", IntTagHolder.INSTANCE, new Descriptor[0], new DescriptorBuilderAction(9));

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return CronetCompatUtils.asJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        kotlinx.serialization.json.JsonElement element = (kotlinx.serialization.json.JsonElement) obj;
        // The returned JSON encoder is discarded; the call runs before any branch is taken.
        CronetCompatUtils.asJsonEncoder(encoder);
        // In kotlinx, JsonNull is a JsonPrimitive subtype, so null values take this branch.
        if (element instanceof kotlinx.serialization.json.JsonPrimitive) {
            encoder.encodeSerializableValue(JsonPrimitiveSerializer.INSTANCE, element);
            return;
        }
        if (element instanceof kotlinx.serialization.json.JsonObject) {
            encoder.encodeSerializableValue(JsonObjectSerializer.INSTANCE, element);
        } else if (element instanceof kotlinx.serialization.json.JsonArray) {
            encoder.encodeSerializableValue(JsonArraySerializer.INSTANCE, element);
        } else {
            // Reached only by an element that is none of the three handled subtypes.
            Assertions.fail();
        }
    }
}
