/*
 * Dagger factory that returns a new instance, constructed with 6, on every get.
 */
package unnamed;

public final class BufferSupplier implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new ObfuscatedPrefetchCallbackHelper(6);
    }
}
