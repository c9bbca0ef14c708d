/*
 * Blocks the calling thread until a Play Services Task finishes or a timeout passes, then returns
 * or throws by the task's final state. Completion is delivered on a private single-thread executor
 * instead of the waiting thread, so the wait doesn't need that thread to process the callback.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskAwaiter {
    public static final ExecutorService EXECUTOR;

    static {
        ThreadFactory2 threadFactory2 = new ThreadFactory2(new AtomicLong(1L));
        ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // One thread, an unbounded queue and a discard policy, so rejected tasks are dropped
        // silently instead of throwing; the wrapper stops callers from reconfiguring the pool.
        ExecutorService unconfigurableExecutor = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0L, timeUnit, linkedBlockingQueue, threadFactory2, discardPolicy));

        ShutdownTask2 shutdownTask2 = new ShutdownTask2(unconfigurableExecutor);

        // The hook runs ShutdownTask2 with the executor when the JVM shuts down.
        Runtime.getRuntime().addShutdownHook(new Thread(shutdownTask2, "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));

        EXECUTOR = unconfigurableExecutor;
    }

    public static void awaitTask(com.google.android.gms.tasks.Task task) throws InterruptedException, TimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);

        // The listener holds the latch and runs on EXECUTOR.
        task.addOnCompleteListener(EXECUTOR, new DispatchingCallback2(16, countDownLatch));

        long mainThreadTimeoutMs = 3000;
        long timeoutMs = 4000;

        // The main thread waits at most 3000 ms, any other thread 4000 ms.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            countDownLatch.await(mainThreadTimeoutMs, TimeUnit.MILLISECONDS);
        } else {
            countDownLatch.await(timeoutMs, TimeUnit.MILLISECONDS);
        }

        // The outcome comes from the task state after the wait, not from whether the await timed
        // out, so a task finishing just after still counts as success.
        if (task.isSuccessful()) {
            task.getResult();
        } else if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        } else {
            // A finished but failed task is wrapped in IllegalStateException; one still running
            // after the wait gives TimeoutException.
            if (task.isComplete()) {
                throw new IllegalStateException(task.getException());
            } else {
                throw new TimeoutException();
            }
        }
    }
}
