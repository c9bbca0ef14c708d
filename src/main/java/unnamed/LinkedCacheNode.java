/*
 * Cache node that adds a volatile timestamp and prev/next links on top of LinkedNodeBase, so it
 * can sit in a doubly linked order list as well as in its hash chain.
 */
package unnamed;

public final class LinkedCacheNode extends LinkedNodeBase {
    /**
     * Volatile, so a timestamp written by one thread is visible to readers on other threads
     * without locking.
     */
    public volatile long timestamp;
    public CacheNode prev;
    public CacheNode next;

    @Override
    public final void setNext(CacheNode node) {
        this.next = node;
    }

    @Override
    public final void setPrev(CacheNode node) {
        this.prev = node;
    }

    @Override
    public final CacheNode getPrev() {
        return this.prev;
    }

    @Override
    public final CacheNode getNext() {
        return this.next;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Key, hash and chain successor go to the base class; the prev and next links start out null.
     */
    public LinkedCacheNode(Object key, int hash, CacheNode next) {
        super(key, hash, next);
    }
}
