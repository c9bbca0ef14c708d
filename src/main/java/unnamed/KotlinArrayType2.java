/*
 * A NamedSerializerBase over the given descriptor whose serial name is always "kotlin.Array".
 */
package unnamed;

public final class KotlinArrayType2 extends NamedSerializerBase {
    public KotlinArrayType2(Descriptor descriptor) {
        super(descriptor);
    }

    @Override
    public final String getSerialName() {
        return "kotlin.Array";
    }
}
