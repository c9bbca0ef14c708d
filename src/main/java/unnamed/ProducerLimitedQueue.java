package unnamed;

public abstract class ProducerLimitedQueue extends ArrayQueueBase {

    public volatile long producerLimit;

    // memory offset of the producerLimit field, looked up by name
    public static final long PRODUCER_LIMIT_OFFSET;

    static {
        // The string must match the field name. Renaming producerLimit breaks this lookup.
        PRODUCER_LIMIT_OFFSET = UnitInstance.fieldOffset("producerLimit", ProducerLimitedQueue.class);
    }

    public ProducerLimitedQueue(int bufferSize) {
        super(bufferSize);
    }
}
