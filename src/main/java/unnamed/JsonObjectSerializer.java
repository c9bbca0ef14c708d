/*
 * Writes a JsonObject as a map of string keys to JSON elements through a LinkedHashMapSerializer
 * built from the string and element serializers. deserialize decodes the same map shape and wraps
 * it back into a JsonObject. One INSTANCE and a shared descriptor are exposed.
 */
package unnamed;

import kotlinx.serialization.json.JsonObject;

import java.util.Map;

public final class JsonObjectSerializer implements ConstantType {
   public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();
   public static final JsonObjectDescriptor descriptor = JsonObjectDescriptor.INSTANCE;

   @Override
   public final Descriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      JsonObject jsonObject = (JsonObject) value;
      CronetCompatUtils.asJsonEncoder(encoder);
      StringSerializer keySerializer = StringSerializer.INSTANCE;
      JsonElementSerializer valueSerializer = JsonElementSerializer.INSTANCE;
      // A JsonObject is itself a Map of String to JsonElement, so it is handed straight to the map
      // serializer. The serializer pair is built fresh on each call.
      new LinkedHashMapSerializer(keySerializer, valueSerializer).serialize(encoder, jsonObject);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      CronetCompatUtils.asJsonDecoder(decoder);
      StringSerializer keySerializer = StringSerializer.INSTANCE;
      JsonElementSerializer valueSerializer = JsonElementSerializer.INSTANCE;
      // The decoded map is wrapped directly in the new JsonObject without a further copy here.
      Map map = (Map) new LinkedHashMapSerializer(keySerializer, valueSerializer).decodeMap(decoder);
      return new JsonObject(map);
   }
}
