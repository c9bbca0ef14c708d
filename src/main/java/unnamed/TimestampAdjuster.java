/*
 * Maps stream timestamps to output timestamps by an offset fixed on the first sample: the wanted
 * first timestamp minus the first input. TS timestamps in 90 kHz ticks are first unwrapped against
 * the last timestamp and converted to microseconds. Every method is synchronized, and
 * adjustTimestamp wakes waiting threads with notifyAll once the offset is set.
 */
package unnamed;

public final class TimestampAdjuster {
    /**
     * Resetting with this value fixes the offset at 0, so timestamps pass through unchanged.
     */
    private static final long DO_NOT_OFFSET = Long.MAX_VALUE;
    /**
     * 2^33, the range of a 33-bit PTS.
     */
    private static final long MAX_PTS_PLUS_ONE = 8589934592L;
    /**
     * When rawTimestamp holds this value, the first timestamp is read from this thread's
     * pendingTimestamp.
     */
    private static final long MODE_SHARED = 9223372036854775806L;
    /**
     * Marks an unknown time or an offset not yet set. adjustTimestamp returns it unchanged.
     */
    private static final long MODE_UNSET = -9223372036854775807L;
    public long rawTimestamp;
    public long offsetUs;
    public long lastTimestampUs;
    public final ThreadLocal<Long> pendingTimestamp = new ThreadLocal<>();

    public TimestampAdjuster(long j) {
        reset(j);
    }

    public final synchronized long adjustTimestamp(long j) {
        if (j == MODE_UNSET) {
            return MODE_UNSET;
        }
        // The first sample fixes the offset. With rawTimestamp 1000 and input 400 the offset is
        // 600, so a later input of 500 maps to 1100.
        if (this.offsetUs == MODE_UNSET) {
            long j2 = this.rawTimestamp;
            if (j2 == MODE_SHARED) {
                j2 = this.pendingTimestamp.get();
            }
            this.offsetUs = j2 - j;
            notifyAll();
        }
        this.lastTimestampUs = j;
        return j + this.offsetUs;
    }

    public final synchronized long adjustTsTimestamp(long j) {
        if (j == MODE_UNSET) {
            return MODE_UNSET;
        }
        long j5 = this.lastTimestampUs;
        if (j5 != MODE_UNSET) {
            // Pick the 33-bit wraparound of the PTS that lies closest to the last timestamp.
            long j2 = j5 * 90000L / 1000000L;
            // Adding 2^32 before dividing rounds to the nearest wrap count. With last = 2^33 + 100
            // ticks and input 50, j8 is 1, and the candidate 2^33 + 50 beats 50.
            long j8 = (4294967296L + j2) / MAX_PTS_PLUS_ONE;
            long j3 = (j8 - 1L) * MAX_PTS_PLUS_ONE + j;
            j = j8 * MAX_PTS_PLUS_ONE + j;
            if (Math.abs(j3 - j2) < Math.abs(j - j2)) {
                j = j3;
            }
        }
        // Converts the unwrapped ticks back to microseconds before the offset is applied.
        return adjustTimestamp(j * 1000000L / 90000L);
    }

    public final synchronized long getLastRawTimestampUs() {
        long j;
        j = this.rawTimestamp;
        // Both marker values report as MODE_UNSET, since neither is a real first timestamp.
        if (j == DO_NOT_OFFSET || j == MODE_SHARED) {
            j = MODE_UNSET;
        }
        return j;
    }

    public final synchronized void reset(long j) {
        this.rawTimestamp = j;
        // Any value other than DO_NOT_OFFSET leaves the offset unset until the next
        // adjustTimestamp call.
        this.offsetUs = j == DO_NOT_OFFSET ? 0L : MODE_UNSET;
        this.lastTimestampUs = MODE_UNSET;
    }
}
