/*
 * Thread-safe lazy Provider: the first get calls the inner provider once and caches its result,
 * and later calls return the cache.
 */
package unnamed;

import com.google.firebase.inject.Provider;

public final class SynchronizedLazy
implements Provider {
    /**
     * A private sentinel marks "not yet computed", so a cached null still counts as computed.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider provider;
    public volatile Object value = UNINITIALIZED;

    public SynchronizedLazy(Provider initializer) {
        this.provider = initializer;
    }

    @Override
    public final Object get() {
        Object result = this.value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, so two threads that both passed the first check
                // compute the value only once.
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    this.value = result;
                    // Releases the provider after use so it can be collected. This is done only
                    // after value is written, since nothing reads provider once value is set.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
