/*
 * Carries a listener, delay and force flag so a call can run later on the host: run calls prepare
 * with the listener, then dispatch with all three, in that order.
 */
package unnamed;

public final class DeferredCallRunnable implements Runnable {
    public final UpdateListener listener;
    public final long delayMillis;
    public final boolean forceUpdate;
    public final DeferredCallHost owner;

    public DeferredCallRunnable(DeferredCallHost owner, UpdateListener listener, long delayMillis, boolean forceUpdate) {
        this.listener = listener;
        this.delayMillis = delayMillis;
        this.forceUpdate = forceUpdate;
        this.owner = owner;
    }

    @Override
    public final void run() {
        DeferredCallHost owner = this.owner;
        UpdateListener listener = this.listener;
        owner.prepare(listener);
        boolean forceUpdate = this.forceUpdate;
        owner.dispatch(listener, delayMillis, forceUpdate);
    }
}
