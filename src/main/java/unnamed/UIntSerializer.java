/*
 * Serializer for kotlin.UInt as an inline descriptor wrapping the int serializer. Encoding writes
 * the wrapped int, and decoding reads it back into a new UnsignedInteger.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class UIntSerializer implements ConstantType {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final InlineTypeDescriptor descriptor = BaseModel.inlineDescriptor(IntValueSerializer.INSTANCE, "kotlin.UInt");

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        int i = ((UnsignedInteger) value).value;
        // The same descriptor must be used for encodeInline and decodeInline, or the inline value
        // will not match on read.
        encoder.encodeInline(descriptor).encodeInt(i);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        int i = decoder.decodeInline(descriptor).decodeInt();
        return new UnsignedInteger(i);
    }
}
