/*
 * Forwarding wrapper around a delegate. It wraps each picker in PickerWrapper before passing it
 * on, and it adds health handling to created calls when the arguments ask for it.
 */
package unnamed;

public final class DelegatingInterceptor extends ForwardingDelegate2 {

    public final ChannelSynchronizer delegate;

    public DelegatingInterceptor(ChannelSynchronizer loadBalancer) {
        this.delegate = loadBalancer;
    }

    @Override
    public final void forward(ConnectivityState connectivityState, Factory3 subchannelPicker) {
        PickerWrapper pickerWrapper = new PickerWrapper(subchannelPicker);
        delegate.forward(connectivityState, pickerWrapper);
    }

    @Override
    public final ChannelSynchronizer delegate() {
        return this.delegate;
    }

    @Override
    public final AddressGroup createCall(StartUpInfo args) {
        Listener4 serviceConfigListener = (Listener4) args.getOption(HealthKeys.LISTENER_KEY);
        AddressGroup clientTransport = super.createCall(args);
        if (serviceConfigListener == null) {
            return clientTransport;
        }
        ImmutableIdentityMap attributes = clientTransport.getAttributes();
        AttributeKey healthKey = HealthKeys.HEALTH_KEY;
        // HealthAwareDelegate wraps the call only when a listener was supplied and the transport's
        // attributes do not already hold a health entry, so a call is never wrapped twice.
        return attributes.entries.get(healthKey) == null ?
                new HealthAwareDelegate(clientTransport, serviceConfigListener) :
                clientTransport;
    }
}
