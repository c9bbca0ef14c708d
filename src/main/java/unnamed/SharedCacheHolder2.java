/*
 * Holds one BoundedCache, built with argument 16 at class load and shared by all callers.
 */
package unnamed;

abstract public class SharedCacheHolder2 {
    public static final BoundedCache sharedCache;

    static {
        sharedCache = new BoundedCache(16);
    }
}
