/*
 * A BaseQueue whose offer and poll both run while holding one lock object, so those two calls are
 * serialized across threads.
 */
package unnamed;

public final class SynchronizedQueue extends BaseQueue {
    /**
     * Both overrides synchronize on this object, not on the queue instance.
     */
    public final Object lock = new Object();

    public SynchronizedQueue(int capacity) {
        super(capacity);
    }

    @Override
    public final boolean offer(Object message) {
        synchronized (lock) {
            return super.offer(message);
        }
    }

    @Override
    public final Object poll() {
        synchronized (lock) {
            return super.poll();
        }
    }
}
