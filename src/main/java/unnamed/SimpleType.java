/*
 * Kotlin reflection simple type built from a constructor, type arguments and a nullability flag,
 * plus a delegate bounds type and a refiner function. Refinement runs through the refiner and
 * falls back to this type. Changes to nullability or annotations return this type when nothing
 * changes, and otherwise a wrapper around it.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class SimpleType extends ConstructorTypeRef {
    public final Provider2 constructor;
    public final List arguments;
    public final boolean nullable;
    public final BoundsType delegate;
    public final Function1 refiner;

    public SimpleType(Provider2 constructor, List arguments, boolean nullable, BoundsType delegate, Function1 refiner) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
        this.delegate = delegate;
        this.refiner = refiner;
        // Error types are refused unless they are also an AllowedErrorType.
        if ((delegate instanceof ErrorType) && !(delegate instanceof AllowedErrorType)) {
            throw new IllegalStateException("SimpleTypeImpl should not be created for error type: " + delegate + "\n" + constructor);
        }
    }

    @Override
    public final List getArguments() {
        return this.arguments;
    }

    @Override
    public final ItemCollection3 getAnnotations() {
        ItemCollection3.Companion.getClass();
        // Annotations are never stored, and every call returns the shared empty collection.
        return ItemCollection3.EMPTY;
    }

    @Override
    public final Provider2 getConstructor() {
        return this.constructor;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public final KotlinType substitute(Defaults5 typeRefiner) {
        ConstructorTypeRef refined = (ConstructorTypeRef) this.refiner.invoke(typeRefiner);
        // A null refiner result means no refinement applies, so this type is returned; refine
        // below works the same way.
        return refined == null ? this : refined;
    }

    @Override
    public final UnwrappedType refine(Defaults5 typeRefiner) {
        ConstructorTypeRef refined = (ConstructorTypeRef) this.refiner.invoke(typeRefiner);
        return refined == null ? this : refined;
    }

    @Override
    public final ConstructorTypeRef makeNullableAs(boolean newNullable) {
        // true wraps this in SplittableTypeFactory and false wraps it in NotNullSimpleType; asking
        // for the current flag returns this.
        return newNullable == this.nullable ? this : newNullable ? new SplittableTypeFactory(this) : new NotNullSimpleType(this);
    }

    @Override
    public final ConstructorTypeRef replaceAnnotations(ItemCollection3 newAnnotations) {
        // An empty annotation set keeps this type, and anything else wraps it in AnnotatedType.
        return newAnnotations.isEmpty() ? this : new AnnotatedType(this, newAnnotations);
    }

    @Override
    public final BoundsType getDelegate() {
        return this.delegate;
    }
}
