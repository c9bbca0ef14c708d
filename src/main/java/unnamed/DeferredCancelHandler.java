/*
 * Cancellation handler that is always cancellable: onCancellation passes getJob() to the stored
 * continuation's parentCancelled, and handleFailure returns whatever
 * getJob().childCancelled(cause) reports.
 */
package unnamed;

public final class DeferredCancelHandler extends CancelHandlerBase implements CancelHandler {
    public final Job continuation;

    public DeferredCancelHandler(Job continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean handleFailure(Throwable cause) {
        return this.getJob().childCancelled(cause);
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        this.continuation.parentCancelled(this.getJob());
    }
}
