/*
 * Runs submitted tasks on a delegate executor one at a time, in submission order. execute wraps
 * each task in a CompletionRunnable, queues it under lock and hands the queue head to the delegate
 * only when nothing is active.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor3 implements Executor {
    public Runnable active;
    public final Executor executor;
    public final Object lock;
    public final ArrayDeque tasks;
    public static final String TAG = Logger2.tagFor("SerialExecutorImpl");

    public SerialExecutor3(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new CompletionRunnable(7, this, runnable, false));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    /**
     * Called from execute while holding lock, which guards tasks and active.
     */
    public final void scheduleNext() {
        Runnable runnable = (Runnable) this.tasks.poll();
        this.active = runnable;
        if (runnable != null) {
            try {
                this.executor.execute(runnable);
            } catch (Throwable th) {
                Logger2.getInstance().error(TAG, "Delegate executor failed to execute", th);
                // Clearing active lets a later execute restart the queue; the polled task is
                // dropped and the error reaches the caller.
                this.active = null;
                throw th;
            }
        }
    }
}
