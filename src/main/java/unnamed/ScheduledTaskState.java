/*
 * Mutable count and pending ScheduledFuture, kept together with a lock object that the caller
 * supplies.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledTaskState {
    public final Object lock;
    public int count;
    public ScheduledFuture future;

    public ScheduledTaskState(Object lock) {
        this.lock = lock;
    }
}
