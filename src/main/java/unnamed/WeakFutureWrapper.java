/*
 * A ListenableFuture that passes completion, listeners and waiting to an inner CompleterFuture and
 * holds its FutureCompleter only weakly. A successful cancel also clears the completer's tag and
 * future and completes its cancellation future, if the completer is still reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakFutureWrapper implements ListenableFuture {
    /**
     * Created with this wrapper as its owner, before the constructor body runs.
     */
    public final CompleterFuture delegate = new CompleterFuture(this);
    public final WeakReference ownerRef;

    public WeakFutureWrapper(FutureCompleter completer) {
        // Weak, so this future does not keep the completer alive. Once the completer is collected,
        // cancel only cancels the delegate.
        this.ownerRef = new WeakReference(completer);
    }

    @Override
    public final boolean cancel(boolean z) {
        // Fetched before cancelling, so the strong reference keeps the completer alive until the
        // cleanup below.
        FutureCompleter completer = (FutureCompleter) this.ownerRef.get();
        boolean cancel = this.delegate.cancel(z);
        // Release the completer's references once the future is cancelled
        if (cancel && completer != null) {
            completer.tag = null;
            completer.future = null;
            completer.cancellationFuture.complete(null);
        }

        return cancel;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    /**
     * Completes the delegate with a failure and returns the delegate's result.
     */
    public final boolean setFailure(Throwable th) {
        return this.delegate.setFailure(th);
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        // Answers from the delegate's state type alone.
        return this.delegate.state instanceof CancelledState;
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
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }
}
