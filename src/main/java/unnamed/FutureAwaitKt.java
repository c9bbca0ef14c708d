/*
 * Waits for a future's result. A future that is already done is read at once. Otherwise a
 * cancellable completion node is created, and a listener completes it when the future finishes. An
 * ExecutionException is unwrapped so that its cause is thrown, and every throwable leaves through
 * rethrow without being declared.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public abstract class FutureAwaitKt {
    public static final String TAG = Logger2.tagWithPrefix("WorkerWrapper");

    public static final Object awaitResult(ObservableFuture listenableFuture, StoppableWorker worker, ArityFunction arityFunction) {
        try {
            try {
                // Fast path: get() on a done future does not block, so its result is returned
                // directly.
                if (listenableFuture.isDone()) {
                    boolean z = false;
                    while (true) {
                        Object result;
                        try {
                            result = listenableFuture.get();
                        } catch (InterruptedException unused) {
                            // An interrupt is remembered and the get is retried. The interrupt
                            // flag is then restored before returning or throwing, so the interrupt
                            // is not lost.
                            z = true;
                            continue;
                        } catch (Throwable th) {
                            if (z) {
                                Thread.currentThread().interrupt();
                            }
                            throw th;
                        }
                        if (z) {
                            Thread.currentThread().interrupt();
                        }
                        return result;
                    }
                }
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                throw cause;
            }
            // Slow path: the listener runs on the inline executor, in whichever thread completes
            // the future. Cancelling the node runs the cancel handler, which is given the worker
            // and the future.
            CompletionNode completionNode = new CompletionNode(1, ComparatorFactory.intercepted(arityFunction));
            completionNode.initCancellability();
            listenableFuture.addListener(new TaskRunnable(9, listenableFuture, completionNode), InlineExecutor.INSTANCE);
            completionNode.invokeOnCancellation(new CancelOnErrorHandler(worker, listenableFuture));
            return completionNode.getResult();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked generic cast lets a checked throwable escape with no throws clause at the call
     * site; the method always throws and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
