package unnamed;

import java.util.List;

/**
 * Forwards every query to getDelegate(). Both the wrapped and the unwrapped paths go through
 * wrapType.
 */
public abstract class DelegatingType extends ConstructorTypeRef {
    @Override
    public final List getMembers() {
        return getDelegate().getMembers();
    }

    @Override
    public ItemCollection3 getClassifier() {
        return getDelegate().getClassifier();
    }

    @Override
    public final Provider2 getTypeParameters() {
        return getDelegate().getTypeParameters();
    }

    @Override
    public boolean isNullable() {
        return getDelegate().isNullable();
    }

    @Override
    public ReceiverParameters getWrappedType(Defaults5 type) {
        return wrapType(type);
    }

    @Override
    public Bounds getUnwrappedType(Defaults5 type) {
        return wrapType(type);
    }

    /**
     * The type argument is ignored here. The result is the current delegate rewrapped, so
     * subclasses decide the concrete type.
     */
    public ConstructorTypeRef wrapType(Defaults5 type) {
        return rewrap(getDelegate());
    }

    @Override
    public final BoundsType getVariance() {
        return getDelegate().getVariance();
    }

    public abstract ConstructorTypeRef getDelegate();

    public abstract DelegatingType rewrap(ConstructorTypeRef delegate);
}
