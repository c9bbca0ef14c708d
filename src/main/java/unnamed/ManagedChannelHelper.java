/*
 * Channel helper that takes its authority, logger, scheduled executor and synchronization context
 * from one ChannelManager. start, updateBalancingState and createSubchannel each first check that
 * they run inside the manager's synchronization context. A balancing update takes effect only
 * while this helper is the manager's active helper and updates are not suspended, so a replaced
 * helper's updates are ignored. createSubchannel fails once the manager is terminating and
 * otherwise wraps the manager and start-up info in a ClientWrapper.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ManagedChannelHelper extends ChannelSynchronizer {
    public final ChannelManager channelManager;
    public SubchannelState subchannelState;

    public ManagedChannelHelper(ChannelManager channelManager) {
        this.channelManager = channelManager;
    }

    @Override // unnamed.ChannelSynchronizer
    public final String getAuthority() {
        return this.channelManager.resolver.getTarget();
    }

    @Override // unnamed.ChannelSynchronizer
    public final CronetCompatUtils getChannelLogger() {
        return this.channelManager.channelLogger;
    }

    @Override // unnamed.ChannelSynchronizer
    public final ScheduledExecutorService getScheduledExecutor() {
        return this.channelManager.scheduledExecutor;
    }

    @Override // unnamed.ChannelSynchronizer
    public final SerialExecutor2 getSynchronizationContext() {
        return this.channelManager.syncContext;
    }

    @Override // unnamed.ChannelSynchronizer
    public final void start() {
        SerialExecutor2 serialExecutor = this.channelManager.syncContext;
        // The context check comes before the task is queued, so calling start from outside the
        // synchronization context fails instead of scheduling work.
        serialExecutor.checkCalledFromContext();
        serialExecutor.execute(new DispatchRunnable4(10, this));
    }

    @Override // unnamed.ChannelSynchronizer
    public final void updateBalancingState(ConnectivityState connectivityState, Factory3 factory) {
        ChannelManager channelManager = this.channelManager;
        channelManager.syncContext.checkCalledFromContext();
        Decryptor.checkNotNull(connectivityState, "newState");
        Decryptor.checkNotNull(factory, "newPicker");
        // An update from a helper that is no longer the active one, or one arriving while updates
        // are suspended, changes nothing.
        if (this == channelManager.activeHelper && !channelManager.updatesSuspended) {
            channelManager.pickerHolder.update(factory);
            // A SHUTDOWN update still installs the new picker but is neither logged nor passed to
            // the state manager.
            if (connectivityState != ConnectivityState.SHUTDOWN) {
                channelManager.channelLogger.log(2, "Entering {0} state with picker: {1}", connectivityState, factory);
                channelManager.stateManager.onStateChanged(connectivityState);
            }
        }
    }

    @Override // unnamed.ChannelSynchronizer
    public final AddressGroup createSubchannel(StartUpInfo startUpInfo) {
        ChannelManager channelManager = this.channelManager;
        channelManager.syncContext.checkCalledFromContext();
        // Fails with the message "Channel is being terminated" when the terminating flag is set,
        // so no subchannel is created during shutdown.
        Decryptor.checkState("Channel is being terminated", !channelManager.terminating);
        return new ClientWrapper(channelManager, startUpInfo);
    }
}
