/*
 * Serializes Kotlin Char values: the descriptor names kotlin.Char with the CHAR primitive kind,
 * serialize unboxes a Character for the encoder, and deserialize boxes the decoded char.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.PrimitiveKind;

public final class CharSerializer implements ConstantType {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Char", PrimitiveKind.CHAR);

    @Override
    public final Descriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A value that is not a Character fails the cast, and null fails on unboxing.
        encoder.encodeChar(((Character) obj).charValue());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        char c;
        Character ch;
        c = decoder.decodeChar();
        ch = Character.valueOf(c);
        return ch;
    }
}
