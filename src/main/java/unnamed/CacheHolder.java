/*
 * Holds a single CacheStore, created with the holder and never reassigned.
 */
package unnamed;

public final class CacheHolder {
    public final CacheStore cache = new CacheStore();
}
