/*
 * Codec for a repeated int field stored as an int[]. The size is the array length. Reading appends
 * one int per call to an IntListBuilder. Writing emits, for each of the first size elements, the
 * field descriptor with its index followed by the int value. The shared INSTANCE uses
 * IntValueSerializer.
 */
package unnamed;

public final class RepeatedIntCodec extends RepeatedFieldCodec {
   @Override
   public final int getSize(Object value) {
      return ((int[])value).length;
   }

   @Override
   public final void readInto(ValueReader reader, int index, Object builderObject) {
      IntListBuilder builder = (IntListBuilder)builderObject;
      int value = reader.readInt(this.descriptor, index);
      // Capacity is ensured before the append, so writing at count and then incrementing it stays
      // inside values.
      ArrayBuilderSupport.ensureDefaultCapacity(builder);
      builder.values[builder.count++] = value;
   }

   @Override
   public final Object toBuilder(Object value) {
      int[] array = (int[])value;
      IntListBuilder builder = new IntListBuilder();
      // The builder uses the given array as its storage, with count set to its full length, before
      // ensureCapacity(10).
      builder.values = array;
      builder.count = array.length;
      builder.ensureCapacity(10);
      return builder;
   }

   @Override
   public final Object newEmpty() {
      return new int[0];
   }

   @Override
   public final void writeTo(ValueWriter writer, Object value, int size) {
      int[] array = (int[])value;

      for(int index = 0; index < size; ++index) {
         int element = array[index];
         writer.writeField(this.descriptor, index);
         writer.writeInt(element);
      }

   }

   public RepeatedIntCodec(ConstantType type) {
      super(type);
   }

   public static final RepeatedIntCodec INSTANCE;

   static {
      INSTANCE = new RepeatedIntCodec(IntValueSerializer.INSTANCE);
   }
}
