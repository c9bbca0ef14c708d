/*
 * Wraps a reflected array type, either a GenericArrayType or an array Class, and builds a
 * ReflectedType for its component once, in the constructor. Each component is sorted into a
 * primitive class, a nested array that recurses, a wildcard, or any other type. For example,
 * int[][] gets a component reference for int[], whose own component is a ClassTypeToken for int.
 * No annotations are reported.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class GenericArrayTypeReference extends ReflectedType {
    public final Type type;
    public final ReflectedType componentType;

    public GenericArrayTypeReference(Type type) {
        ReflectedType componentReference;
        this.type = type;
        boolean z = type instanceof GenericArrayType;
        // Any type that is neither a GenericArrayType nor an array Class goes to
        // Failures.illegalArgument with the type's class and value in the message. The throw after
        // it is reached only if that call returns.
        if (!z) {
            if (!(type instanceof Class) || !((Class) type).isArray()) {
                Failures.illegalArgument("Not an array type (" + type.getClass() + "): " + type);
                throw null;
            }
            Class cls = (Class) type;
            Class<?> componentClass = cls.getComponentType();
            if (componentClass.isPrimitive()) {
                componentReference = new ClassTypeToken(componentClass);
            } else if (z || componentClass.isArray()) {
                componentReference = new GenericArrayTypeReference(componentClass);
            } else if ((Object) componentClass instanceof WildcardType) {
                componentReference = new WildcardTypeWrapper((WildcardType) (Object) componentClass);
            } else {
                componentReference = new ClassTypeHandle(componentClass);
            }
        } else {
            // For a generic array, a component that is a GenericArrayType or an array Class
            // recurses. A type variable, a parameterized type or a plain non-array class ends up
            // in ClassTypeHandle.
            Type genericComponentType = ((GenericArrayType) type).getGenericComponentType();
            if ((genericComponentType instanceof Class) && ((Class) genericComponentType).isPrimitive()) {
                componentReference = new ClassTypeToken((Class) genericComponentType);
            } else if (genericComponentType instanceof GenericArrayType) {
                componentReference = new GenericArrayTypeReference(genericComponentType);
            } else if ((genericComponentType instanceof Class) && ((Class) genericComponentType).isArray()) {
                componentReference = new GenericArrayTypeReference(genericComponentType);
            } else if (genericComponentType instanceof WildcardType) {
                componentReference = new WildcardTypeWrapper((WildcardType) genericComponentType);
            } else {
                componentReference = new ClassTypeHandle(genericComponentType);
            }
        }
        this.componentType = componentReference;
    }

    @Override
    public final Type getType() {
        return this.type;
    }

    @Override
    public final Collection getAnnotations() {
        // The result is always Kotlin's shared empty list.
        return EmptyList.INSTANCE;
    }
}
