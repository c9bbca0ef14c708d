/*
 * Serializes boolean arrays one element at a time through the shared boolean element serializer.
 * Reading appends each decoded value to a growable BooleanArrayBuilder. Writing emits the first
 * size values, opening each element slot before its value. toBuilder wraps an existing array so
 * decoding can keep appending after its current contents.
 */
package unnamed;

public final class BooleanArraySerializer extends BaseArraySerializer {
   public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer(BooleanElementSerializer.INSTANCE);

   public BooleanArraySerializer(ValueSerializer elementSerializer) {
      super(elementSerializer);
   }

   @Override
   public void readElement(CompositeReader decoder, int index, Object builder) {
      BooleanArrayBuilder builder2 = (BooleanArrayBuilder)builder;
      boolean element = decoder.readBoolean(this.descriptor, index);
      // Space has to be ensured first, because position may already equal the buffer length.
      ArrayBuilders.ensureSpace(builder2);
      builder2.buffer[builder2.position++] = element;
   }

   @Override
   public void writeElements(CompositeWriter encoder, Object array, int size) {
      boolean[] content = (boolean[])array;

      for (int index = 0; index < size; index++) {
         boolean element = content[index];
         // The element slot is opened before the value is written, for each index from 0 to size
         // minus one.
         encoder.beginElement(this.descriptor, index);
         encoder.writeBoolean(element);
      }
   }

   @Override
   public int sizeOf(Object array) {
      return ((boolean[])array).length;
   }

   @Override
   public Object toBuilder(Object array) {
      boolean[] content = (boolean[])array;
      BooleanArrayBuilder builder = new BooleanArrayBuilder();
      builder.buffer = content;
      // Position starts at the old length, so new elements go after the existing ones. For
      // example, a 3-element array continues at index 3.
      builder.position = content.length;
      // reserve room for elements appended later
      builder.ensureCapacity(10);
      return builder;
   }

   @Override
   public Object emptyArray() {
      return new boolean[0];
   }
}
