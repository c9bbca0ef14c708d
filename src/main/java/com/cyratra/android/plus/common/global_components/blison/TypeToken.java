package com.cyratra.android.plus.common.global_components.blison;

import com.cyratra.androidinternal.utils.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;


/**
 * Carries a full generic Type at runtime together with its raw class, for use as a key or type
 * description.
 */
public class TypeToken<T> {

    private static final String TAG = TypeToken.class.getSimpleName();
    /*
     * The clas represent T type
     */
    Class<? super T> rawType;
    /*
     * The type that represent T type
     */
    Type type;
    /**
     * Computed once from type in the constructor. hashCode and equals both depend only on type.
     */
    final int hashCode;

    /**
     * Construct a new Type literal. Derives represented class from type
     * parameter.
     *
     * <p> Clients create an empty anonymous subclass. Doing so embeds the type
     * parameter in the anonymous class's type hierarchy so we can reconstitute it
     * at runtime despite erasure, for example:
     * <pre>{@code
     *   new TypeToken<List<String>>() {}
     * }</pre>
     */
    public TypeToken() {
        try {
            this.type = getSuperclassTypeParameter(getClass());
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get type, exception = " + e.getLocalizedMessage());
        }
        if (type == null) {
            throw new IllegalStateException("Missing type parameter.");
        }
        try {
            this.rawType = (Class<? super T>) JsonTypes.getRawType(type);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get rawType, exception = " + e.getLocalizedMessage());
        }
        this.hashCode = type.hashCode();
    }

    /**
     * Returns the type for {@code subclass}'s superclass type parameter,
     * or null if the superclass has no type parameter.
     */
    public static Type getSuperclassTypeParameter(Class<?> pSubclass) throws Exception {
        // Only the direct superclass is inspected.
        Type superclass = pSubclass.getGenericSuperclass();
        // A raw subclass such as new TypeToken() {} has a plain Class as its superclass; this logs
        // the problem and returns null.
        if (superclass instanceof Class) {
            Logger.e(TAG, "Missing type parameter.");
            return null;
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // For a direct subclass of TypeToken, index 0 is the argument given for T.
        return JsonTypes.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    /**
     * Returns an instance of TypeToken with the provided type parameter
     *
     * @param pType The type provided
     * @return A TypeToken instance
     */
    public static <T> TypeToken<T> get(Class<T> pType) {
        // Keeps T for callers that pass a Class, whereas get(Type) yields a wildcard token.
        return new TypeToken<T>(pType);
    }

    /**
     * Returns an instance of TypeToken with the provided type Data
     *
     * @param pType The type provided
     * @return A TypeToken instance
     */
    public static TypeToken<?> get(Type pType) {
        return new TypeToken<Object>(pType);
    }

    /**
     * Creates a TypeToken for the given type.
     *
     * @param pType - The required type.
     */
    public TypeToken(Type pType) {
        try {
            // Canonicalized with JsonTypes.canonicalize just like the subclass constructor, so
            // tokens from either constructor compare by the same rules.
            this.type = JsonTypes.canonicalize(JsonPreconditions.checkNotNull(pType));
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get type, exception = " + e.getLocalizedMessage());
            throw new IllegalArgumentException(e);
        }

        try {
            this.rawType = (Class<? super T>) JsonTypes.getRawType(type);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get rawType, exception = " + e.getLocalizedMessage());
        }

        this.hashCode = type.hashCode();
    }

    /**
     * @return The rawType of this object
     */
    public final Class<? super T> getRawType() {
        return rawType;
    }

    /**
     * @return The Type data of this object
     */
    public final Type getType() {
        return type;
    }

    /**
     * @return The hashcode of Type object
     */
    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final boolean equals(Object o) {
        // Ignores rawType and the concrete subclass, so an anonymous subclass and get(...) for the
        // same type can be equal.
        return o instanceof TypeToken && JsonTypes.equals(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final String toString() {
        return JsonTypes.typeToString(type);
    }

}
