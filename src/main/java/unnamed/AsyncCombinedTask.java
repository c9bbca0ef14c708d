/*
 * Chains a function onto an input future so that this task becomes the future for the function's
 * result. Each static helper builds a subclass task, passes it with a wrapped executor to the
 * input's d method, and returns the task to the caller. When run executes, it reads the finished
 * input and handles the outcome: cancellation or failure is passed on to this future, and a value
 * goes with the function to applyFunction and then to setResult. run clears both fields as it
 * works and afterDone clears them when this future finishes, so a late or repeated run returns
 * early.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public abstract class AsyncCombinedTask extends FutureBase implements Runnable {
    public si8 inputFuture;
    public Object inputFunction;

    public AsyncCombinedTask(si8 inputFuture, Object inputFunction) {
        // getClass() throws NullPointerException on a null input before any field is stored.
        inputFuture.getClass();
        this.inputFuture = inputFuture;
        this.inputFunction = inputFunction;
    }

    /**
     * chainCallable is the same with an rc0 function in place of a z16 one; the executor wrapper
     * is also given the task it will run.
     */
    public static AsyncFunctionTask chainFunction(si8 inputFuture, z16 inputFunction, Executor executor) {
        AsyncFunctionTask result = new AsyncFunctionTask(inputFuture, inputFunction);
        inputFuture.d(result, CommonUtils2.wrapExecutor(executor, result));
        return result;
    }

    public static AsyncFunctionTransform chainCallable(si8 inputFuture, rc0 inputFunction, Executor executor) {
        AsyncFunctionTransform result = new AsyncFunctionTransform(inputFuture, inputFunction);
        inputFuture.d(result, CommonUtils2.wrapExecutor(executor, result));
        return result;
    }

    @Override
    public final String pendingToString() {
        // Fields are read once into locals so that the null checks and the appends use the same
        // values even if run or afterDone clears the fields in between.
        si8 localInputFuture = this.inputFuture;
        Object localInputFunction = this.inputFunction;
        String superValue = super.pendingToString();
        String joinedStrings = "";
        if (localInputFuture != null) {
            joinedStrings = "inputFuture=[" + localInputFuture + "], ";
        }

        // With both fields set the result is "inputFuture=[f], function=[g]" and the superclass
        // text is dropped. With no function, the superclass text follows the input part. If the
        // superclass also has no text, the result is null even when the input is set.
        if (localInputFunction != null) {
            return (new StringBuilder(joinedStrings)).append("function=[").append(localInputFunction).append("]").toString();
        } else if (superValue != null) {
            return joinedStrings.concat(superValue);
        } else {
            return null;
        }
    }

    @Override
    public final void afterDone() {
        si8 localInputFuture = this.inputFuture;
        // The non-short-circuit & evaluates both sides. The input is cancelled only when this
        // future finished with a CancelMarker value, and it receives the same interrupt request.
        if (localInputFuture != null & this.value instanceof CancelMarker) {
            localInputFuture.cancel(this.wasInterrupted());
        }

        // Dropping both references once the future is done lets the input and the function be
        // collected, and it makes any later run return at its null check.
        this.inputFuture = null;
        this.inputFunction = null;
    }

    @Override
    public final void run() {
        si8 localInputFuture = this.inputFuture;
        Object localInputFunction = this.inputFunction;
        // Returns early if this future is already cancelled or if an earlier run or afterDone has
        // already cleared a field; | evaluates all three tests.
        if (this.value instanceof CancelMarker | localInputFuture == null | localInputFunction == null) {
            return;
        }
        // Clearing the input before it is read means a later cancel of this future no longer
        // cancels an input that has already completed.
        this.inputFuture = null;
        Object localFutureResult;
        if (localInputFuture.isCancelled()) {
            // setFuture makes this future follow the input's cancelled state instead of turning it
            // into an exception.
            this.setFuture(localInputFuture);
            return;
        }

        try {
            localFutureResult = com.google.common.util.concurrent.Futures.getDone(localInputFuture);
        } catch (CancellationException cancellationException) {
            // A cancellation seen while reading the result cancels this future without
            // interrupting.
            this.cancel(false);
            return;
        } catch (ExecutionException executionException) {
            // The ExecutionException is unwrapped so callers see the input's own failure, not the
            // wrapper.
            this.setException(executionException.getCause());
            return;
        } catch (Exception exception) {
            this.setException(exception);
            return;
        } catch (Error error) {
            this.setException(error);
            return;
        }

        Object localApplyResult;
        try {
            localApplyResult = this.applyFunction(localInputFunction, localFutureResult);
        } catch (Throwable throwable) {
            try {
                // An InterruptedException thrown by the function consumed the thread's interrupt
                // flag, so the flag is set again before the failure is recorded.
                if (throwable instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }

                this.setException(throwable);
            } finally {
                // The finally block drops the function even if setException throws.
                this.inputFunction = null;
            }

            return;
        }

        // The function is released before setResult so it is not kept alive while the result is
        // published.
        this.inputFunction = null;
        setResult(localApplyResult);
    }

    public abstract void setResult(Object value);

    public abstract Object applyFunction(Object inputFunction, Object futureResult);
}
