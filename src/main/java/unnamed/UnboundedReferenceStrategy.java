/*
 * Queue sizing hooks for an unbounded queue: indexes map straight to offsets, the sentinel is -1,
 * and the buffer length is the array's own length.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class UnboundedReferenceStrategy extends QueueSentinels {
    public UnboundedReferenceStrategy(int size) {
        super(size);
    }

    @Override
    public final int sentinel() {
        return -1;
    }

    @Override
    public final long availableCapacity(long first, long second) {
        // Ignores both arguments and always reports Integer.MAX_VALUE.
        return (long) Integer.MAX_VALUE;
    }

    @Override
    public final long offsetIndex(long index) {
        return index;
    }

    @Override
    public final int bufferLength(AtomicReferenceArray array) {
        return array.length();
    }
}
