/*
 * A completed result that always reports failure: result is null, isSuccess is false, and cause
 * returns the UnsupportedOperationException given at construction, while the Scheduler goes to the
 * CompletedFuture base.
 */
package unnamed;

import androidx.work.impl.Scheduler;

public final class FailedResult extends CompletedFuture {
    public final UnsupportedOperationException exception;

    public FailedResult(Scheduler scheduler, UnsupportedOperationException unsupportedOperationException) {
        super(scheduler);
        this.exception = unsupportedOperationException;
    }

    @Override
    public final Object result() {
        return null;
    }

    @Override
    public final boolean isSuccess() {
        return false;
    }

    @Override
    public final Throwable cause() {
        return this.exception;
    }
}
