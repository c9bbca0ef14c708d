/*
 * Node of a concurrent doubly linked list whose next and prev links are volatile fields accessed
 * through sun.misc.Unsafe at offsets resolved once in the static block. Subclasses decide when a
 * node counts as removed. unlink splices such nodes out by linking the nearest live predecessor
 * and successor to each other with a CAS on the successor's prev, and starts over when concurrent
 * removals invalidate the result.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class QueueNode {
    public static final int INIT_FLAGS = 0;
    public static final long NEXT_OFFSET;
    public static final long PREV_OFFSET;

    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    static {
        try {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            // Offsets are looked up by field name, so renaming either field makes class
            // initialization fail with ExceptionInInitializerError.
            NEXT_OFFSET = unsafe.objectFieldOffset(QueueNode.class.getDeclaredField("_next$volatile"));
            PREV_OFFSET = unsafe.objectFieldOffset(QueueNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }

    public QueueNode(RefCountedNode prev) {
        this._prev$volatile = prev;
    }

    public abstract boolean isRemoved();

    public final void clearPrev() {
        UnsafeHolder.UNSAFE.putObjectVolatile(this, PREV_OFFSET, null);
    }

    public final QueueNode getNext() {
        final Object next = UnsafeHolder.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);
        // A sentinel stored in next marks the end of the list, and getNext reports it as null.
        return next == QueueSentinels.SENTINEL ? null : (QueueNode) next;
    }

    public final void unlink() {
        // A node with no successor is left in place.
        if (getNext() == null)
            return;

        restart:
        while (true) {
            // nearest predecessor that is not removed
            QueueNode realPrev = (QueueNode) UnsafeHolder.UNSAFE.getObjectVolatile(this, PREV_OFFSET);
            while (realPrev != null && realPrev.isRemoved()) {
                realPrev = (QueueNode) UnsafeHolder.UNSAFE.getObjectVolatile(realPrev, PREV_OFFSET);
            }

            // nearest successor that is not removed, or the last node
            QueueNode qNode = getNext();
            // Skips removed successors but stops at the last node even if it is removed, since
            // nothing lies beyond it.
            while (qNode.isRemoved()) {
                QueueNode following = qNode.getNext();
                if (following == null) {
                    break;
                }
                qNode = following;
            }

            while (true) {
                final Object current = UnsafeHolder.UNSAFE.getObjectVolatile(qNode, PREV_OFFSET);
                // If the successor's prev is already null, null is kept rather than installing the
                // found predecessor.
                final QueueNode realPrev2 = current == null ? null : realPrev;
                do {
                    if (UnsafeHolder.UNSAFE.compareAndSwapObject(qNode, PREV_OFFSET, current, realPrev2)) {
                        if (realPrev != null) {
                            // After the CAS, the predecessor's next is pointed at the successor
                            // with a plain volatile write.
                            UnsafeHolder.UNSAFE.putObjectVolatile(realPrev, NEXT_OFFSET, qNode);
                        }
                        // Starts over if the successor was removed meanwhile and is not last, or
                        // if the predecessor was removed. Otherwise the splice stands.
                        if (qNode.isRemoved() && qNode.getNext() != null || realPrev != null && realPrev.isRemoved()) {
                            continue restart;
                        }
                        return;
                    }
                } while (UnsafeHolder.UNSAFE.getObjectVolatile(qNode, PREV_OFFSET) == current);
            }
        }
    }
}
