/*
 * Serializes Kotlin Int values by writing and reading a single int through the encoder and
 * decoder, described by one shared primitive descriptor.
 */
package unnamed;

public final class IntSerializer implements ConstantType {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKinds.INT);

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return Integer.valueOf(decoder.decodeInt());
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // Any Number is accepted and narrowed by intValue, so a Long of 4294967301 is written as
        // 5.
        int intValue = ((Number) obj).intValue();
        encoder.encodeInt(intValue);
    }
}
