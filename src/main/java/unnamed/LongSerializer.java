/*
 * Kotlin serialization serializer for Long values, described as "kotlin.Long" of LONG kind, with
 * one shared INSTANCE.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LongSerializer
    implements ConstantType {

    public static final LongSerializer INSTANCE = new LongSerializer();
    public static final PrimitiveDescriptor descriptor;

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void write(Encoder encoder, Object value) {
        // Accepts any Number and writes its long value, so an Integer 5 is encoded as 5L; a
        // non-Number throws ClassCastException.
        encoder.encodeLong(((Number) value).longValue());
    }

    @Override
    public final Object read(Decoder decoder) {
        // Returns the decoded long boxed as a Long.
        return decoder.decodeLong();
    }

    static {
        descriptor = new PrimitiveDescriptor("kotlin.Long", PrimitiveKinds.LONG);
    }
}
