/*
 * Base for simple types that forward to a wrapped delegate SimpleType. A nullability change
 * rebuilds the type from the delegate and reapplies whatever getClassifier returns as annotations.
 * Attaching an annotation set that is not the same reference wraps this in an AnnotatedType, and
 * unchanged requests return this.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public abstract class DelegatingType2 extends DelegatingType {
    public final SimpleType delegate;

    public DelegatingType2(SimpleType constructorTypeRef) {
        this.delegate = constructorTypeRef;
    }

    @Override
    public final SimpleType withNullability(boolean nullability) {
        return nullability == isNullable() ? this : delegate.withNullability(nullability).withAnnotations(getClassifier());
    }

    @Override
    public final SimpleType withAnnotations(ItemCollection3 annotations) {
        return annotations != getClassifier() ? new AnnotatedType(this, annotations) : this;
    }

    @Override
    public final SimpleType getDelegate() {
        return delegate;
    }

}
