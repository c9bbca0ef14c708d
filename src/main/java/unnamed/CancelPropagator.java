/*
 * Forwards cancellation: when g gets a future that reports isCancelled, it calls cancel(false) on
 * target; any other future is ignored.
 */
package unnamed;

public final class CancelPropagator implements j56 {
    public final c36 target;

    public CancelPropagator(c36 target) {
        this.target = target;
    }

    @Override
    public final void g(c36 future) {
        if (future.isCancelled()) {
            this.target.cancel(false);
        }
    }
}
