/*
 * Turns a LocalCache into a lookup function that returns the value cached for a key or loads it
 * with the cache's default loader. getOrLoad reads the key's segment first. It falls back to the
 * segment's locked load only when it finds neither a live value nor a load in progress. apply
 * turns the checked failure into an unchecked one.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.ExecutionException;

public final class LoadingCacheFunction implements LookupFunction, Serializable {

    public final LocalCache cache;

    public LoadingCacheFunction(CacheBuilder cacheBuilder, CompositeAdapter compositeAdapter) {
        LocalCache cache = new LocalCache(cacheBuilder, compositeAdapter);
        this.cache = cache;
    }

    public final Object getOrLoad(Object obj) throws ExecutionException {
        LocalCache localCache = this.cache;
        CompositeAdapter loader = localCache.defaultLoader;
        // A null key throws here, before hashing.
        obj.getClass();
        int hash = localCache.hash(obj);
        Segment segment = localCache.segmentFor(hash);
        segment.getClass();
        loader.getClass();
        try {
            if (false) {
                throw (ExecutionException) null;
            }
            // An empty segment skips the lookup and goes straight to the locked load.
            if (segment.count != 0) {
                ReferenceEntry entry = segment.getEntry(hash, obj);
                if (entry != null) {
                    long now = segment.map.ticker.read();
                    Object obj2 = segment.getLiveValue(entry, now);
                    if (obj2 != null) {
                        // The read is recorded at the same tick used to test liveness.
                        segment.recordRead(entry, now);
                        RecencyQueue recencyQueue = segment.statsCounter;
                        return obj2;
                    }
                    ValueReference entryValueReference = entry.getValueReference();
                    // A load already running for this entry is awaited instead of starting a
                    // second one.
                    if (entryValueReference.isLoading()) {
                        return segment.waitForLoadingValue(entry, obj, entryValueReference);
                    }
                }
            }
            return segment.lockedGetOrLoad(obj, hash, loader);
        } catch (ExecutionException error) {
            Throwable cause = error.getCause();
            // Error causes become WrappedError and RuntimeException causes become
            // WrappedException4; other causes leave as the original ExecutionException.
            if (cause instanceof Error) {
                throw new WrappedError((Error) cause);
            } else if (cause instanceof RuntimeException) {
                throw new WrappedException4(cause);
            }
            throw error;
        } finally {
            // Runs after every lookup, whether it returned or threw.
            segment.postReadCleanup();
        }
    }

    @Override
    public final Object apply(Object entry) {
        try {
            return getOrLoad(entry);
        } catch (ExecutionException error) {
            throw new WrappedException4(error.getCause());
        }
    }
}
