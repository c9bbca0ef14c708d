/*
 * Cache entry node that adds access and write timestamps to the base linked node. It also has
 * separate previous and next links for an access-order queue and a write-order queue. Each getter
 * and setter reads or writes its field directly. The timestamps are volatile, so other threads see
 * the latest value set, while the four queue links are plain fields.
 */
package unnamed;

public final class TimedLinkedNode extends LinkedNodeBase {
    public volatile long accessTime;
    public TimedNode nextInAccessOrder;
    public TimedNode nextInWriteOrder;
    public TimedNode prevInAccessOrder;
    public TimedNode prevInWriteOrder;
    public volatile long writeTime;

    public TimedLinkedNode(Object obj, int i, TimedNode nextNode) {
        // The object, int and next node pass straight to LinkedNodeBase. The queue links start as
        // null and the times as 0.
        super(obj, i, nextNode);
    }

    @Override
    public final TimedNode getNextInAccessOrder() {
        return nextInAccessOrder;
    }

    @Override
    public final TimedNode getNextInWriteOrder() {
        return nextInWriteOrder;
    }

    @Override
    public final TimedNode getPrevInAccessOrder() {
        return prevInAccessOrder;
    }

    @Override
    public final TimedNode getPrevInWriteOrder() {
        return prevInWriteOrder;
    }

    @Override
    public final void setAccessTime(long j) {
        accessTime = j;
    }

    @Override
    public final void setNextInAccessOrder(TimedNode nextNode) {
        nextInAccessOrder = nextNode;
    }

    @Override
    public final void setNextInWriteOrder(TimedNode nextNode) {
        nextInWriteOrder = nextNode;
    }

    @Override
    public final void setPrevInAccessOrder(TimedNode nextNode) {
        prevInAccessOrder = nextNode;
    }

    @Override
    public final void setPrevInWriteOrder(TimedNode nextNode) {
        prevInWriteOrder = nextNode;
    }

    @Override
    public final void setWriteTime(long j) {
        writeTime = j;
    }

    @Override
    public final long getAccessTime() {
        return accessTime;
    }

    @Override
    public final long getWriteTime() {
        return writeTime;
    }
}
