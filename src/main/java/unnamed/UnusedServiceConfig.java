package unnamed;

/**
 * The parsed load-balancing config of a policy that takes none (LoadBalancerPolicy.DEFAULT_POLICY):
 * carries nothing and prints as "service config is unused".
 */
public final class UnusedServiceConfig {
    @Override
    public final String toString() {
        return "service config is unused";
    }
}
