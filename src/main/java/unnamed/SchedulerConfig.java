/*
 * Holds a clock and a per-priority map of config values, and computes a growing retry delay from
 * them. Equality, hash code and string form are based on both fields.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {
    public final ClockSource clock;
    public final HashMap values;

    public SchedulerConfig(ClockSource clock, HashMap hashMap) {
        this.clock = clock;
        this.values = hashMap;
    }

    /**
     * Result is min(max(3^(attempt-1) × base × factor, j minus the clock's now), maxAllowedDelay).
     * base is 1 when z is true, otherwise delta. factor is max(1, ln 10000 / ln(max(base,2) ×
     * (attempt-1))). Example: attempt 2, delta 10, z false gives factor 4 and 3 × 10 × 4 = 120,
     * which is then clamped.
     */
    public final long computeBackoffDelay(JobPriority jobInfo, long j, int attempt, boolean z) {
        long currentNanos = j - this.clock.currentNanos();
        // The priority must have an entry in values, because maxAllowedDelay is read even when z
        // is true.
        ConfigValue configValue = (ConfigValue) this.values.get(jobInfo);
        long j3 = z ? 1 : configValue.delta;
        int i = attempt - 1;
        long j4 = j3 > 1 ? j3 : 2;
        // On attempt 1 the log of zero is negative infinity, the ratio becomes -0.0 and the factor
        // falls back to 1, so the delay is just base.
        double max = Math.max(1.0d, Math.log(10000.0d) / Math.log(j4 * i));
        return Math.min(Math.max((long) (Math.pow(3.0d, i) * j3 * max), currentNanos), configValue.maxAllowedDelay);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
            if (this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
