/*
 * Wraps a delegate so that each execute runs it through a ResultCallable owned by a ScheduledTask
 * built from the policy holder, with this object's request spec merged into the caller's.
 */
package unnamed;

public final class RetryingCall extends NumberParser {
    public final RequestSpec context;
    public final NumberParser delegate;
    public final MultiHolder retryPolicy;

    public RetryingCall(RequestSpec requestSpec, NumberParser numberParser, MultiHolder multiHolder) {
        this.context = requestSpec;
        this.delegate = numberParser;
        this.retryPolicy = multiHolder;
    }

    @Override
    public final TaskFuture execute(Session session, RequestSpec requestSpec) {
        RequestSpec mergedSpec = this.context.merge(requestSpec);
        ResultCallable resultCallable = new ResultCallable(this.delegate, session, mergedSpec);
        MultiHolder multiHolder = this.retryPolicy;
        ScheduledTask scheduledTask = new ScheduledTask(resultCallable, multiHolder.result, multiHolder, requestSpec);
        // The link is set before call() runs, so the callable already holds its task during the
        // first, synchronous attempt; the task itself gets the caller's unmerged spec.
        resultCallable.future = scheduledTask;
        resultCallable.call();
        return scheduledTask;
    }

    @Override
    public final String toString() {
        return String.format("retrying(%s)", new Object[]{this.delegate});
    }
}
