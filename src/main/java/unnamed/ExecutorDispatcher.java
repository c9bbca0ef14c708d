/*
 * Dispatches each task event asynchronously, wrapping it with this dispatcher in a
 * DispatchRunnable5 that is handed to the supplied executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements EventDispatcher {
    public final Executor executor;
    public final Object lock = new Object();
    public final CallbackTarget callback;

    public ExecutorDispatcher(Executor executor, CallbackTarget callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void dispatch(com.google.android.gms.tasks.Task event) {
        // Empty block: only acquires and releases the lock.
        synchronized (this.lock) {
        }
        // The event is not processed on the calling thread; when and where it runs depends on the
        // executor.
        this.executor.execute(new DispatchRunnable5(10, this, event, false));
    }
}
