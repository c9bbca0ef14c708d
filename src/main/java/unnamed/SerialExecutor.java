/*
 * An Executor that stores tasks in a shared ArrayDeque and hands one workerRunnable to a delegate
 * executor to run them. All reads and writes of the queue, workerState and sequence happen while
 * synchronized on the queue, except one check after submission. When workerState is 3 or 4, new
 * tasks are only queued and the delegate is not called. Otherwise the task is wrapped in a
 * DispatchRunnable3, the state is set to 2 and the worker is submitted.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SerialExecutor implements Executor {
    public static final Logger log = Logger.getLogger(SerialExecutor.class.getName());
    public final ArrayDeque queue = new ArrayDeque();
    public int workerState = 1;
    public long sequence = 0;
    public final TaskRunner2 workerRunnable = new TaskRunner2(this);
    public final Executor delegate;

    public SerialExecutor(Executor executor) {
        MediaUtil.checkNotNull(executor);
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable task) {
        MediaUtil.checkNotNull(task);
        long sequenceAtStart;
        DispatchRunnable3 wrapperRunnable;
        synchronized (this.queue) {
            int state = this.workerState;
            if (state == 4 || state == 3) {
                this.queue.add(task);
                return;
            }
            sequenceAtStart = this.sequence;
            wrapperRunnable = new DispatchRunnable3(11, task);
            this.queue.add(wrapperRunnable);
            this.workerState = 2;
        }
        try {
            this.delegate.execute(this.workerRunnable);
        } catch (RuntimeException | Error e) {
            synchronized (this.queue) {
                int state2 = this.workerState;
                // The wrapper is withdrawn only while the state is still 1 or 2. Failures other
                // than rejection are always rethrown.
                boolean removed = (state2 == 1 || state2 == 2) && this.queue.removeLastOccurrence(wrapperRunnable);
                // A rejection is swallowed unless the task was still queued and has been withdrawn
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
                return;
            }
        }
        // This first check reads the state without the lock. The locked check below moves the
        // state to 3 only if sequence and state are unchanged since submission.
        if (this.workerState != 2) {
            return;
        }
        synchronized (this.queue) {
            if (this.sequence == sequenceAtStart && this.workerState == 2) {
                this.workerState = 3;
            }
        }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
    }
}
