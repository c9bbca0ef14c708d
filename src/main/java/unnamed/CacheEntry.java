/*
 * Weak-keyed entry that also stores an access timestamp and links to a previous and a next node;
 * each override only reads or writes one of those three fields.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class CacheEntry extends WeakKeyEntry {
    /**
     * Volatile, so a timestamp written on one thread is visible to readers on other threads
     * without locking.
     */
    public volatile long accessTime;
    public CacheNode previousEntry;
    public CacheNode nextEntry;

    /**
     * Passes all four arguments unchanged to the weak-key base class; both links start null and
     * the access time starts at zero.
     */
    public CacheEntry(ReferenceQueue referenceQueue, Object obj, int i, CacheNode cacheNode) {
        super(referenceQueue, obj, i, cacheNode);
    }

    @Override
    public final CacheNode getNextEntry() {
        return this.nextEntry;
    }

    @Override
    public final CacheNode getPreviousEntry() {
        return this.previousEntry;
    }

    @Override
    public final void setNextEntry(CacheNode cacheNode) {
        this.nextEntry = cacheNode;
    }

    @Override
    public final void setPreviousEntry(CacheNode cacheNode) {
        this.previousEntry = cacheNode;
    }

    @Override
    public final void setAccessTime(long j) {
        this.accessTime = j;
    }

    @Override
    public final long getAccessTime() {
        return this.accessTime;
    }
}
