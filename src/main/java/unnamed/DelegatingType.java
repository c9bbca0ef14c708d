/*
 * Kotlin type that forwards its members, classifier, type parameters, nullability and variance to
 * the SimpleType from getDelegate. Both wrapping requests are answered by passing that delegate to
 * rewrap. Subclasses supply the delegate and say how to build a new instance around it.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.util.List;

public abstract class DelegatingType extends SimpleType {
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
    public KotlinType getWrappedType(Defaults5 type) {
        return wrapType(type);
    }

    @Override
    public UnwrappedType getUnwrappedType(Defaults5 type) {
        return wrapType(type);
    }

    public SimpleType wrapType(Defaults5 type) {
        // The Defaults5 argument is ignored, so the result depends only on the current delegate.
        return rewrap(getDelegate());
    }

    @Override
    public final BoundsType getVariance() {
        return getDelegate().getVariance();
    }

    public abstract SimpleType getDelegate();

    public abstract DelegatingType rewrap(SimpleType delegate);
}
