/*
 * Exposes a WeakCompleterFuture through the ExecutableFuture interface while holding its Owner
 * only through a weak reference. Every method forwards to the delegate. When cancellation succeeds
 * and the owner is still reachable, cancel() also clears the owner's result, listener and holder.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakListenableFuture implements ExecutableFuture {
    public final WeakCompleterFuture delegate = new WeakCompleterFuture(this);
    public final WeakReference owner;

    public WeakListenableFuture(Owner owner) {
        this.owner = new WeakReference(owner);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The owner is fetched before cancelling; if it has been collected, the cleanup is
        // skipped.
        Owner owner = (Owner) this.owner.get();
        boolean cancel = this.delegate.cancel(mayInterruptIfRunning);
        if (cancel && owner != null) {
            owner.result = null;
            owner.listener = null;
            owner.holder.set(null);
        }
        return cancel;
    }

    @Override
    public final void execute(Runnable runnable, Executor executor) {
        this.delegate.execute(runnable, executor);
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        // Cancelled means the delegate's stored value is a CancellationHolder.
        return this.delegate.value instanceof CancellationHolder;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }
}
