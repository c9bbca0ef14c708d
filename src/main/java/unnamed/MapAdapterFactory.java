/*
 * Builds JSON adapters for Map types. create rejects non-Map raw types, works out the key and
 * value types, and asks the AdapterContext for an adapter for each. It wraps each adapter in an
 * ElementTypeAdapter and passes both, plus a constructor object from converterFactory, to a new
 * MapJsonAdapter. The factory holds no state beyond converterFactory, so one instance can serve
 * any number of create calls.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Properties;

/**
 * Factory that supplies {@link JsonAdapter2} implementations for Java {@link Map} types.
 */
public final class MapAdapterFactory implements Factory2 {
    public final ClassNames converterFactory;

    public MapAdapterFactory(ClassNames converterFactory) {
        this.converterFactory = converterFactory;
    }

    /**
     * Resolves the key/value generic parameters before building the delegate adapters.
     */
    @Override
    public final JsonAdapter2 create(AdapterContext context, TypeToken2 type) {
        Type typeReference = type.type;

        Class generatedType = type.rawType;

        // Returning null tells the caller that this factory does not handle the type; a List raw
        // type, for example, ends here.
        if (!Map.class.isAssignableFrom(generatedType)) {
            return null;
        }

        final Type[] args;
        // Properties is always treated as String to String. For any other map the Map supertype is
        // resolved, so HashMap<String, Integer> yields args [String, Integer], while a raw HashMap
        // is not parameterized and falls back to Object, Object.
        if (Properties.class.isAssignableFrom(generatedType)) {
            args = new Type[]{String.class, String.class};
        } else {
            Type resolvedMap = ColorResolver.getSupertype(typeReference, generatedType, Map.class);
            if (resolvedMap instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) resolvedMap;
                args = parameterizedType.getActualTypeArguments();
            } else {
                args = new Type[]{Object.class, Object.class};
            }
        }

        Type keyType = args[0];
        Type valueType = args[1];


        // Boolean keys get a dedicated adapter instead of the one from the context.
        final JsonAdapter2 keyAdapter;
        if (keyType == boolean.class || keyType == Boolean.class) {
            keyAdapter = BooleanKeyAdapters.BOOLEAN_KEY;
        } else {
            keyAdapter = context.getAdapter(new TypeToken2(keyType));
        }

        final ElementTypeAdapter keyDeserializer = new ElementTypeAdapter(context, keyAdapter, keyType);

        final JsonAdapter2 valueAdapter = context.getAdapter(new TypeToken2(valueType));
        final ElementTypeAdapter valueDeserializer = new ElementTypeAdapter(context, valueAdapter, valueType);

        final TypeObject converter = this.converterFactory.getConstructor(type, false);
        return new MapJsonAdapter(this, keyDeserializer, valueDeserializer, converter);
    }
}
