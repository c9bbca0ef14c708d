/*
 * gRPC load balancer wrapped around a single LbState. A resolution error becomes a
 * TRANSIENT_FAILURE picker, and shutdown releases subchannels according to the configured mode and
 * then clears the state. Every method checks lbState for null first, so once shutdownState has
 * run, later calls have no effect. DEFAULT_CONFIG uses round robin, with 10000 as its last
 * argument.
 */
package unnamed;

import io.grpc.Status;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class GrpclbLoadBalancer extends BalancerBase
{
    public static final LbConfig DEFAULT_CONFIG;
    public LbState lbState;
    
    static {
        final boolean enabled = LbState.enabled;
        DEFAULT_CONFIG = LbConfig.create(LbMode.ROUND_ROBIN, null, 10000L);
    }
    
    @Override
    public final void handleResolutionError(final Status status) {
        final LbState lbState = this.lbState;
        if (lbState != null) {
            lbState.logger.log(1, "[grpclb-<{0}>] Error: {1}", lbState.logId, status);
            final List emptyList = Collections.EMPTY_LIST;
            if (emptyList.isEmpty()) {
                // The resolver's cause and description are kept, but the status is reported as
                // UNAVAILABLE.
                final Status errorStatus = Status.UNAVAILABLE.withCause(status.getCause()).withDescription(status.getDescription());
                // The picker wraps a single ErrorEntry holding that status.
                final LbPicker picker = new LbPicker(Arrays.asList(new ErrorEntry[] { new ErrorEntry(errorStatus) }));
                // An unchanged error picker is not pushed again.
                if (emptyList.equals(emptyList)) {
                    final List pickList = lbState.currentPicker.pickList;
                    if (picker.pickList.equals(pickList)) {
                        return;
                    }
                }
                // The picker is stored before it is pushed, so the next error is compared against
                // it.
                lbState.currentPicker = picker;
                lbState.helper.updateBalancingState(ChannelState.TRANSIENT_FAILURE, picker);
            }
        }
    }
    
    @Override
    public final void requestConnection() {
        final LbState lbState = this.lbState;
        if (lbState != null) {
            for (final PickEntry entry : (List<PickEntry>)lbState.currentPicker.pickList) {}
        }
    }
    
    @Override
    public final void shutdown() {
        this.shutdownState();
    }
    
    /**
     * A second call finds lbState null and returns, so repeated shutdowns are harmless.
     */
    public final void shutdownState() {
        final LbState lbState = this.lbState;
        if (lbState == null) {
            return;
        }
        final CachedSubchannels c = lbState.subchannelPool;
        lbState.logger.log(2, "[grpclb-<{0}>] Shutdown", lbState.logId);
        // The mode ordinal picks the cleanup. An unexpected mode raises an assertion and returns
        // before lbState is cleared.
        final LbMode a = lbState.config.mode;
        switch (a.ordinal()) {
            case 0: {
                // Hand every subchannel back to the pool, then shut the pool down.
                for (final LbSubchannel subchannel : (Collection<LbSubchannel>)Collections.EMPTY_MAP.values()) {
                    final LbAttributes attributes = subchannel.getAttributes();
                    // The subchannel's latest state is read from its attributes so it can be
                    // stored with a cache entry.
                    final StateInfo stateInfo = (StateInfo)((AtomicReference)attributes.data.get(LbState.stateInfoKey)).get();
                    final ChannelSynchronizer c2 = (ChannelSynchronizer)c.channelHelper;
                    final HashMap b = (HashMap)c.cache;
                    // The cache is keyed by address list. If an entry for the same addresses holds
                    // a different subchannel, this one is shut down at once; if it holds this same
                    // subchannel, it stays cached.
                    final CacheEntry entry = (CacheEntry)b.get(subchannel.getAddresses());
                    if (entry != null) {
                        if (entry.subchannel != subchannel) {
                            subchannel.shutdown();
                        }
                        continue;
                    }
                    // Otherwise the subchannel is parked in the cache, with a task scheduled to
                    // run after 10000 ms through the channel's sync context and timer service.
                    final ScheduledHandle shutdownTimer = c2.syncContext().schedule(new TaskRunnable(3, c, subchannel, false), 10000L, TimeUnit.MILLISECONDS, c2.timerService());
                    b.put(subchannel.getAddresses(), new CacheEntry(subchannel, shutdownTimer, stateInfo));
                }
                final HashMap b2 = (HashMap)c.cache;
                // Each cached entry then has its timer cancelled and its subchannel shut down, and
                // the cache is emptied.
                for (final CacheEntry entry : (Collection<CacheEntry>)b2.values()) {
                    entry.shutdownTimer.cancel();
                    entry.subchannel.shutdown();
                }
                b2.clear();
                break;
            }
            case 1: {
                final Map emptyMap = Collections.EMPTY_MAP;
                if (!emptyMap.isEmpty()) {
                    // This mode expects at most one subchannel; more than one fails checkState,
                    // and the map appears in the message.
                    Decryptor.checkState(emptyMap.size() == 1, "Excessive Subchannels: %s", emptyMap);
                    ((LbSubchannel)emptyMap.values().iterator().next()).shutdown();
                }
                break;
            }
            default: {
                MultiPurposeHelper.throwAssertion(a, "Missing case for ");
                return;
            }
        }
        final Map subchannels = Collections.EMPTY_MAP;
        // Clearing lbState marks the balancer as shut down for every later call.
        this.lbState = null;
    }
}
