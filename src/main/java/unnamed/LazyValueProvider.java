/*
 * Produces a value on demand: each get() reads the key's value and converts it with the
 * container's primary object. That object must be a StandardBase64Codec, or the cast throws.
 */
package unnamed;

public final class LazyValueProvider implements DataSource2 {
    public final ResourceHolder container;
    public final LegacyRenderer key;

    public LazyValueProvider(ResourceHolder resourceHolder, LegacyRenderer legacyRenderer) {
        this.container = resourceHolder;
        this.key = legacyRenderer;
    }

    @Override
    public final Object get() {
        return ((StandardBase64Codec) this.container.primary).convert(this.key.value());
    }
}
