/*
 * Serializes Kotlin Short values with a "kotlin.Short" descriptor.
 */
package unnamed;

public final class ShortSerializer implements ConstantType {
   public static final ShortSerializer INSTANCE = new ShortSerializer();
   public static final NamedDescriptor DESCRIPTOR = new NamedDescriptor("kotlin.Short", PrimitiveKinds.SHORT);

   @Override
   public Object deserialize(ValueDecoder decoder) {
      return decoder.readShort();
   }

   @Override
   public Descriptor getDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   public void serialize(ValueEncoder encoder, Object value) {
      // Any Number is accepted and narrowed to 16 bits by shortValue.
      encoder.writeShort(((Number) value).shortValue());
   }
}
