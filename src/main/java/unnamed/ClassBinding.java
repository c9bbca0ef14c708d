package unnamed;

/**
 * Immutable holder that pairs a key class and a value class with a converter.
 */
public final class ClassBinding {
    public final Class keyClass;
    public final Class valueClass;
    public final Converter2 converter;

    public ClassBinding(Class keyClass, Class valueClass, Converter2 converter) {
        this.keyClass = keyClass;
        this.valueClass = valueClass;
        this.converter = converter;
    }
}
