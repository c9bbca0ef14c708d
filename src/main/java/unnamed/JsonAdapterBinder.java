/*
 * Turns an annotation on a type's raw class into a JSON type adapter. create returns null when the
 * annotation is absent and otherwise calls createAdapter with per-type caching on. createAdapter
 * builds the annotation's class through the constructor pool, then uses the instance directly as
 * an adapter, asks it for one as a factory, or wraps it as a serializer holder. Factories can be
 * remembered per raw class in a concurrent map shared by every call on this binder.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class JsonAdapterBinder implements Factory2 {
    /**
     * Two distinct instances built the same way; the serializer wrapper receives one or the other
     * depending on cacheByType.
     */
    public static final PlaceholderFactory cachedPlaceholder = new PlaceholderFactory(0);
    public static final PlaceholderFactory uncachedPlaceholder = new PlaceholderFactory(0);
    public final ClassNames constructorPool;
    public final ConcurrentHashMap adapterCache;

    public JsonAdapterBinder(ClassNames classNames) {
        this.constructorPool = classNames;
        this.adapterCache = new ConcurrentHashMap();
    }

    @Override
    public final JsonAdapter2 create(JsonContext context, TypeToken2 typeToken2) {
        AdapterAnnotation annotation = (AdapterAnnotation) typeToken2.rawType.getAnnotation(AdapterAnnotation.class);
        if (annotation == null) {
            return null;
        }
        return createAdapter(this.constructorPool, context, typeToken2, annotation, true);
    }

    /**
     * The annotation's class is instantiated and used as an adapter, a factory or a serializer
     * holder. Any other instance type raises IllegalArgumentException.
     */
    public final JsonAdapter2 createAdapter(ClassNames classNames, JsonContext context, TypeToken2 typeToken2, AdapterAnnotation annotation, boolean cacheByType) {
        Class value = annotation.value();
        Object instance = classNames.construct(new TypeToken2(value), true).getInstance();
        boolean isAdapter = instance instanceof JsonAdapter2;
        boolean nullSafe = annotation.nullSafe();
        JsonAdapter2 adapter;
        if (isAdapter) {
            adapter = (JsonAdapter2) instance;
        } else if (instance instanceof Factory2) {
            Factory2 factory = (Factory2) instance;
            if (cacheByType) {
                Class cls = typeToken2.rawType;
                // putIfAbsent keeps the first factory stored for a raw class, so if another call
                // stored one first, that factory is used and this new instance is dropped.
                Factory2 putIfAbsent = (Factory2) this.adapterCache.putIfAbsent(cls, factory);
                if (putIfAbsent != null) {
                    factory = putIfAbsent;
                }
            }
            adapter = factory.create(context, typeToken2);
        } else {
            if (!(instance instanceof JsonSerializerHolder)) {
                String name = instance.getClass().getName();
                String typeName = ColorResolver.describe(typeToken2.type);
                int length = name.length();
                // Sizing only: a 10-char class name and a 20-char type name give 92, and the
                // builder starts at 191; a null type name counts as the 4 chars of "null".
                int capacity = String.valueOf(typeName).length() + (length + 62);
                StringBuilder builder = new StringBuilder(capacity + 99);
                StringAppender.appendAll(builder, "Invalid attempt to bind an instance of ", name, " as a @JsonAdapter for ", typeName);
                MessageBuilders.complete(builder,
                        ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
                throw new IllegalArgumentException(builder.toString());
            }
            JsonSerializerHolder serializer = (JsonSerializerHolder) instance;
            PlaceholderFactory placeholder = cacheByType ? cachedPlaceholder : uncachedPlaceholder;
            adapter = new DelegatingTypeAdapter(serializer, context, typeToken2, placeholder, nullSafe);
            // The wrapper already received nullSafe, so the nullSafe() wrapping below is skipped
            // for this branch.
            nullSafe = false;
        }
        // A factory may return null, and that null is returned unwrapped.
        if (adapter != null && nullSafe) {
            return adapter.nullSafe();
        }
        return adapter;
    }
}
