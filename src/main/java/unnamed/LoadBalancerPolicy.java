/*
 * Describes a load-balancing policy by name, priority and availability, and toString prints these
 * three values. resolveDefault ignores its map and returns the one shared DEFAULT_POLICY. Equality
 * is by identity only, so two instances with the same name and priority are never equal.
 */
package unnamed;

import io.grpc.LoadBalancer;

import java.util.Map;

public abstract class LoadBalancerPolicy {
    public static final StatusConfig DEFAULT_POLICY = new StatusConfig(new UnusedServiceConfig());

    public abstract String getPolicyName();

    public abstract int getPriority();

    public abstract boolean isAvailable();

    public StatusConfig resolveDefault(Map map) {
        return DEFAULT_POLICY;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public final String toString() {
        ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.addObject(getPolicyName(), "policy");
        helper.addInt(getPriority(), "priority");
        helper.addBoolean("available", isAvailable());
        return helper.toString();
    }
}
