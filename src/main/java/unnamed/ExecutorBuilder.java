/*
 * Collects settings for a ThreadPoolExecutor and builds one wrapped in an ExecutorServiceWrapper,
 * using a NamedThreadFactory built from the name, counter, policy and daemon flag. An unlimited
 * builder uses 0 core threads, an Integer.MAX_VALUE maximum and a SynchronousQueue, so each task
 * is handed straight to a thread. A bounded builder uses a PriorityBlockingQueue and needs
 * setThreadCount with a positive count before build, because the ThreadPoolExecutor constructor
 * rejects a maximum of 0.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorBuilder {
    public final boolean unlimited;
    public final boolean daemon;

    public String name;
    public long keepAliveTime;
    public int coreThreads;
    public int maxThreads;
    public final ThreadCounter metrics = new ThreadCounter();
    public final AppCodecHelper policy = AppCodecHelper.VARIANT_1;

    public ExecutorBuilder(boolean daemon, boolean unlimited) {
        this.daemon = daemon;
        this.unlimited = unlimited;

        // Bounded builders keep both counts at 0 until setThreadCount sets them.
        if (unlimited) {
            this.coreThreads = 0;
            this.maxThreads = Integer.MAX_VALUE;
        }
    }

    public final ExecutorServiceWrapper build() {
        if (TextUtils.isEmpty(name)) {
            // A null or empty name produces no executor, and build returns null after the logging
            // call.
            Logs.illegalArgument(name, "Name must be non-null and non-empty, but given: ");
            return null;
        }

        NamedThreadFactory factory = new NamedThreadFactory(metrics, name, policy, daemon);

        BlockingQueue queue;

        if (unlimited) {
            queue = new SynchronousQueue<>();
        } else {
            // With no comparator, this queue orders tasks by their natural order, so queued tasks
            // must be Comparable.
            queue = new PriorityBlockingQueue<>();
        }

        ThreadPoolExecutor executor =
                new ThreadPoolExecutor(
                        coreThreads,
                        maxThreads,
                        keepAliveTime,
                        TimeUnit.MILLISECONDS,
                        queue,
                        factory
                );

        // A keep-alive of 0 leaves core threads alive indefinitely. Any nonzero value lets core
        // threads time out as well.
        if (keepAliveTime != 0L) {
            executor.allowCoreThreadTimeOut(true);
        }

        return new ExecutorServiceWrapper(executor);
    }

    public final void setThreadCount(int count) {
        // An unlimited pool cannot be resized, so its fixed counts are left unchanged.
        if (unlimited) {
            Failures.illegalState(
                    "Thread count cannot be configured on an unlimited source executor"
            );
            return;
        }

        // Equal core and maximum counts make the pool fixed at that size.
        coreThreads = count;
        maxThreads = count;
    }
}
