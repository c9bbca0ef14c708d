/*
 * Counts completed sub-results into a shared ResultAggregator and keeps the first failure. When
 * the count reaches expectedCount it completes or fails the aggregator's completer.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Aggregates multiple results into a single result.
 */
public final class ResultAggregatorListener implements CompletionListener {
    public final ResultAggregator aggregator;

    /**
     * @param resultAggregator The parent aggregated result.
     */
    public ResultAggregatorListener(ResultAggregator resultAggregator) {
        this.aggregator = resultAggregator;
    }

    /**
     * onComplete routes every call onto the aggregator's executor thread, so the plain counter
     * updates happen there.
     */
    public void handleResult(ResultFuture result) {
        ResultAggregator resultAggregator = this.aggregator;

        resultAggregator.completedCount++;
        // Only the first failure is kept; later failures are dropped.
        if (!result.isSuccess() && resultAggregator.failure == null) {
            Throwable throwable = result.getFailure();

            resultAggregator.failure = throwable;
        }

        // The equality fires once. With expectedCount 3, the third call completes, or fails if any
        // result failed. A null completer means nothing is signalled.
        if (resultAggregator.completedCount == resultAggregator.expectedCount) {
            ResultCompleter completer = resultAggregator.completer;
            if (completer != null) {
                Throwable throwable = resultAggregator.failure;
                if (throwable == null) {
                    completer.complete(null);
                    return;
                }

                completer.fail(throwable);
            }
        }
    }

    @Override
    public void onComplete(CompletedTask task) {
        final ResultFuture result = (ResultFuture) task;
        Executor executor = this.aggregator.executor;

        // Runs inline when already on the executor's thread; otherwise it posts the handling as a
        // task.
        if (((ThreadExecutor) executor).isOnThread()) {
            handleResult(result);
            return;
        }

        executor.execute(new PostAnimationRunnable(7, this, result));
    }
}
