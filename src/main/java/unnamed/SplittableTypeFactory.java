package unnamed;

public final class SplittableTypeFactory extends DelegatingType2 {
    public SplittableTypeFactory(ConstructorTypeRef ref) {
        super(ref);
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    /**
     * Rewrapping keeps this class, so isNullable stays true.
     */
    @Override
    public final DelegatingType rewrap(ConstructorTypeRef ref) {
        return new SplittableTypeFactory(ref);
    }
}
