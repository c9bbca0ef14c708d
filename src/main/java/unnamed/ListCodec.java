/*
 * Serializer for a list whose elements each use their own serializer, picked by position from the
 * list given at construction. Values are written and read in index order, and a value list must
 * have exactly as many items as there are serializers. Both directions share the descriptor of a
 * list of ints.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;

public final class ListCodec implements KSerializer {
   public final List elements;
   public final SerialDescriptor elementDescriptor;


   public ListCodec(List elements) {
      this.elements = elements;
      this.elementDescriptor = BuiltinSerializersKt.ListSerializer(IntSerializer.INSTANCE).getDescriptor();
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return this.elementDescriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      List values = (List)value;
      int valueCount = values.size();
      List elements = this.elements;
      // On a size mismatch nothing is written and a failure is reported through
      // Failures.illegalState.
      if(valueCount == elements.size()) {
         SerialDescriptor descriptor = this.elementDescriptor;
         CompositeEncoder structure = encoder.beginStructure(descriptor);
         int elementCount = elements.size();

         for(int i = 0; i < elementCount; ++i) {
            Object element = elements.get(i);
            // A null serializer entry throws NullPointerException here rather than inside the
            // encoder.
            element.getClass();
            structure.encodeSerializableElement(descriptor, i, (KSerializer)element, values.get(i));
         }

         structure.endStructure(descriptor);
         return;
      }

      Failures.illegalState("Check failed.");
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.elementDescriptor;
      CompositeDecoder structure = decoder.beginStructure(descriptor);
      ArrayList result = new ArrayList();
      List elements = this.elements;
      int size = elements.size();

      for(int i = 0; i < size; ++i) {
         // The decoder must return indices strictly in order, 0 then 1 and so on. Any other index,
         // including -1 before every serializer has been used, is a failure.
         if(structure.decodeElementIndex(descriptor) != i) {
            Failures.illegalState("Check failed.");
            return null;
         }

         result.add(structure.decodeSerializableElement(descriptor, i, (KSerializer)elements.get(i), null));
      }

      // After the last element the decoder must report -1, meaning no more elements; otherwise the
      // input has extra items and is rejected.
      if(structure.decodeElementIndex(descriptor) == -1) {
         structure.endStructure(descriptor);
         return result;
      }

      Failures.illegalState("Check failed.");
      return null;
   }
}
