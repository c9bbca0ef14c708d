/*
 * Adapts a ThreadPoolExecutor to ExecutorService and AutoCloseable, so a pool can be used in
 * try-with-resources. Every ExecutorService call is forwarded unchanged to the wrapped pool. Only
 * close() has logic of its own: it shuts the pool down and blocks until it has terminated,
 * handling interrupts along the way.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ExecutorServiceWrapper implements ExecutorService, AutoCloseable {
    public static volatile int instanceCount;
    /**
     * All work runs on this pool; the wrapper keeps no queue or state of its own.
     */
    public final ThreadPoolExecutor executor;

    public ExecutorServiceWrapper(ThreadPoolExecutor threadPoolExecutor) {
        this.executor = threadPoolExecutor;
    }

    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        return threadPoolExecutor.awaitTermination(timeout, timeUnit);
    }

    @Override
    public final void close() {
        if ((Object) this == ForkJoinPool.commonPool()) {
            return;
        }
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        boolean terminated = threadPoolExecutor.isTerminated();
        // An already terminated pool returns at once, without calling shutdown again.
        if (terminated) {
            return;
        }
        // shutdown stops new submissions but lets queued and running tasks finish, which the loop
        // below then waits for.
        this.shutdown();
        boolean interrupted = false;
        // Waits in one-day slices until termination, so close() returns only once every task has
        // ended, however long that takes.
        while (!terminated) {
            try {
                terminated = threadPoolExecutor.awaitTermination(1L, TimeUnit.DAYS);
            }
            catch (InterruptedException interruptedException) {
                // The first interrupt escalates to shutdownNow, which interrupts running workers
                // and drops queued tasks. Later interrupts are swallowed and the wait goes on.
                if (!interrupted) {
                    this.shutdownNow();
                    interrupted = true;
                }
            }
        }
        // Catching InterruptedException cleared the thread's interrupt flag, so it is set again
        // here for callers further up to see.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public final void execute(Runnable runnable) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        threadPoolExecutor.execute(runnable);
    }

    public final List invokeAll(Collection collection) throws InterruptedException {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        return threadPoolExecutor.invokeAll(collection);
    }

    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        return threadPoolExecutor.invokeAny(collection);
    }

    public final boolean isShutdown() {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        return threadPoolExecutor.isShutdown();
    }

    public final boolean isTerminated() {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        return threadPoolExecutor.isTerminated();
    }

    public final void shutdown() {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        threadPoolExecutor.shutdown();
    }

    public final List shutdownNow() {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        return threadPoolExecutor.shutdownNow();
    }

    public final Future submit(Runnable runnable) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        return threadPoolExecutor.submit(runnable);
    }

    public final String toString() {
        // Delegates so that logs show the pool's own description, including its state and counts.
        return this.executor.toString();
    }

    public final List invokeAll(Collection tasks, long l, TimeUnit timeUnit) throws InterruptedException {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        return threadPoolExecutor.invokeAll(tasks, l, timeUnit);
    }

    public final Object invokeAny(Collection tasks, long l, TimeUnit timeUnit) throws InterruptedException,
            ExecutionException, TimeoutException {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        return threadPoolExecutor.invokeAny(tasks, l, timeUnit);
    }

    public final Future submit(Runnable runnable, Object object) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        return threadPoolExecutor.submit(runnable, object);
    }

    public final Future submit(Callable callable) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        return threadPoolExecutor.submit(callable);
    }
}
