/*
 * Wraps an upstream AddressGroup and, on init2, installs the given listener into a ListenerHolder
 * and initialises the upstream with that holder, so upstream callbacks pass through the holder.
 */
package unnamed;

public final class SubscriptionAdapter extends DelegatingWrapper3 {
    public final AddressGroup upstream;
    public final ListenerHolder subscriber;

    public SubscriptionAdapter(final AddressGroup upstream, final ListenerHolder subscriber) {
        this.upstream = upstream;
        this.subscriber = subscriber;
    }

    @Override
    public final void init2(final Listener4 listener) {
        final ListenerHolder subscriber = this.subscriber;
        // A second init2 throws IllegalStateException because the holder already has a listener.
        com.google.common.base.Preconditions.checkState(subscriber.listener == null, "init() already called");
        subscriber.listener = listener;
        this.upstream.init2(subscriber);
    }

    @Override
    public final AddressGroup getDelegate() {
        return this.upstream;
    }
}
