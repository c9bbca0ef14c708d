/*
 * Immutable pair of a boolean flag and the millisecond timestamp given with it.
 */
package unnamed;

public final class TimedFlag {
    public final boolean enabled;
    public final long timestampMillis;

    public TimedFlag(boolean enabled, long timestampMillis) {
        this.enabled = enabled;
        this.timestampMillis = timestampMillis;
    }
}
