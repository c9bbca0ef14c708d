/*
 * A serializer for SerializableZiplineFunction with three elements, id, signature and
 * isSuspending, at indices 0, 1 and 2. The static block builds the one shared instance and its
 * descriptor. deserialize reads elements in any order until it gets index -1 and records the ones
 * it saw in a bit mask, while serialize writes all three in index order.
 */
package unnamed;

public final class SerializableZiplineFunctionSerializer implements ClassSerializer {

    private static final Descriptor descriptor;

    public static final SerializableZiplineFunctionSerializer INSTANCE;

    @Override
    public final ValueSerializer[] childSerializers() {
        // The order matches the element indices: two strings, then a boolean.
        return new ValueSerializer[]{StringValueSerializer.INSTANCE, StringValueSerializer.INSTANCE, BooleanValueSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        Descriptor desc = getDescriptor();
        CompositeValueDecoder composite = decoder.beginStructure(desc);
        String id = null;
        String signature = null;

        int index;
        // Elements that are never seen keep these defaults: null for the strings and false for the
        // boolean.
        boolean isSuspending = false;
        boolean decoding = true;
        // Bits 1, 2 and 4 mark id, signature and isSuspending; seeing only id and isSuspending
        // gives 1 | 4 = 5, which is passed to the constructor.
        int seenMask = 0;

        while (decoding) {
            index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    id = composite.decodeStringElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    signature = composite.decodeStringElement(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    isSuspending = composite.decodeBooleanElement(desc, 2);
                    seenMask |= 4;
                    break;
                default:
                    // Any other index stops decoding with UnknownElementException.
                    throw new UnknownElementException(index);
            }
        }

        composite.endStructure(desc);
        return new SerializableZiplineFunction(id, seenMask, signature, isSuspending);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        SerializableZiplineFunction function = (SerializableZiplineFunction) value;
        Descriptor desc = getDescriptor();
        ValueEncoder composite = encoder.beginStructure(desc);
        composite.encodeStringElement(desc, 0, function.id);
        composite.encodeStringElement(desc, 1, function.signature);
        // The boolean is written in two calls: element index 2 first, then the value.
        composite.encodeElement(desc, 2);
        composite.encodeBoolean(function.isSuspending);
        composite.endStructure();
    }

    static {
        // INSTANCE is created first because the descriptor is built with a reference to it.
        SerializableZiplineFunctionSerializer instance = new SerializableZiplineFunctionSerializer();
        INSTANCE = instance;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("app.cash.zipline.internal.bridge.SerializableZiplineFunction", instance, 3);
        // The order of these addElement calls fixes the indices that deserialize and serialize
        // use.
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("signature", false);
        generatedDescriptor.addElement("isSuspending", false);
        descriptor = generatedDescriptor;
    }
}
