/*
 * Reflective Type for a generic array that holds only its component type. It equals any
 * GenericArrayType whose component StringUtils3.typesEqual accepts, hashes as its component does,
 * and names itself by appending "[]" to the component's type name, which toString also returns.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class ParameterizedArrayType implements GenericArrayType, Type {
    /** 配列のコンポーネント型 (例: {@code List<String>})  */
    public final Type componentType;

    /** 配列のコンポーネント型で作成  */
    public ParameterizedArrayType(Type type) {
        this.componentType = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GenericArrayType) {
            Type type = ((GenericArrayType) obj).getGenericComponentType();
            if (StringUtils3.typesEqual(this.componentType, type)) {
                return true;
            }
        }
        // Anything that is not a GenericArrayType, including null, is unequal.
        return false;
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final String getTypeName() {
        return SdkUtils2.getTypeName(this.componentType) + "[]";
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return getTypeName();
    }
}
