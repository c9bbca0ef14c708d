/*
 * Reflection type model for a Java wildcard that reports the wildcard itself as its Java type and
 * has no annotations. resolve maps the wildcard to a model of its single bound. A primitive class
 * becomes a ClassTypeToken, an array class or generic array becomes a GenericArrayTypeReference, a
 * nested wildcard becomes a new WildcardTypeWrapper, and any other type becomes a ClassTypeHandle.
 * An Object upper bound or no bound gives null, and more than one bound on either side goes to
 * Assertions.unsupported.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class WildcardTypeWrapper extends ReflectedType
{
    public final WildcardType wildcardType;
    
    public WildcardTypeWrapper(final WildcardType wildcardType) {
        super();
        this.wildcardType = wildcardType;
    }
    
    @Override
    public final Type getJavaType() {
        return this.wildcardType;
    }
    
    /**
     * Examples: "? super Integer" gives ClassTypeHandle(Integer), "? extends T[]" gives
     * GenericArrayTypeReference, and a bare "?" gives null.
     */
    public final ReflectedType resolve() {
        final WildcardType wildcardType = this.wildcardType;
        final Type[] upperBounds = wildcardType.getUpperBounds();
        final Type[] lowerBounds = wildcardType.getLowerBounds();
        if (upperBounds.length <= 1 && lowerBounds.length <= 1) {
            // The lower bound is checked first because for "? super X" the upper bound is Object,
            // so checking the upper bound first would lose X.
            if (lowerBounds.length == 1) {
                final Type type = (Type)ArrayUtilsKt.single(lowerBounds);
                if (type instanceof Class && ((Class)type).isPrimitive()) {
                    return new ClassTypeToken((Class<Object>)type);
                }
                if (!(type instanceof GenericArrayType) && (!(type instanceof Class) || !((Class)type).isArray())) {
                    lowerWildcard: {
                        if (!(type instanceof WildcardType)) {
                            break lowerWildcard;
                        }
                        return new WildcardTypeWrapper((WildcardType)type);
                    }
                    return new ClassTypeHandle(type);
                }
                return new GenericArrayTypeReference(type);
            }
            if (upperBounds.length == 1) {
                final Type type2 = (Type)ArrayUtilsKt.single(upperBounds);
                // An upper bound of exactly Object, as in "?" or "? extends Object", produces no
                // type model.
                if (StringUtils3.areEqual(type2, Object.class)) {
                    return null;
                }
                if (type2 instanceof Class && ((Class)type2).isPrimitive()) {
                    return new ClassTypeToken((Class<Object>)type2);
                }
                if (!(type2 instanceof GenericArrayType) && (!(type2 instanceof Class) || !((Class)type2).isArray())) {
                    upperWildcard: {
                        if (!(type2 instanceof WildcardType)) {
                            break upperWildcard;
                        }
                        return new WildcardTypeWrapper((WildcardType)type2);
                    }
                    return new ClassTypeHandle(type2);
                }
                return new GenericArrayTypeReference(type2);
            }
            return null;
        }
        // null is returned only if Assertions.unsupported itself returns.
        Assertions.unsupported(wildcardType, "Wildcard types with many bounds are not yet supported: ");
        return null;
    }
    
    @Override
    public final Collection getAnnotations() {
        return EmptyList.INSTANCE;
    }
}
