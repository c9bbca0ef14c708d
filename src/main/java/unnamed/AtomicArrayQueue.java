/*
 * Bounded array queue in which producers claim slots by compare-and-swap on the producer index,
 * while the consumer advances its index with a plain read and an ordered write, which relies on
 * one consumer thread. Producers cache a limit and read the consumer index only when that limit is
 * reached. A producer claims its index before it stores the element, so a consumer can briefly
 * find a claimed slot that is still empty. poll and peek wait for that slot to fill, and
 * relaxedPoll does not.
 */
package unnamed;

import sun.misc.Unsafe;

public final class AtomicArrayQueue extends ProducerLimitedQueue {

    /**
     * Unsafe offset of the consumer index field.
     */
    public static final long CONSUMER_INDEX_OFFSET =
            UnitInstance.fieldOffset("consumerIndex", AtomicArrayQueue.class);

    public AtomicArrayQueue(int capacity) {
        super(capacity);
    }

    @Override
    public boolean offer(Object element) {

        if (element == null) {
            throw new NullPointerException();
        }

        long producerLimit;
        long mask;

        mask = this.mask;
        producerLimit = this.producerLimit;

        // A limit of zero or less means no limit is cached yet, so the capacity is stored. The
        // local copy keeps its old value, so the loop's first pass recomputes the limit from the
        // consumer index.
        if (0L >= producerLimit) {

            long availableInQueue =
                    mask + 1;

            if (0L >= availableInQueue) {
                return false;
            } else {

                UnitInstance.UNSAFE.putOrderedLong(this, ProducerLimitedQueue.PRODUCER_LIMIT_OFFSET, availableInQueue);
            }
        }

        for (;;) {

            long producerIndex = UnitInstance.UNSAFE.getLongVolatile(this, QueueLayout.PRODUCER_INDEX_OFFSET);

            if (producerIndex >= producerLimit) {
                // The limit sits one full buffer past the consumer. With capacity 8 (mask 7) and
                // consumer index 3 it is 11, and a producer index of 11 means the queue is full.
                producerLimit = UnitInstance.UNSAFE.getLongVolatile(this, CONSUMER_INDEX_OFFSET) + mask + 1;
                if (producerIndex >= producerLimit) {
                    return false;
                }
                UnitInstance.UNSAFE.putOrderedLong(this, ProducerLimitedQueue.PRODUCER_LIMIT_OFFSET, producerLimit);
            }

            if (UnitInstance.UNSAFE.compareAndSwapLong(this, QueueLayout.PRODUCER_INDEX_OFFSET, producerIndex, producerIndex + 1)) {

                long offset = IndexMath.calcElementOffset(producerIndex, mask);

                IndexMath.storeElement(buffer, offset, element);

                return true;
            }
        }
    }

    @Override
    public Object peek() {

        Unsafe unsafe = UnitInstance.UNSAFE;

        long consumerIndex = unsafe.getLong(this, CONSUMER_INDEX_OFFSET);

        long offset = IndexMath.calcElementOffset(consumerIndex, this.mask);

        Object[] buffer = this.buffer;

        Object e = unsafe.getObjectVolatile(buffer, offset);

        // Null is returned only when the slot is empty and no producer has claimed it. Otherwise the
        // loop spins until the slot fills.
        if (e == null) {

            if (consumerIndex == unsafe.getLongVolatile(this, QueueLayout.PRODUCER_INDEX_OFFSET)) {
                return null;
            }

            do {
                e = UnitInstance.UNSAFE.getObjectVolatile(buffer, offset);
            } while (e == null);
        }

        return e;
    }

    @Override
    public Object poll() {

        Unsafe unsafe = UnitInstance.UNSAFE;

        long consumerIndex = unsafe.getLong(this, CONSUMER_INDEX_OFFSET);

        long offset = IndexMath.calcElementOffset(consumerIndex, this.mask);

        Object[] buffer = this.buffer;

        Object e = unsafe.getObjectVolatile(buffer, offset);

        // A null slot at the producer index means the queue is empty. Below that index, a producer
        // has claimed the slot but has not stored yet, so poll waits for it.
        if (e == null) {

            if (consumerIndex == unsafe.getLongVolatile(this, QueueLayout.PRODUCER_INDEX_OFFSET)) {
                return null;
            }

            do {
                e = UnitInstance.UNSAFE.getObjectVolatile(buffer, offset);
            } while (e == null);
        }

        // The slot is cleared before the ordered index store, so a producer that reuses it after
        // seeing the new index cannot have its element overwritten by this null.
        unsafe.putObject(buffer, offset, null);
        unsafe.putOrderedLong(this, CONSUMER_INDEX_OFFSET, consumerIndex + 1);

        return e;
    }

    @Override
    public final long currentProducerIndex() {
        return 0;
    }

    @Override
    public final Object relaxedPoll() {

        Unsafe unsafe = UnitInstance.UNSAFE;

        long consumerIndex = unsafe.getLong(this, CONSUMER_INDEX_OFFSET);

        long offset = IndexMath.calcElementOffset(consumerIndex, this.mask);

        Object[] buffer = this.buffer;

        Object e = unsafe.getObjectVolatile(buffer, offset);

        // A slot that is claimed but not yet stored reads as empty here.
        if (e == null) {
            return null;
        }

        unsafe.putObject(buffer, offset, null);
        unsafe.putOrderedLong(this, CONSUMER_INDEX_OFFSET, consumerIndex + 1);

        return e;
    }
}
