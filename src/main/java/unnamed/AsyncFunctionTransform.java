/*
 * Runs a caller-supplied AsyncTransformFunction on the input and makes the resulting future this
 * task's outcome, rejecting a null future with a hint toward immediateFuture(null).
 */
package unnamed;

public final class AsyncFunctionTransform extends AsyncCombinedTask {
    @Override
    public final Object applyFunction(Object function, Object input) {
        AsyncTransformFunction transform = (AsyncTransformFunction) function;
        PendingFuture future = transform.apply(input);
        Decryptor.checkNotNull("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", future, transform);
        return future;
    }

    @Override
    public final void setResult(Object obj) {
        // Casts obj back to PendingFuture, the type applyFunction returns, before handing it to
        // setFuture.
        setFuture((PendingFuture) obj);
    }

    public AsyncFunctionTransform(PendingFuture future, Object obj) {
        super(future, obj);
    }
}
