/*
 * Immutable value object holding a client version, two flags, a query-signals timeout and a cache
 * lifetime, exposed through the getters of AdShieldOptionsBase. Equality and hashing compare these
 * five values against any AdShieldOptionsBase, and toString also prints two enable flags that are
 * fixed at false.
 */
package unnamed;

public final class AdShieldOptions extends AdShieldOptionsBase {
    public final String clientVersion;
    public final long querySignalsCacheTtlSeconds;
    public final long querySignalsTimeoutMs;
    public final boolean shouldGetAdvertisingId;
    public final boolean isGooglePlayServicesAvailable;

    /**
     * Parameter order differs from field order: the two booleans come before the timeout, and the
     * cache lifetime comes last.
     */
    public AdShieldOptions(String clientVersion, boolean shouldGetAdvertisingId, boolean isGooglePlayServicesAvailable, long querySignalsTimeoutMs, long querySignalsCacheTtlSeconds) {
        this.clientVersion = clientVersion;
        this.shouldGetAdvertisingId = shouldGetAdvertisingId;
        this.isGooglePlayServicesAvailable = isGooglePlayServicesAvailable;
        this.querySignalsTimeoutMs = querySignalsTimeoutMs;
        this.querySignalsCacheTtlSeconds = querySignalsCacheTtlSeconds;
    }

    @Override
    public final String getClientVersion() {
        return this.clientVersion;
    }

    @Override
    public final boolean shouldGetAdvertisingId() {
        return this.shouldGetAdvertisingId;
    }

    @Override
    public final boolean isGooglePlayServicesAvailable() {
        return this.isGooglePlayServicesAvailable;
    }

    @Override
    public final long getQuerySignalsTimeoutMs() {
        return this.querySignalsTimeoutMs;
    }

    @Override
    public final long getQuerySignalsCacheTtlSeconds() {
        return this.querySignalsCacheTtlSeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the base-class getters, so any AdShieldOptionsBase with equal values
        // counts as equal; clientVersion must be non-null or this throws NullPointerException.
        return (obj instanceof AdShieldOptionsBase) && this.clientVersion.equals(((AdShieldOptionsBase) obj).getClientVersion()) && this.shouldGetAdvertisingId == ((AdShieldOptionsBase) obj).shouldGetAdvertisingId() && this.isGooglePlayServicesAvailable == ((AdShieldOptionsBase) obj).isGooglePlayServicesAvailable() && this.querySignalsTimeoutMs == ((AdShieldOptionsBase) obj).getQuerySignalsTimeoutMs() && this.querySignalsCacheTtlSeconds == ((AdShieldOptionsBase) obj).getQuerySignalsCacheTtlSeconds();
    }

    /**
     * Each step XORs the running hash with the next value and multiplies by 1000003; booleans
     * contribute 1231 for true and 1237 for false, as Boolean.hashCode does, and longs keep only
     * their low 32 bits through the int cast.
     */
    @Override
    public final int hashCode() {
        // 1237 stands for the always-false timeout and cache enable flags
        int i = ((((((this.clientVersion.hashCode() ^ 1000003) * 1000003 ^ (true != this.shouldGetAdvertisingId ? 1237 : 1231)) * 1000003
                ^ (true != this.isGooglePlayServicesAvailable ? 1237 : 1231)) * 1000003 ^ 1237) * 1000003 ^ (int) this.querySignalsTimeoutMs) * 1000003 ^ 1237) * 1000003;
        // The cache lifetime is XORed in last with no further multiply, so a lifetime of 0 leaves
        // the accumulated value unchanged.
        return (int) this.querySignalsCacheTtlSeconds ^ i;
    }

    @Override
    public final String toString() {
        boolean z = this.shouldGetAdvertisingId;
        int length = String.valueOf(z).length();
        boolean z2 = this.isGooglePlayServicesAvailable;
        int length1 = String.valueOf(z2).length();
        long j = this.querySignalsTimeoutMs;
        int length2 = String.valueOf(j).length();
        long j2 = this.querySignalsCacheTtlSeconds;
        int length3 = String.valueOf(j2).length();
        String str = this.clientVersion;
        // Capacity is sized from each value's string length plus fixed allowances for the literal
        // labels, to limit regrowing the builder.
        StringBuilder ai = new StringBuilder(str.length() + 56 + length + 32 + length1 + 57 + length2 + 61 + length3 + 1);
        ai.append("AdShield2Options{clientVersion=");
        ai.append(str);
        ai.append(", shouldGetAdvertisingId=");
        ai.append(z);
        ai.append(", isGooglePlayServicesAvailable=");
        ai.append(z2);
        // The enable flags are not stored fields; they always print as false.
        ai.append(", enableQuerySignalsTimeout=false, querySignalsTimeoutMs=");
        ai.append(j);
        ai.append(", enableQuerySignalsCache=false, querySignalsCacheTtlSeconds=");
        ai.append(j2);
        ai.append("}");
        return ai.toString();
    }
}
