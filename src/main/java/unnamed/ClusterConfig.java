/*
 * Pairs a shared counter with exactly one source: either a plugin config string or a Cluster.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.concurrent.atomic.AtomicInteger;

public final class ClusterConfig {

    public final AtomicInteger counter;

    public final String pluginConfig;

    public final Cluster traditionalCluster;

    public ClusterConfig(AtomicInteger atomicInteger, String str, Cluster cluster) {
        this.counter = atomicInteger;
        // The XOR is true only when exactly one argument is null; both null or neither null throws
        // IllegalArgumentException.
        Preconditions.checkArgument((cluster == null) ^ (str == null), "There must be exactly one non-null value in traditionalCluster and pluginConfig");
        this.pluginConfig = str;
        this.traditionalCluster = cluster;
    }
}
