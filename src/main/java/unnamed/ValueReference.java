/*
 * Entry value reference for a cache, exposing its value, key, entry, weight and loading state, and
 * copying itself onto a reference queue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public interface ValueReference {
    Object get();
    Object getKey();
    CacheEntry getEntry();
    int getWeight();
    boolean isLoading();
    boolean isActiveEntry();
    void notifyNewValue(Object newValue);
    ValueReference copyFor(ReferenceQueue queue, Object value, CacheEntry entry);
}
