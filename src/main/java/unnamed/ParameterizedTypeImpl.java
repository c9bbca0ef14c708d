package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

/**
 * A java.lang.reflect.ParameterizedType built from a Kotlin type (SdkUtils2.buildParameterizedType):
 * the raw class, its owner (null for a top-level class, the raw declaring class for a static nested
 * class, a parameterized owner for an inner class) and the resolved type arguments.
 */
public final class ParameterizedTypeImpl implements ParameterizedType {
    private final Class rawType;
    private final Type ownerType;
    private final Type[] typeArguments;

    public ParameterizedTypeImpl(Class rawType, Type ownerType, List<Type> typeArguments) {
        this.rawType = rawType;
        this.ownerType = ownerType;
        this.typeArguments = typeArguments.toArray(new Type[0]);
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return this.typeArguments.clone();
    }

    @Override
    public final String getTypeName() {
        StringBuilder sb = new StringBuilder();
        // An owner prints as "Owner$Simple"; a top-level class prints its full name.
        if (this.ownerType != null) {
            sb.append(SdkUtils2.getTypeName(this.ownerType));
            sb.append("$");
            sb.append(this.rawType.getSimpleName());
        } else {
            sb.append(SdkUtils2.getTypeName(this.rawType));
        }
        if (this.typeArguments.length != 0) {
            sb.append("<");
            for (int i = 0; i < this.typeArguments.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(SdkUtils2.getTypeName(this.typeArguments[i]));
            }
            sb.append(">");
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ParameterizedType)) {
            return false;
        }
        ParameterizedType that = (ParameterizedType) other;
        return this.rawType.equals(that.getRawType()) && StringUtils3.areEqual(this.ownerType, that.getOwnerType())
                && Arrays.equals(this.typeArguments, that.getActualTypeArguments());
    }

    @Override
    public final int hashCode() {
        return this.rawType.hashCode() ^ (this.ownerType == null ? 0 : this.ownerType.hashCode())
                ^ Arrays.hashCode(this.typeArguments);
    }

    @Override
    public final String toString() {
        return getTypeName();
    }
}
