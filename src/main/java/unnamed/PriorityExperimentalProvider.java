/*
 * Registers a load-balancing policy named priority_experimental with priority 5. The policy is
 * always available and builds a new PriorityBalancer for each channel synchronizer. resolveDefault
 * throws UnsupportedOperationException for every map.
 */
package unnamed;

import java.util.Map;

public final class PriorityExperimentalProvider extends LoadBalancerPolicy {
    @Override
    public final PolicyBalancer newLoadBalancer(ChannelSynchronizer channelSynchronizer) {
        return new PriorityBalancer(channelSynchronizer);
    }

    @Override
    public final String getPolicyName() {
        return "priority_experimental";
    }

    @Override
    public final int getPriority() {
        return 5;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final StatusConfig resolveDefault(Map map) {
        throw new UnsupportedOperationException();
    }
}
