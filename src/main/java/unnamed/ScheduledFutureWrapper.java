/*
 * A Guava future that starts a scheduled task at construction, handing that task this future
 * through TaggedDelegate2. Delay and ordering queries go to the scheduled task, and set and
 * setException are exposed publicly so a caller can complete the future.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureWrapper extends AbstractFuture implements ScheduledFuture, ResultFuture {
    public final ScheduledFuture delegate;

    public ScheduledFutureWrapper(ScheduledTaskFactory scheduledTaskFactory) {
        this.delegate = scheduledTaskFactory.schedule(new TaggedDelegate2(20, this));
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        return this.delegate.compareTo(delayed);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.delegate.getDelay(timeUnit);
    }

    @Override
    public final boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override // Guava AbstractFuture
    public final void afterDone() {
        // Runs once the future finishes in any way. It cancels the scheduled task, interrupting it
        // only if this future was cancelled with interruption.
        this.delegate.cancel(wasInterrupted());
    }
}
