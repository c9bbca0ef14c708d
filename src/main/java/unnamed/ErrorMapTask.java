/*
 * A SingleCompletion that passes successful input straight to complete and, on failure, hands the
 * Throwable to an AsyncFunction fallback and returns its result.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;

public final class ErrorMapTask extends SingleCompletion {
    public ErrorMapTask(ListenableFuture input, Class exceptionType, Object fallback) {
        super(input, exceptionType, fallback);
    }

    @Override
    public final void applyValue(Object input) {
        this.complete(input);
    }

    @Override
    public final Object applyError(Object function, Throwable error) {
        // Runtime exceptions thrown by the function are rethrown unchanged; checked exceptions are
        // wrapped in a RuntimeException.
        try {
            return ((AsyncFunction) function).apply(error);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
