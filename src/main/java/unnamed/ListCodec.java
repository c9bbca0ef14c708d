package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Encodes a fixed-length list where position i uses the serializer elements.get(i).
 */
public final class ListCodec implements CallbackProvider {
   public final List elements;
   public final ListDescriptor elementDescriptor;


   public ListCodec(List elements) {
      this.elements = elements;
      this.elementDescriptor = ListDescriptors.DEFAULT;
   }

   @Override
   public final Descriptor getDescriptor() {
      return this.elementDescriptor;
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      List values = (List)value;
      int valueCount = values.size();
      List elements = this.elements;
      if(valueCount == elements.size()) {
         ListDescriptor descriptor = this.elementDescriptor;
         ValueEncoder structure = encoder.beginStructure(descriptor);
         int elementCount = elements.size();

         for(int i = 0; i < elementCount; ++i) {
            Object element = elements.get(i);
            // A null serializer entry throws here.
            element.getClass();
            structure.encodeElement(descriptor, i, (CallbackProvider)element, values.get(i));
         }

         structure.endStructure();
         return;
      }

      Failures.illegalState("Check failed.");
   }

   @Override
   public final Object deserialize(ValueDecoder decoder) {
      ListDescriptor descriptor = this.elementDescriptor;
      StructureDecoder structure = decoder.beginStructure(descriptor);
      ArrayList result = new ArrayList();
      List elements = this.elements;
      int size = elements.size();

      for(int i = 0; i < size; ++i) {
         // The decoder must yield indices 0, 1, 2 and so on in order. A skipped or reordered index
         // fails.
         if(structure.decodeElementIndex(descriptor) != i) {
            Failures.illegalState("Check failed.");
            return null;
         }

         result.add(structure.decodeElement(descriptor, i, (CallbackProvider)elements.get(i), null));
      }

      // After the last element the decoder must report -1. Extra elements fail.
      if(structure.decodeElementIndex(descriptor) == -1) {
         structure.endStructure(descriptor);
         return result;
      }

      Failures.illegalState("Check failed.");
      return null;
   }
}
