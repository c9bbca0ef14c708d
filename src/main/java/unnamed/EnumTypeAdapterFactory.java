/*
 * Gives Gson an EnumTypeAdapter for enum types only, and returns null for anything else so that
 * other factories handle it.
 */
package unnamed;

public final class EnumTypeAdapterFactory implements Factory2 {
    @Override
    public final TypeAdapter2 create(Gson2 gson, TypeToken2 typeToken) {
        Class rawType = typeToken.rawType;
        if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
            return null;
        }
        // An enum constant with a body is an anonymous subclass whose isEnum() is false, so its
        // declaring enum is used instead.
        if (!rawType.isEnum()) {
            rawType = rawType.getSuperclass();
        }
        return new EnumTypeAdapter(rawType);
    }
}
