/*
 * Load balancer that rotates picks across its child balancers and publishes one combined
 * connectivity state through the helper. updateBalancingState derives that state from the
 * children, and buildPicker turns a set of children into a RoundRobinSubchannelPicker that shares
 * startIndex. updateState publishes only when the state or the picker changes. Until the first
 * publish, the current picker reports the connecting status.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public final class RoundRobinLoadBalancer extends MultiChildBalancer {
    public static final StatusUtil connectingStatus = StatusUtil.fromDescription("round_robin connecting: TCP/TLS handshake in progress to child balancers");
    /**
     * Starts at a random int so the rotation does not begin at the same child for every balancer
     * instance; each picker built here shares this counter.
     */
    public final AtomicInteger startIndex = new AtomicInteger(new Random().nextInt());
    public SubchannelPicker currentPicker = new PickerResult(connectingStatus);

    public RoundRobinLoadBalancer(PrefsProvider prefsProvider) {
        super(prefsProvider);
    }

    // Picks over READY children; otherwise reports CONNECTING while any child is connecting or idle.
    @Override
    public final void updateBalancingState() {
        ArrayList readyChildren = new ArrayList();
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            SubchannelWrapper subchannelWrapper = (SubchannelWrapper) it.next();
            if (subchannelWrapper.state == ConnectivityState.READY) {
                readyChildren.add(subchannelWrapper);
            }
        }
        if (readyChildren.isEmpty()) {
            Iterator childIterator = this.children.iterator();
            while (childIterator.hasNext()) {
                SubchannelWrapper child = (SubchannelWrapper) childIterator.next();
                if (child.state == ConnectivityState.CONNECTING || child.state == ConnectivityState.IDLE) {
                    // A single CONNECTING or IDLE child is enough to report CONNECTING instead of
                    // failure.
                    updateState(ConnectivityState.CONNECTING, new PickerResult(connectingStatus));
                    return;
                }
            }
            // No child is READY, CONNECTING or IDLE, so the balancer reports TRANSIENT_FAILURE
            // with a picker over all children.
            updateState(ConnectivityState.TRANSIENT_FAILURE, buildPicker(this.children));
            return;
        }
        updateState(ConnectivityState.READY, buildPicker(readyChildren));
    }

    public final RoundRobinSubchannelPicker buildPicker(ArrayList wrappers) {
        ArrayList pickers = new ArrayList();
        Iterator it = wrappers.iterator();
        while (it.hasNext()) {
            pickers.add(((SubchannelWrapper) it.next()).picker);
        }
        return new RoundRobinSubchannelPicker(pickers, this.startIndex);
    }

    public final void updateState(ConnectivityState state, SubchannelPicker picker) {
        // Skips republishing when both the state and the picker are unchanged; the comparison
        // relies on the picker's equals.
        if (state != this.currentState || !picker.equals(this.currentPicker)) {
            this.helper.publishState(state, picker);
            this.currentState = state;
            this.currentPicker = picker;
        }
    }
}
