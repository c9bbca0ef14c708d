/*
 * An LRU cache that weighs each entry by the value's own getSize and passes its size limit to the
 * superclass; when an entry leaves the cache, it reports the removed value to the host's listener.
 */
package unnamed;

public final class ContentSizeAdapter extends LruCache2 {
    public Host2 host;

    @Override
    public final int sizeOf(Object obj) {
        Value3 value5 = (Value3) obj;

        // A null value still counts as one unit, so such entries take room toward the limit.
        return (value5 == null ? 1 : value5.getSize());
    }

    @Override
    public final void entryRemoved(Object key2, Object obj) {
        CacheKey key = (CacheKey) key2;
        Value3 value5 = (Value3) obj;
        Host2 host2 = this.host;

        // No host set, or a null value, means the eviction is dropped silently.
        if (host2 != null && value5 != null) {
            host2.listener.onEntryRemoved(value5, true);
        }
    }

    public ContentSizeAdapter(long j) {
        super(j);
    }
}
