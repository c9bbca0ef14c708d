/*
 * Weak-reference cache node that adds access and write timestamps and the links for two doubly
 * linked orders, one by access and one by write. Its getters and setters only read and store
 * fields, so keeping neighbours consistent is left to the caller. The timestamps are volatile, so
 * a read on another thread sees the latest write; the links are not.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class TimedReferenceNode extends WeakCacheEntry {
    public volatile long accessTime;
    public CacheEntry nextInAccessOrder;
    public CacheEntry nextInWriteOrder;
    public CacheEntry previousInAccessOrder;
    public CacheEntry previousInWriteOrder;
    public volatile long writeTime;

    /**
     * All four links start null and both timestamps start at 0 until they are set.
     */
    public TimedReferenceNode(ReferenceQueue referenceQueue, Object obj, int i, CacheEntry cacheEntry) {
        super(referenceQueue, obj, i, cacheEntry);
    }

    @Override
    public final CacheEntry getNextInAccessOrder() {
        return this.nextInAccessOrder;
    }

    @Override
    public final CacheEntry getNextInWriteOrder() {
        return this.nextInWriteOrder;
    }

    @Override
    public final CacheEntry getPreviousInAccessOrder() {
        return this.previousInAccessOrder;
    }

    @Override
    public final CacheEntry getPreviousInWriteOrder() {
        return this.previousInWriteOrder;
    }

    @Override
    public final void setAccessTime(long j) {
        this.accessTime = j;
    }

    @Override
    public final void setNextInAccessOrder(CacheEntry cacheEntry) {
        this.nextInAccessOrder = cacheEntry;
    }

    @Override
    public final void setPreviousInAccessOrder(CacheEntry cacheEntry) {
        this.previousInAccessOrder = cacheEntry;
    }

    @Override
    public final void setNextInWriteOrder(CacheEntry cacheEntry) {
        this.nextInWriteOrder = cacheEntry;
    }

    @Override
    public final void setPreviousInWriteOrder(CacheEntry cacheEntry) {
        this.previousInWriteOrder = cacheEntry;
    }

    @Override
    public final long getAccessTime() {
        return this.accessTime;
    }

    @Override
    public final long getWriteTime() {
        return this.writeTime;
    }

    @Override
    public final void setWriteTime(long j) {
        this.writeTime = j;
    }
}
