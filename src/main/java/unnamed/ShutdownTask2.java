/*
 * Stops one executor from a shutdown hook. It first calls shutdown so no new tasks are accepted,
 * then waits for running work, and cancels whatever is left if the wait times out or is
 * interrupted.
 */
package unnamed;

import android.os.Process;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Crashlytics ExecutorUtils.addDelayedShutdownHook body for TaskAwaiter's executor: on VM shutdown
 * it stops the executor, waits up to 2 seconds for running work, then forces it down.
 */
public final class ShutdownTask2 implements Runnable {
    public final ExecutorService service;

    public ShutdownTask2(ExecutorService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        try {
            Log.d("FirebaseCrashlytics", "Executing shutdown hook for " + ThreadFactory2.NAME);
            this.service.shutdown();
            // awaitTermination returns false when the 2 seconds pass first; shutdownNow then
            // interrupts running tasks and drops queued ones.
            if (!this.service.awaitTermination(2L, TimeUnit.SECONDS)) {
                Log.d("FirebaseCrashlytics", ThreadFactory2.NAME + " did not shut down in the allocated time. Requesting immediate shutdown.");
                this.service.shutdownNow();
            }
        } catch (InterruptedException e) {
            // An interrupted wait still forces the executor down rather than leaving tasks
            // running.
            Log.d("FirebaseCrashlytics", String.format(java.util.Locale.US, "Interrupted while waiting for %s to shut down. Requesting immediate shutdown.", ThreadFactory2.NAME));
            this.service.shutdownNow();
        }
    }
}
