/*
 * Represents a generic array type such as List<String>[]. Its component type is canonicalized
 * through TypeUtil once, at construction.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = TypeUtil.canonicalize(type);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return TypeUtil.typeToString(this.componentType) + "[]";
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality accepts any GenericArrayType implementation and defers to MapHelper.typesEqual,
        // while hashCode uses only the component's hash.
        return (obj instanceof GenericArrayType) && MapHelper.typesEqual(this, (GenericArrayType) obj);
    }
}
