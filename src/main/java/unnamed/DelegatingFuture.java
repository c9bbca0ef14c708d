/*
 * Future whose two get overloads hand off to BaseFuture's blocking and timed waits, and which
 * reports cancellation when the stored value is a Cancellation.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class DelegatingFuture extends BaseFuture {
    @Override
    public final Object get() throws InterruptedException {
        return blockingGet();
    }

    @Override
    public final boolean isCancelled() {
        return this.value instanceof Cancellation;
    }

    @Override
    public final Object get(long timeout, TimeUnit unit)
        throws InterruptedException, TimeoutException {
        return timedGet(timeout, unit);
    }
}
