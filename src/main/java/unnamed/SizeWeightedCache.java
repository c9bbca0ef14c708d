/*
 * LRU cache from strings to values whose capacity is measured by each value's size field rather
 * than by entry count.
 */
package unnamed;

import android.util.LruCache;

public final class SizeWeightedCache extends LruCache<String, SizedValue> {
    @Override
    public final int sizeOf(String key, SizedValue value) {
        return value.size;
    }

    public SizeWeightedCache(int maxSize) {
        super(maxSize);
    }
}
