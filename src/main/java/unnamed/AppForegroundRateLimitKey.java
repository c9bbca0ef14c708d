/*
 * Stateless key: every instance equals every other and all share one fixed hash, so any instance
 * finds the same map entry. toString reports a limit of 1 per 86400000 ms (24 hours).
 */
package unnamed;

public final class AppForegroundRateLimitKey {
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        return (o instanceof AppForegroundRateLimitKey);
    }

    @Override
    public final int hashCode() {
        return -881917692;
    }

    @Override
    public final String toString() {
        return "RateLimit{" +
                "limiterKey=" + "APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY" +
                ", limit=" + 1 +
                ", timeToLiveMillis=" + 86400000L +
                '}';
    }
}
