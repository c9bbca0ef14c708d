/*
 * Serializer for ThrowableData as a two-element structure: index 0 is the types list, encoded with
 * ThrowableData.SERIALIZERS[0], and index 1 is the stack trace string. serialize always writes
 * both in index order; deserialize reads elements in whatever order the decoder gives them and
 * records which arrived.
 */
package unnamed;

import java.util.List;

public final class ThrowableSurrogateSerializer implements StructSerializer {
    /**
     * Declared before the static block, so it is set when the descriptor is built from it.
     */
    public static final ThrowableSurrogateSerializer INSTANCE = new ThrowableSurrogateSerializer();
    private static final Descriptor descriptor;

    @Override
    public final ConstantType[] childSerializers() {
        return new ConstantType[]{ThrowableData.SERIALIZERS[0], StringElementSerializer.INSTANCE};
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(final ValueDecoder valueDecoder) {
        final Descriptor descriptor = ThrowableSurrogateSerializer.descriptor;
        final StructureDecoder decoder = valueDecoder.beginStructure(descriptor);
        final ConstantType[] serializers = ThrowableData.SERIALIZERS;
        List types = null;
        String stacktrace = null;
        boolean reading = true;
        // Bit 0 marks types read, bit 1 the stack trace; input with only the string gives mask 2
        // and null types, and ThrowableData receives the mask.
        int presentMask = 0;
        while (reading) {
            final int index = decoder.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                types = (List) decoder.decodeSerializableElement(descriptor, 0, serializers[0], types);
                presentMask |= 0x1;
            } else {
                if (index != 1) {
                    // Indices other than -1, 0 and 1 are rejected.
                    throw new UnknownElementException(index);
                }
                stacktrace = decoder.decodeStringElement(descriptor, 1);
                presentMask |= 0x2;
            }
        }
        decoder.endStructure(descriptor);
        return new ThrowableData(presentMask, stacktrace, types);
    }

    @Override
    public final void serialize(final ValueEncoder encoder, final Object o) {
        final ThrowableData surrogate = (ThrowableData)o;
        final Descriptor descriptor = ThrowableSurrogateSerializer.descriptor;
        final ValueEncoder structure = encoder.beginStructure(descriptor);
        structure.encodeSerializableElement(descriptor, 0, (ConstantType) ThrowableData.SERIALIZERS[0], surrogate.types);
        structure.encodeStringElement(descriptor, 1, surrogate.stacktraceString);
        structure.finish();
    }

    static {
        // Elements are added in index order, matching the indices used in deserialize and
        // serialize; 2 is the element count.
        final GeneratedDescriptor generated = new GeneratedDescriptor("app.cash.zipline.internal.bridge.ThrowableSurrogate", ThrowableSurrogateSerializer.INSTANCE, 2);
        generated.addElement("types", false);
        generated.addElement("stacktraceString", false);
        descriptor = generated;
    }
}
