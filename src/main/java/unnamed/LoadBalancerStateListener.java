/*
 * Receives state updates from a child balancer and acts according to which of the parent's
 * balancers this listener belongs to. For the pending balancer it stores the state and picker,
 * then swaps the pending balancer in unless the state is CONNECTING. For the current balancer it
 * records whether the state is READY and then either swaps or forwards the update. A listener
 * matching neither balancer does nothing.
 */
package unnamed;

public final class LoadBalancerStateListener extends ForwardingDelegate2 {
    public BalancerHandle currentPicker;
    public final ChildBalancer parent;

    public LoadBalancerStateListener(ChildBalancer parent) {
        this.parent = parent;
    }

    @Override
    public final void forward(ConnectivityState state, Factory3 helper) {
        BalancerHandle lb = currentPicker;
        BalancerHandle next = parent.pendingBalancer;
        if (lb == next) {
            Decryptor.checkState("there's pending lb while current lb has been out of READY", parent.currentReady);
            parent.pendingState = state;
            parent.pendingPicker = helper;
            if (state == ConnectivityState.CONNECTING) {
                return;
            }
            parent.swapToPending();
        } else if (lb == parent.currentBalancer) {
            boolean ready = false;
            if (state == ConnectivityState.READY) {
                ready = true;
            }
            parent.currentReady = ready;
            // A current balancer that has left READY is swapped out only when the pending balancer
            // is not the default one; in every other case the update is forwarded unchanged.
            if (!ready && next != parent.defaultBalancer) {
                parent.swapToPending();
            } else {
                parent.channelHelper.forward(state, helper);
            }
        }
    }

    @Override
    public final ChannelSynchronizer delegate() {
        return parent.channelHelper;
    }
}
