/*
 * Value object for an HTTP connection manager: a maximum stream duration in nanoseconds, an RDS
 * name, and ImmutableLists of virtual hosts and HTTP filter configs. equals, hashCode and toString
 * all cover these same four fields. The three reference fields may be null, and equality treats
 * two nulls as equal.
 */
package unnamed;

public final class HttpConnectionManager {
    public final long httpMaxStreamDurationNano;
    public final String rdsName;
    public final com.google.common.collect.ImmutableList virtualHosts;
    public final com.google.common.collect.ImmutableList httpFilterConfigs;

    public HttpConnectionManager(long httpMaxStreamDurationNano, String rdsName, com.google.common.collect.ImmutableList virtualHosts,
                                 com.google.common.collect.ImmutableList httpFilterConfigs) {
        this.httpMaxStreamDurationNano = httpMaxStreamDurationNano;
        this.rdsName = rdsName;
        this.virtualHosts = virtualHosts;
        this.httpFilterConfigs = httpFilterConfigs;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HttpConnectionManager) {
            HttpConnectionManager other = (HttpConnectionManager) o;
            // The long duration is compared with ==; each reference field is equal when both sides
            // are null or when equals holds.
            return httpMaxStreamDurationNano == other.httpMaxStreamDurationNano
                    && (rdsName == null ? other.rdsName == null : rdsName.equals(other.rdsName))
                    && (virtualHosts == null ? other.virtualHosts == null : virtualHosts.equals(other.virtualHosts))
                    && (httpFilterConfigs == null ? other.httpFilterConfigs == null
                            : httpFilterConfigs.equals(other.httpFilterConfigs));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1000003 and, for each field in a fixed order, XORs in the field's hash and
        // multiplies by 1000003 before the next field. Reordering the fields changes every hash.
        int h = 1000003;
        // Folds the 64-bit duration into an int by XORing its high half into its low half. For
        // example, 1L<<32 gives (1 ^ 2^32) cast to int, which is 1.
        h ^= (int) (httpMaxStreamDurationNano >>> 32 ^ httpMaxStreamDurationNano);
        h *= 1000003;
        h ^= rdsName == null ? 0 : rdsName.hashCode();
        h *= 1000003;
        h ^= virtualHosts == null ? 0 : virtualHosts.hashCode();
        h *= 1000003;
        h ^= httpFilterConfigs == null ? 0 : httpFilterConfigs.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "HttpConnectionManager{httpMaxStreamDurationNano=" + httpMaxStreamDurationNano + ", rdsName=" + rdsName
                + ", virtualHosts=" + virtualHosts + ", httpFilterConfigs=" + httpFilterConfigs + "}";
    }
}
