/*
 * Models a future that is already complete. It reports itself as done and never cancelled, and
 * both await methods return at once unless the thread is interrupted. Listeners are never stored:
 * each one is notified straight away on the event loop thread, or is queued as a task on that
 * loop.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class CompletedFuture extends BaseFuture {
    public final TaskExecutor executor;

    public CompletedFuture(TaskExecutor executor) {
        this.executor = executor;
    }

    public TaskExecutor getExecutor() {
        return executor;
    }

    @Override
    public NotifyingFuture await() throws InterruptedException {
        // Thread.interrupted() clears the interrupt flag before the exception is thrown.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        return this;
    }

    @Override
    public NotifyingFuture addListener(CompletionListener listener) {
        TaskExecutor workerExecutor = getExecutor();
        AppUtils.checkNotNull(listener, "listener");
        AppUtils.checkNotNull(workerExecutor, "eventExecutor");

        // The executor must be an IoEventLoop, or this cast throws ClassCastException.
        IoEventLoop loop = (IoEventLoop) workerExecutor;
        if (loop.inEventLoop()) {
            // Notify directly unless the nested listener depth has reached its limit.
            ThreadState state = ThreadState.current();
            int depth = state.listenerDepth;
            // The depth limits recursion when a listener adds more listeners. It is restored in
            // the finally block, so a listener that throws still leaves the count correct.
            if (depth < PromiseSupport.maxListenerDepth) {
                state.listenerDepth = depth + 1;
                try {
                    PromiseSupport.notifyListener(this, listener);
                } finally {
                    state.listenerDepth = depth;
                }
                return this;
            }
        }

        // This path runs off the loop thread or once the depth limit is reached. If execute
        // throws, the failure is only logged and the listener is never called.
        CompletionRunnable task = new CompletionRunnable(1, this, listener, false);
        try {
            loop.execute(task);
        } catch (Throwable cause) {
            PromiseSupport.logger.warn("Failed to submit a listener notification task. Event loop shut down?", cause);
        }
        return this;
    }

    @Override
    public NotifyingFuture removeListener(final CompletionListener listener) {
        // Nothing to remove, because addListener never keeps a reference to a listener.
        return this;
    }

    @Override
    public final boolean isDone() {
        return true;
    }

    @Override
    public final boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        return true;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }
}
