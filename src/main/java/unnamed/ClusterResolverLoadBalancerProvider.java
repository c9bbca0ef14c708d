/*
 * Provides a load-balancing policy named cluster_resolver_experimental, with priority 5 and always
 * available, that builds a ClusterResolverBalancer around the given helper.
 */
package unnamed;

import java.util.Map;

public final class ClusterResolverLoadBalancerProvider extends LoadBalancerPolicy {
    @Override
    public final LoadBalancer createLoadBalancer(LoadBalancerHelper loadBalancerHelper) {
        return new ClusterResolverBalancer(loadBalancerHelper);
    }

    @Override
    public final String getPolicyName() {
        return "cluster_resolver_experimental";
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
        // Resolving a default config from a map is refused, so the policy cannot be picked as the
        // top-level policy this way.
        throw new UnsupportedOperationException("not supported as top-level LB policy");
    }
}
