/*
 * Wraps a SimpleType, always reports nullable, and rewrap builds another instance of this class
 * around the new type.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class SplittableTypeFactory extends DelegatingType2 {
    public SplittableTypeFactory(SimpleType ref) {
        super(ref);
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final DelegatingType rewrap(SimpleType ref) {
        return new SplittableTypeFactory(ref);
    }
}
