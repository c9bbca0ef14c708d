/*
 * Serializes pairs by splitting them into a first and a second value and rebuilding them with
 * createPair. The constructor builds a class descriptor named "kotlin.Pair" with elements "first"
 * and "second", whose descriptors come from the key and value serializers.
 */
package unnamed;

/**
 * Serializes Kotlin Pair values ({@link Pair2}).
 */
public final class PairSerializer extends PairLikeSerializer {
    public final SerialDescriptorImpl descriptor;

    public PairSerializer(ConstantType keySerializer, ConstantType valueSerializer) {
        super(keySerializer, valueSerializer);
        Descriptor[] typeParameters = new Descriptor[0];
        if (BlankChecks.isBlank("kotlin.Pair")) {
            Failures.illegalArgument("Blank serial names are prohibited");
            throw null;
        }

        Registry2 builder = new Registry2("kotlin.Pair");
        Registry2.annotation(builder, "first", keySerializer.getDescriptor());
        Registry2.annotation(builder, "second", valueSerializer.getDescriptor());

        // The element count is taken from the builder's names, which is two here. The descriptor
        // has no type parameters.
        this.descriptor = new SerialDescriptorImpl(
                "kotlin.Pair",
                ClassKind.INSTANCE,
                builder.names.size(),
                ArrayUtilsKt.asListCopy(typeParameters),
                builder
        );
    }

    @Override
    public final Descriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object getFirst(Object obj) {
        return ((Pair2) obj).a;
    }

    @Override
    public final Object getSecond(Object obj) {
        return ((Pair2) obj).b;
    }

    @Override
    public final Object createPair(Object first, Object second) {
        return new Pair2(first, second);
    }
}
