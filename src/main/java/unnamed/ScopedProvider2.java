/*
 * Memoizing Provider7 wrapper: get calls the wrapped factory until one call returns, then caches
 * that result and returns it from then on.
 */
package unnamed;

public final class ScopedProvider2 implements Provider7 {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider7 factory;
    public volatile Object instance;

    public static Provider7 of(Provider7 provider) {
        // Already scoped providers are returned as is, so wrapping twice adds no extra layer.
        if (provider instanceof ScopedProvider2) {
            return provider;
        }
        ScopedProvider2 scopedProvider = new ScopedProvider2();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.factory = provider;
        return scopedProvider;
    }

    @Override
    public final Object get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            // Once the value is set, the volatile read skips the lock; the recheck under the lock
            // stops two threads from both calling the factory.
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.factory.get();
                    Object obj3 = this.instance;
                    // The lock is reentrant, so a factory that calls get again sets instance
                    // first; if that inner result differs from this one, get throws.
                    if (obj3 != obj2 && obj3 != obj) {
                        StringBuilder sb = new StringBuilder("Scoped provider was invoked recursively returning different results: ");
                        sb.append(obj3);
                        sb.append(" & ");
                        sb.append(obj);
                        sb.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(sb.toString());
                    }
                    this.instance = obj;
                    // Drops the factory so it can be garbage-collected once the value is cached.
                    this.factory = null;
                }
            }
        }
        return obj;
    }
}
