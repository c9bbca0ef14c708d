/*
 * Funnels tasks to a delegate Executor through a FIFO queue guarded by lock. execute wraps and
 * queues each task, and calls runNext only when no task is recorded as running. runNext polls the
 * head, records it in running and hands it to the delegate, leaving running null once the queue is
 * empty. A queued task moves on only when runNext is called again.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor4 implements Executor {
    public final Executor delegate;
    public final Object lock;
    public Runnable running;
    public final ArrayDeque queue;

    public SerialExecutor4(Executor executor) {
        this.delegate = executor;
        this.queue = new ArrayDeque();
        this.lock = new Object();
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.queue.offer(new DispatchRunnable9(12, runnable, this));
            if (this.running == null) {
                runNext();
            }
        }
    }

    public final void runNext() {
        synchronized (this.lock) {
            Runnable next = (Runnable) this.queue.poll();
            this.running = next;
            if (next != null) {
                this.delegate.execute(this.running);
            }
        }
    }
}
