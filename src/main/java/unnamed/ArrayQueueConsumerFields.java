/*
 * Holds an array queue's consumer index and element buffer, with the index's field offset computed
 * once; the producer limit is always 0.
 */
package unnamed;

public abstract class ArrayQueueConsumerFields extends ProducerIndexedQueue {
    public static final long CONSUMER_INDEX_OFFSET = UnitInstance.fieldOffset("consumerIndex", ArrayQueueConsumerFields.class);
    public long consumerIndex;
    public Object[] buffer;

    @Override
    public final long getProducerLimit() {
        return 0L;
    }
}
