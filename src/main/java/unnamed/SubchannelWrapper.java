/*
 * Per-address entry for a round-robin load balancer. It creates its subchannel through the helper,
 * with a listener bound to this wrapper, and starts in CONNECTING with a picker built from the
 * default status. state and picker are the only mutable fields. toString reports the address, the
 * state, the picker's class and the load balancer reference.
 */
package unnamed;

public final class SubchannelWrapper {

    public final RoundRobinLoadBalancer parent;
    public final Object address;
    public final RoundRobinLoadBalancer parentRef;
    public final LoadBalancerRef loadBalancer;
    public ConnectivityState state;
    public Factory3 picker;

    public SubchannelWrapper(RoundRobinLoadBalancer parent, Object address, SubchannelHelper helper) {
        this.parent = parent;
        // parent and parentRef hold the same balancer object.
        this.parentRef = parent;
        this.picker = new PickerResult(StatusUtil.defaultStatus);
        this.address = address;
        // The listener receives this wrapper during construction, before state is assigned on the
        // next line.
        this.loadBalancer = helper.createSubchannel(new SubchannelListener(this));
        this.state = ConnectivityState.CONNECTING;
    }

    @Override
    public final String toString() {
        Object address = this.address;
        ConnectivityState state = this.state;
        Factory3 picker = this.picker;
        // Only the picker's class is printed, not the picker itself; a null picker would throw
        // here.
        Class pickerClass = picker.getClass();
        LoadBalancerRef loadBalancer = this.loadBalancer;
        StringBuilder builder = new StringBuilder();
        builder.append("Address = ");
        builder.append(address);
        builder.append(", state = ");
        builder.append(state);
        builder.append(", picker type: ");
        builder.append(String.valueOf(pickerClass));
        builder.append(", lb: ");

        return builder.append(loadBalancer)
                .toString();
    }


}
