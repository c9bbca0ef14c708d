/*
 * Runs submitted tasks one at a time, in submission order, on whichever calling thread wins
 * ownership of the queue. execute enqueues and then drains; a thread that finds another one
 * draining returns at once and leaves its task to that owner. An exception from a task goes to the
 * uncaught handler and does not stop the drain.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialExecutor2 implements Executor {

    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();

    /**
     * Holds the thread currently draining, or null when idle; checkCalledFromContext compares the
     * caller against it.
     */
    public final AtomicReference runningThread = new AtomicReference();

    public final Thread.UncaughtExceptionHandler uncaughtHandler;

    public SerialExecutor2(Thread.UncaughtExceptionHandler uncaughtHandler) {
        this.uncaughtHandler = uncaughtHandler;
    }

    public final void drainQueue() {
        ConcurrentLinkedQueue concurrentLinkedQueue = this.queue;
        while (true) {
            Thread currentThread = Thread.currentThread();
            while (true) {
                AtomicReference atomicReference = this.runningThread;
                // Only the thread that swaps null for itself may run tasks, which keeps them
                // serial.
                if (atomicReference.compareAndSet((Object) null, currentThread)) {
                    try {
                        while (true) {
                            Runnable runnable = (Runnable) concurrentLinkedQueue.poll();
                            if (runnable == null) {
                                break;
                            }
                            try {
                                runnable.run();
                            } catch (Throwable th) {
                                this.uncaughtHandler.uncaughtException(Thread.currentThread(), th);
                            }
                        }
                    } finally {
                        // Ownership is released even if the uncaught handler itself throws.
                        atomicReference.set((Object) null);
                    }
                    // Tasks may have been added after the queue was drained but before ownership was released
                    if (!concurrentLinkedQueue.isEmpty()) {
                        break;
                    }
                    return;
                }
                // Another thread owns the queue and will run what was added; if the swap failed
                // but the owner has already released, the loop tries again.
                if (atomicReference.get() != null) {
                    return;
                }
            }
        }
    }

    public final void enqueue(Runnable runnable) {
        Decryptor.checkNotNull(runnable, "runnable is null");
        this.queue.add(runnable);
    }

    /**
     * The delayed runnable is wrapped in TaskState, and the returned HtmlSerializer pairs that
     * wrapper with the ScheduledFuture.
     */
    public final HtmlSerializer schedule(Runnable runnable, long j, TimeUnit timeUnit, ScheduledExecutorService scheduledExecutorService) {
        TaskState taskWrapper = new TaskState(runnable);
        ScheduledFuture future = scheduledExecutorService.schedule(new ScheduleRunnable(1, this, taskWrapper, runnable), j, timeUnit);
        return new HtmlSerializer(taskWrapper, future);
    }

    public final void checkCalledFromContext() {
        Decryptor.checkState("Not called from the SynchronizationContext", Thread.currentThread() == this.runningThread.get());
    }

    @Override
    public final void execute(Runnable runnable) {
        enqueue(runnable);
        drainQueue();
    }
}
