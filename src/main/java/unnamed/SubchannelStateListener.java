/*
 * Reacts to connectivity changes of one subchannel on behalf of a pick-first balancer. It drops
 * stale or shut-down reports and updates the subchannel's state. It then moves the balancer's
 * address index, connection scheduling, reported state and picker. The shared state the branches
 * read and change is the balancer's subchannel map, keyed by each group's first address, together
 * with its address index. A subchannel that becomes ready wins: the others are shut down, and it
 * becomes the only map entry.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.HashMap;

public final class SubchannelStateListener implements Listener4 {
    public final PickFirstBalancer balancer;
    public final SubchannelEntry subchannel;

    public SubchannelStateListener(PickFirstBalancer pickFirstBalancer,
                                   SubchannelEntry subchannel) {
        this.balancer = pickFirstBalancer;
        this.subchannel = subchannel;
    }

    @Override
    public final void onSubchannelState(ConnectivityStateInfo2 subchannelState) {
        PickFirstBalancer wrr = balancer;
        ChannelSynchronizer synchronizer = wrr.helper;
        AddressIndex keysManager = wrr.addressIndex;
        ConnectivityState2 newState = subchannelState.state;
        HashMap<SocketAddress, SubchannelEntry> subChannels = wrr.subchannels;

        SubchannelEntry subchannel = this.subchannel;
        AddressGroup addressGroup = subchannel.channel;
        // Acts only if this entry is still the one mapped for its group's first address. Reports
        // from replaced entries and SHUTDOWN reports are dropped.
        if (subchannel == subChannels.get((SocketAddress) addressGroup.getAddresses().addresses.get(0)) && newState != ConnectivityState2.SHUTDOWN) {
            // A drop from READY to IDLE asks the helper for a refresh.
            if (newState == ConnectivityState2.IDLE && (subchannel.state == ConnectivityState2.READY)) {
                synchronizer.requestRefresh();
            }
            subchannel.updateState((ConnectivityState2) newState);
            ConnectivityState2 wrrState = this.balancer.currentState;
            ConnectivityState2 connectingState = ConnectivityState2.CONNECTING;
            ConnectivityState2 failureState = ConnectivityState2.TRANSIENT_FAILURE;
            // While the balancer is in transient failure, CONNECTING reports are ignored and IDLE
            // reports start a new connection request. Both return without publishing a new picker.
            if (wrrState == failureState || balancer.concludedState == failureState) {
                if (newState == connectingState) {
                    return;
                }
                if (newState == ConnectivityState2.IDLE) {
                    balancer.requestConnection();
                    return;
                }
            }
            // Branches on the state's declaration position. Case 2 handles a failed attempt and
            // reports TRANSIENT_FAILURE, case 3 goes idle, case 0 marks connecting, and case 1
            // takes this subchannel as ready.
            switch (newState.ordinal()) {
                case 2:
                    // The index moves only when this subchannel is the one at the current address.
                    // If increment() fails, backoff starts when every group already has a
                    // subchannel; otherwise the index wraps to 0 and connecting resumes.
                    if (keysManager.isValid() && subChannels.get(keysManager.getCurrentAddress()) == subchannel) {
                        if (keysManager.increment()) {
                            HtmlSerializer oracle = balancer.scheduledConnection;
                            // Any pending scheduled connection is cancelled before the new request
                            // is made.
                            if (oracle != null) {
                                oracle.cancel();
                                balancer.scheduledConnection = null;
                            }
                            balancer.requestConnection();
                        } else if (subChannels.size() >= keysManager.addressGroups.size()) {
                            balancer.startBackoff();
                        } else {
                            keysManager.position = 0;
                            balancer.requestConnection();
                        }
                    }

                    // Failure is reported only once every address group has a subchannel and each
                    // of them has completed an attempt.
                    if (subChannels.size() < keysManager.addressGroups.size()) {
                        break;
                    }

                    for (SubchannelEntry earlierSubchannel : subChannels.values()) {
                        if (!earlierSubchannel.completedAttempt) {
                            return;
                        }
                    }
                    // Every subchannel has finished an attempt, so report the failure.
                    balancer.currentState = failureState;
                    balancer.updateBalancingState(failureState, new PickerResult(StatusUtil.fromStatus(subchannelState.status)));
                    // failureCount counts these reports. With 3 address groups, the first two
                    // reports only count up. The third report, or any report while refreshPending
                    // is set, resets the count and requests a refresh.
                    int i = wrr.failureCount + 1;
                    wrr.failureCount = i;

                    if (i < wrr.addressIndex.addressGroups.size() && !wrr.refreshPending) {
                        break;
                    }
                    wrr.refreshPending = false;
                    wrr.failureCount = 0;
                    synchronizer.requestRefresh();
                    break;
                case 3:
                    // Rewinds the index and publishes a ReconnectTask picker built from the
                    // balancer.
                    keysManager.position = 0;
                    this.balancer.currentState = ConnectivityState2.IDLE;
                    this.balancer.updateBalancingState(ConnectivityState2.IDLE, new ReconnectTask(this.balancer, balancer));
                    break;
                case 0:
                    this.balancer.currentState = connectingState;
                    // The index is moved to this subchannel's address in two cases: when it is
                    // unset in non-parallel mode, or when the current address has no subchannel.
                    if((!balancer.connectInParallel && !keysManager.isValid()) || (keysManager.isValid() && !subChannels.containsKey(keysManager.getCurrentAddress()))) {
                        keysManager.seekTo((SocketAddress) addressGroup.getAddresses().addresses.get(0));
                    }
                    this.balancer.updateBalancingState(connectingState, new PickerResult(StatusUtil.fromDescription("pick_first: attempting to connect")));
                    break;
                case 1:
                    // Pending reconnect and scheduled-connection tasks are cancelled, and the
                    // pending picker is dropped, before switching to this subchannel.
                    HtmlSerializer degradeOracle = this.balancer.reconnectTask;
                    if(degradeOracle != null) {
                        degradeOracle.cancel();
                        this.balancer.reconnectTask = null;
                    }
                    this.balancer.pendingPicker = null;
                    HtmlSerializer oracle2 = this.balancer.scheduledConnection;
                    if(oracle2 != null) {
                        oracle2.cancel();
                        this.balancer.scheduledConnection = null;
                    }
                    // Each other entry's channel is shut down. The map is cleared before this
                    // entry is put back, which leaves it as the only one.
                    for (SubchannelEntry r : subChannels.values()) {
                        if (!r.channel.equals(addressGroup)) {
                            r.channel.shutdown();
                        }
                    }
                    subChannels.clear();
                    subchannel .updateState(ConnectivityState2.READY);
                    subChannels.put((SocketAddress) addressGroup.getAddresses().addresses.get(0), subchannel );
                    keysManager.seekTo((SocketAddress) addressGroup.getAddresses().addresses.get(0));
                    this.balancer.currentState = ConnectivityState2.READY;
                    this.balancer.selectSubchannel(subchannel);
                    break;
                default:
                    // Any other ordinal is passed to StateChecks.throwIllegalArgument.
                    StateChecks.throwIllegalArgument(newState, "Unsupported state:");
            }
        }
    }
}
