/*
 * Serializes and deserializes maps as LinkedHashMap, which keeps entries in insertion order.
 * Encoding walks a map through mapSize and entryIterator. Decoding fills a fresh LinkedHashMap
 * from newBuilder, and toResult returns that same instance without copying it.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkedHashMapSerializer extends MapFieldCodec {
   public final MapTypeDescriptor descriptor;

   public LinkedHashMapSerializer(ConstantType keySerializer, ConstantType valueSerializer) {
      super(keySerializer, valueSerializer);
      this.descriptor = new MapTypeDescriptor("kotlin.collections.LinkedHashMap", keySerializer.getDescriptor(), valueSerializer.getDescriptor());
   }

   @Override
   public final Descriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   public final Object newBuilder() {
      return new LinkedHashMap();
   }

   @Override
   public final int builderSize(Object builder) {
      LinkedHashMap map = (LinkedHashMap)builder;
      // Counts each entry twice, e.g. a builder holding 3 entries reports 6.
      return map.size() * 2;
   }

   @Override
   public final Iterator entryIterator(Object value) {
      Map map = (Map)value;
      return map.entrySet().iterator();
   }

   @Override
   public final int mapSize(Object value) {
      Map map = (Map)value;
      return map.size();
   }

   @Override
   public final Object toBuilder(Object value) {
      throw null;
   }

   @Override
   public final Object toResult(Object builder) {
      // Returns the builder itself cast back, so the result and the builder are the same object.
      return (LinkedHashMap)builder;
   }
}
