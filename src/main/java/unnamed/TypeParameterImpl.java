/*
 * Wraps a Kotlin type parameter as a java.lang.reflect.TypeVariable so Java reflection code can
 * hold it. The name and the bounds are read from the wrapped parameter on each call. Every
 * annotation query answers null or an empty array, and asking for the declaring element throws.
 * Equality and hash code come from the wrapped parameter alone.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.List;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;

/**
 * A java.lang.reflect.TypeVariable for a Kotlin type parameter (SdkUtils2.resolveJavaType). The
 * bounds are the parameter's upper bounds, resolved with primitives as in type arguments. A type
 * parameter taken from a KType has no Java declaration to report.
 */
public final class TypeParameterImpl implements TypeVariable<GenericDeclaration> {
    /**
     * The only state: equals, hashCode and every name and bound lookup go through it.
     */
    private final KTypeParameter typeParameter;

    public TypeParameterImpl(KTypeParameter typeParameter) {
        this.typeParameter = typeParameter;
    }

    @Override
    public final String getName() {
        return this.typeParameter.getName();
    }

    @Override
    public final Type[] getBounds() {
        // The array is built afresh on each call, one entry per upper bound. A parameter with two
        // upper bounds gives a two-element array, and one with none gives an empty array.
        List<KType> upperBounds = this.typeParameter.getUpperBounds();
        Type[] bounds = new Type[upperBounds.size()];
        for (int i = 0; i < bounds.length; i++) {
            bounds[i] = SdkUtils2.resolveJavaType(upperBounds.get(i), false);
        }
        return bounds;
    }

    @Override
    public final GenericDeclaration getGenericDeclaration() {
        throw new UnsupportedOperationException(
                "getGenericDeclaration() is not yet supported for type variables created from KType: " + this.typeParameter);
    }

    @Override
    public final String getTypeName() {
        return getName();
    }

    @Override
    public final <T extends Annotation> T getAnnotation(Class<T> annotationClass) {
        return null;
    }

    @Override
    public final Annotation[] getAnnotations() {
        return new Annotation[0];
    }

    @Override
    public final Annotation[] getDeclaredAnnotations() {
        return new Annotation[0];
    }

    @Override
    public final AnnotatedType[] getAnnotatedBounds() {
        return new AnnotatedType[0];
    }

    @Override
    public final boolean equals(Object other) {
        // Wrappers of equal parameters are equal and share a hashCode, so two wrappers of one
        // parameter count as one key in hash sets and maps.
        return (other instanceof TypeParameterImpl) && this.typeParameter.equals(((TypeParameterImpl) other).typeParameter);
    }

    @Override
    public final int hashCode() {
        return this.typeParameter.hashCode();
    }

    @Override
    public final String toString() {
        return getTypeName();
    }
}
