/*
 * Queues Runnables without locks across a chain of QueueSegment objects. The current segment is
 * read and swapped atomically through Unsafe on the _cur$volatile field. offer, poll and close
 * each work on the current segment and retry until it accepts, yields or refuses. When a segment
 * signals that the call should move on, the field is advanced to that segment's next one and the
 * loop runs again.
 */
package unnamed;

public class LockFreeQueue {
    public static final long STATE_OFFSET;
    private volatile Object _cur$volatile = new QueueSegment(8, false);

    static {
        try {
            // The field offset is computed once, so every later Unsafe read and compare-and-swap
            // targets _cur$volatile. Any failure here is rethrown unchecked from class
            // initialization.
            STATE_OFFSET = AbuseStatusConverter.UNSAFE.objectFieldOffset(LockFreeQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final boolean offer(Runnable runnable) {
        while (true) {
            QueueSegment current = (QueueSegment) AbuseStatusConverter.UNSAFE.getObjectVolatile(this, STATE_OFFSET);
            // Result 0 returns true and 2 returns false. Result 1 advances to the next segment,
            // and any other value retries on a fresh read.
            int result = current.tryAdd(runnable);
            if (result == 0) {
                return true;
            }
            if (result == 1) {
                QueueSegment next = current.nextSegment();
                // Keeps trying to swing the field from current to next. It stops once the swap
                // succeeds or once another thread has already moved the field off current.
                do {
                } while (!AbuseStatusConverter.UNSAFE.compareAndSwapObject(this, STATE_OFFSET, current, next) && AbuseStatusConverter.UNSAFE.getObjectVolatile(this, STATE_OFFSET) == current);
            } else if (result == 2) {
                return false;
            }
        }
    }

    public final void close() {
        while (true) {
            QueueSegment current = (QueueSegment) AbuseStatusConverter.UNSAFE.getObjectVolatile(this, STATE_OFFSET);
            // close returns only when a segment's own close succeeds; otherwise it advances and
            // tries again on the next segment.
            if (current.close()) {
                return;
            }
            QueueSegment next = current.nextSegment();
            do {
            } while (!AbuseStatusConverter.UNSAFE.compareAndSwapObject(this, STATE_OFFSET, current, next) && AbuseStatusConverter.UNSAFE.getObjectVolatile(this, STATE_OFFSET) == current);
        }
    }

    public final int size() {
        QueueSegment current = (QueueSegment) AbuseStatusConverter.UNSAFE.getObjectVolatile(this, STATE_OFFSET);
        current.getClass();
        // Example: tail 5 and head 2 give 3. After wrap-around, tail 1 and head 1073741822 give (1
        // - 1073741822) masked to 30 bits, which is 3.
        long longVolatile = AbuseStatusConverter.UNSAFE.getLongVolatile(current, QueueSegment.STATE_FIELD_OFFSET);
        // the state word packs the tail index (bits 30-59) and the head index (bits 0-29)
        return 1073741823 & ((int) ((longVolatile & 1152921503533105152L) >> 30) - (int) (1073741823L & longVolatile));
    }

    public final Object poll() {
        while (true) {
            QueueSegment current = (QueueSegment) AbuseStatusConverter.UNSAFE.getObjectVolatile(this, STATE_OFFSET);
            Object element = current.poll();
            // RETRY_MARKER is the only result that makes poll advance; anything else, null
            // included, is returned as is.
            if (element != QueueSegment.RETRY_MARKER) {
                return element;
            }
            QueueSegment next = current.nextSegment();
            do {
            } while (!AbuseStatusConverter.UNSAFE.compareAndSwapObject(this, STATE_OFFSET, current, next) && AbuseStatusConverter.UNSAFE.getObjectVolatile(this, STATE_OFFSET) == current);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
