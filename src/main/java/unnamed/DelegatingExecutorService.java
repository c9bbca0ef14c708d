/*
 * Wraps another ExecutorService and forwards execute, shutdown and termination queries to it,
 * while AbstractExecutorService builds the futures through newTaskFor. Every task is wrapped in a
 * ResultFutureTask, and the submit methods cast what super.submit returns to ResultFuture. close
 * shuts the delegate down and waits for it to finish before returning.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends AbstractExecutorService implements AutoCloseable, ExecutorService {
    public final ExecutorService delegate;

    public final ResultFuture submitTask(MultiCallable task) {
        // super.submit gets its future from newTaskFor below, so the returned object is the
        // ResultFutureTask built there.
        return (ResultFuture) super.submit(task);
    }

    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    public void close() {
        boolean terminated = false;
        // A delegate that has already terminated makes close return at once.
        if ((ExecutorService) this != ForkJoinPool.commonPool() && !isTerminated()) {
            shutdown();
            boolean interrupted = false;
            while (!terminated) {
                try {
                    // The one-day wait is repeated until termination, so close blocks for as long
                    // as tasks keep running.
                    terminated = awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    // Only the first interrupt triggers shutdownNow; later interrupts just restart
                    // the wait.
                    if (!interrupted) {
                        interrupted = true;
                        shutdownNow();
                    }
                }
            }
            if (interrupted) {
                // The interrupt swallowed while waiting is restored on the calling thread after
                // termination.
                Thread.currentThread().interrupt();
            }
        }
    }

    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        // Executors.callable adapts the runnable so the future completes with obj as its result.
        return new ResultFutureTask(Executors.callable(runnable, obj));
    }

    public final void shutdown() {
        this.delegate.shutdown();
    }

    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    public final Future submit(Runnable runnable) {
        return (ResultFuture) super.submit(runnable);
    }

    public final String toString() {
        return super.toString() + "[" + this.delegate + "]";
    }

    public DelegatingExecutorService(ExecutorService executorService) {
        // getClass() throws NullPointerException for a null executor before the field is set.
        executorService.getClass();
        this.delegate = executorService;
    }

    public final RunnableFuture newTaskFor(Callable callable) {
        return new ResultFutureTask(callable);
    }

    public final Future submit(Runnable runnable, Object obj) {
        return (ResultFuture) super.submit(runnable, obj);
    }

    public final Future submit(Callable callable) {
        return (ResultFuture) super.submit(callable);
    }
}
