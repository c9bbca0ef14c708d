/*
 * Wraps each value in a ProvidedLocalValue that records whether the value was null and uses
 * structural equality.
 */
package unnamed;

public final class NullableResultFactory extends ProvidableLocal {
    @Override
    public final ProvidedLocalValue create(Object object) {
        return new ProvidedLocalValue((ProvidableLocal)this, object, object == null, IdentityPolicy.STRUCTURAL_EQUALITY, true);
    }

    public NullableResultFactory(ValueFactory factory) {
        super(factory);
    }
}
