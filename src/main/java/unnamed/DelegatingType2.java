package unnamed;

public abstract class DelegatingType2 extends DelegatingType {
    public final ConstructorTypeRef delegate;

    public DelegatingType2(ConstructorTypeRef constructorTypeRef) {
        this.delegate = constructorTypeRef;
    }

    @Override
    public final ConstructorTypeRef withNullability(boolean nullability) {
        // Returns itself when nullability already matches. Otherwise it rebuilds from the delegate
        // and reapplies getClassifier().
        return nullability == isNullable() ? this : delegate.withNullability(nullability).withAnnotations(getClassifier());
    }

    @Override
    public final ConstructorTypeRef withAnnotations(ItemCollection3 annotations) {
        // Compared by identity, so only the very same instance counts as unchanged.
        return annotations != getClassifier() ? new AnnotatedType(this, annotations) : this;
    }

    @Override
    public final ConstructorTypeRef getDelegate() {
        return delegate;
    }

}
