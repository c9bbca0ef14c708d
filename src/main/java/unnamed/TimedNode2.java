/*
 * Queue node with prev and next links and a timestamp, exposing all three through the getters and
 * setters of LinkedNodeBase.
 */
package unnamed;

public final class TimedNode2 extends LinkedNodeBase {
    public QueueNode next;
    public QueueNode prev;
    /**
     * Volatile, so a timestamp written by one thread is seen by reads on others; the prev and next
     * links are plain fields with no such guarantee.
     */
    public volatile long timestamp;

    public TimedNode2(final Object o, final int n, final QueueNode node) {
        super(o, n, node);
    }

    @Override
    public final QueueNode getNext() {
        return next;
    }

    @Override
    public final void setNext(final QueueNode next) {
        this.next = next;
    }

    @Override
    public final QueueNode getPrev() {
        return prev;
    }

    @Override
    public final void setPrev(final QueueNode prev) {
        this.prev = prev;
    }

    @Override
    public final void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final long getTimestamp() {
        return timestamp;
    }
}
