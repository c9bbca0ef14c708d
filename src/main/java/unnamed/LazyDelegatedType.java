/*
 * A KotlinType whose real type is computed on first use by a Reader3 built from the storage
 * manager and computation; the argument, member scope, constructor, nullability and annotation
 * queries all forward to that computed delegate. substitute computes nothing itself: it wraps the
 * new attributes and this type in a DispatchLambda2 and returns another lazy type on the same
 * storage manager. unwrapDelegate follows chains of lazy types to the first non-lazy one.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.util.List;

public final class LazyDelegatedType extends KotlinType {
    public final BuiltInsName storageManager;
    public final ResultSupplier computation;
    public final Reader3 lazyValue;

    public LazyDelegatedType(BuiltInsName storageManager, ResultSupplier computation) {
        this.storageManager = storageManager;
        this.computation = computation;
        this.lazyValue = new Reader3(storageManager, computation);
    }

    @Override
    public final List getArguments() {
        return this.getDelegate().getArguments();
    }

    @Override
    public final ItemCollection3 getMemberScope() {
        return this.getDelegate().getMemberScope();
    }

    @Override
    public final Provider2 getTypeConstructor() {
        return this.getDelegate().getTypeConstructor();
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.getDelegate().isMarkedNullable();
    }

    @Override
    public final KotlinType substitute(Defaults5 newAttributes) {
        DispatchLambda2 newComputation = new DispatchLambda2(newAttributes, this);
        return new LazyDelegatedType(this.storageManager, newComputation);
    }

    @Override
    public final UnwrappedType unwrapDelegate() {
        KotlinType type = this.getDelegate();
        // Delegates can themselves be lazy, for example the result of substitute on a substituted
        // type, so the loop unwraps until a non-lazy type appears; that type is then cast to
        // UnwrappedType.
        while (type instanceof LazyDelegatedType) {
            type = (KotlinType)((LazyDelegatedType) type).getDelegate();
        }
        return (UnwrappedType) type;
    }

    // Returns the lazily computed delegate type.
    public final KotlinType getDelegate() {
        return (KotlinType) this.lazyValue.invoke();
    }

    @Override
    public final String toString() {
        LazyValue value = this.lazyValue;
        // Printing reads the state instead of calling getDelegate, so toString never starts the
        // computation; while it is NOT_COMPUTED or COMPUTING a placeholder is returned.
        if (value.state != ComputationState.NOT_COMPUTED && value.state != ComputationState.COMPUTING) {
            return this.getDelegate().toString();
        }
        return "<Not computed yet>";
    }

    @Override
    public final BoundsType getAnnotations() {
        return this.getDelegate().getAnnotations();
    }
}
