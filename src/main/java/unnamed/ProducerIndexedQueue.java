/*
 * An abstract queue that keeps the offset looked up for its producerIndex field. c always returns
 * 0, and offerElement forwards to offer.
 */
package unnamed;

import java.util.AbstractQueue;

public abstract class ProducerIndexedQueue extends AbstractQueue implements IndexedQueue {
    public static final long producerIndex = UnitInstance.fieldOffset("producerIndex", ProducerIndexedQueue.class);

    @Override
    public final long c() {
        return 0;
    }

    public boolean offerElement(Element element) {
        return offer(element);
    }
}
