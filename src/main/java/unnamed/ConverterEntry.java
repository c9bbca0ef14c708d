/*
 * Immutable triple that links a key class and a value class to a ValueConverter; it only stores
 * the three references.
 */
package unnamed;

public final class ConverterEntry
{
    public final Class keyClass;
    public final Class valueClass;
    public final ValueConverter converter;
    
    public ConverterEntry(final Class keyClass, final Class valueClass, final ValueConverter converter) {
        this.keyClass = keyClass;
        this.valueClass = valueClass;
        this.converter = converter;
    }
}
