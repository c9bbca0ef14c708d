/*
 * A GenericArrayType whose canonicalizing, equality and string form go to one of two helpers
 * chosen by kind. The constructor uses ColorResolver only for kind 1 and TypeUtils otherwise.
 * equals and toString use TypeUtils only for kind 0 and ColorResolver otherwise. hashCode is the
 * component type's hash for every kind.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl2 implements GenericArrayType {
    public final Type componentType;
    public final int kind;

    public GenericArrayTypeImpl2(int i, Type type) {
        this.kind = i;

        switch (i) {
            case 1:
                // A null type throws NullPointerException before any canonicalizing.
                Objects.requireNonNull(type);
                this.componentType = ColorResolver.canonicalize(type);
                break;
            default:
                Objects.requireNonNull(type);
                this.componentType = TypeUtils.canonicalize(type);
        }
    }

    @Override // java.lang.reflect.GenericArrayType
    public final Type getGenericComponentType() {
        switch (this.kind) {
            case 0:
                return this.componentType;
            default:
                return this.componentType;

        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                // Accepts any GenericArrayType, not only this class, so an instance from another
                // implementation can compare equal.
                return obj instanceof GenericArrayType && TypeUtils.equal(this, (GenericArrayType) obj);
            default:
                if (obj instanceof GenericArrayType && ColorResolver.equal((GenericArrayType) this, (GenericArrayType) obj)) {
                    z = true;
                }
                return z;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // Both branches hash only the component type.
                return this.componentType.hashCode();
            default:
                return this.componentType.hashCode();
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 0:
                String typeName = TypeUtils.typeToString(this.componentType);
                // Appends [] to the component's rendered name: a component shown as X gives "X[]".
                return "" + typeName + "[]";
            default:
                String description = ColorResolver.typeToString(this.componentType);
                return "" + description + "[]";
        }
    }
}
