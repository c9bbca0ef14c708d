/*
 * Queue sizing that bounds capacity by maxCapacity and counts producer and consumer indexes
 * against twice that bound.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class PaddedCircularBuffer extends QueueSentinels {
    // Twice the rounded maximum capacity
    public final long doubledCapacity;

    public PaddedCircularBuffer(int initialCapacity, int maxCapacity) {
        super(initialCapacity);
        // maxCapacity must be at least 4, and the rounded initial capacity must stay below the
        // rounded maximum.
        DateFormatHelper.checkAtLeast(maxCapacity, 4, "maxCapacity");
        DateFormatHelper.checkLessThan(AppUtils4.nextPowerOfTwo(initialCapacity), AppUtils4.nextPowerOfTwo(maxCapacity));
        // If AppUtils4.nextPowerOfTwo(maxCapacity) yields 128, this field becomes 256 and
        // capacity() returns 128.
        doubledCapacity = ((long) AppUtils4.nextPowerOfTwo(maxCapacity)) << 1;
    }

    @Override
    public long availableCapacity(long producerIndex, long consumerIndex) {
        // With doubledCapacity 256, producer 300 and consumer 200, this gives 256 - 100 = 156.
        return doubledCapacity - (producerIndex - consumerIndex);
    }

    @Override
    public int capacity() {
        return (int) (doubledCapacity / 2L);
    }

    @Override
    public long currentBufferCapacity(long value) {
        return value;
    }

    @Override
    public int nextBufferSize(AtomicReferenceArray atomicReferenceArray) {
        return atomicReferenceArray.length();
    }
}
