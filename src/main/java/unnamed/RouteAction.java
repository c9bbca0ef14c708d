/*
 * An immutable value describing a route action: hash policies, a timeout, a cluster target,
 * weighted clusters, a named plugin config and a retry policy. Only hashPolicies must be non-null.
 * Every other field may be null, and equals, hashCode and toString all handle a null in any of
 * them.
 */
package unnamed;

public final class RouteAction {
    public final FrozenList hashPolicies;
    public final Long timeoutNano;
    public final String cluster;
    public final FrozenList weightedClusters;
    public final ClusterPluginConfig namedClusterSpecifierPluginConfig;
    public final RetrySettings retryPolicy;

    public RouteAction(FrozenList hashPolicies, Long timeoutNano, String cluster, FrozenList weightedClusters, ClusterPluginConfig namedClusterSpecifierPluginConfig, RetrySettings retryPolicy) {
        if (hashPolicies == null) {
            // The throw that follows makes it clear to the compiler that this branch never falls
            // through. It also raises a NullPointerException if the helper returns.
            Failures.throwNullPointer("Null hashPolicies");
            throw null;
        }
        this.hashPolicies = hashPolicies;
        this.timeoutNano = timeoutNano;
        this.cluster = cluster;
        this.weightedClusters = weightedClusters;
        this.namedClusterSpecifierPluginConfig = namedClusterSpecifierPluginConfig;
        this.retryPolicy = retryPolicy;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RouteAction) {
            RouteAction routeAction = (RouteAction) obj;
            // Fields are compared in declaration order, and each nullable one is compared
            // null-safely, so two nulls count as equal.
            if (this.hashPolicies.equals(routeAction.hashPolicies)) {
                Long l = this.timeoutNano;
                if (l != null ? l.equals(routeAction.timeoutNano) : routeAction.timeoutNano == null) {
                    String str = this.cluster;
                    if (str != null ? str.equals(routeAction.cluster) : routeAction.cluster == null) {
                        FrozenList frozenList = this.weightedClusters;
                        if (frozenList != null ? frozenList.equals(routeAction.weightedClusters) : routeAction.weightedClusters == null) {
                            ClusterPluginConfig pluginConfig = this.namedClusterSpecifierPluginConfig;
                            if (pluginConfig != null ? pluginConfig.equals(routeAction.namedClusterSpecifierPluginConfig) : routeAction.namedClusterSpecifierPluginConfig == null) {
                                RetrySettings retrySettings = this.retryPolicy;
                                RetrySettings otherRetrySettings = routeAction.retryPolicy;
                                return retrySettings == null ? otherRetrySettings == null : retrySettings.equals(otherRetrySettings);
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each field is folded in by XOR and then multiplied by 1000003, with int overflow
        // wrapping. When every nullable field is null, the result is (hashPolicies hash ^ 1000003)
        // times 1000003 to the fifth power.
        int hashCode = (this.hashPolicies.hashCode() ^ 1000003) * 1000003;
        Long l = this.timeoutNano;
        int hashCode2 = (hashCode ^ (l == null ? 0 : l.hashCode())) * 1000003;
        String str = this.cluster;
        int hashCode3 = (hashCode2 ^ (str == null ? 0 : str.hashCode())) * 1000003;
        FrozenList frozenList = this.weightedClusters;
        int hashCode4 = (hashCode3 ^ (frozenList == null ? 0 : frozenList.hashCode())) * 1000003;
        ClusterPluginConfig pluginConfig = this.namedClusterSpecifierPluginConfig;
        int hashCode5 = (hashCode4 ^ (pluginConfig == null ? 0 : pluginConfig.hashCode())) * 1000003;
        RetrySettings retrySettings = this.retryPolicy;
        // The last field is XORed without a final multiply. Since the same fields feed equals,
        // equal objects get equal hashes.
        return hashCode5 ^ (retrySettings != null ? retrySettings.hashCode() : 0);
    }

    public final String toString() {
        return "RouteAction{hashPolicies=" + this.hashPolicies + ", timeoutNano=" + this.timeoutNano + ", cluster=" + this.cluster + ", weightedClusters=" + this.weightedClusters + ", namedClusterSpecifierPluginConfig=" + this.namedClusterSpecifierPluginConfig + ", retryPolicy=" + this.retryPolicy + "}";
    }
}
