/*
 * Listener that sends each signal first to the wrapped delegate and then to the owner's current
 * healthListener.
 */
package unnamed;

public final class ChainedListener implements Listener4 {
    public final Listener4 delegate;
    public final HealthAwareDelegate owner;

    public ChainedListener(HealthAwareDelegate owner, Listener4 delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void forward(ListenerSignal signal) {
        delegate.forward(signal);
        // Read on every call rather than cached, so replacing owner.healthListener takes effect
        // from the next signal.
        Listener4 listener = owner.healthListener;
        listener.forward(signal);
    }
}
