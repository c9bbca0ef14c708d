/*
 * A point in time on the System.nanoTime clock, fixed at construction from a signed offset.
 * remainingNanos recomputes the distance on each call and latches the expired flag, and ordering,
 * equality and text all come from the stored deadline.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class DeadlineTimer implements Comparable {
    public final long deadlineNanos;
    /**
     * Volatile so that a latch set by remainingNanos on one thread is seen by other threads; once
     * true, nothing here sets it back to false.
     */
    public volatile boolean expired;
    public static final io.grpc.Deadline.Ticker NANOS_FORMAT_CACHE = io.grpc.Deadline.getSystemTicker();
    public static final long MAX_DURATION_NANOS = -3153600000000000000L;

    public DeadlineTimer(long j2) {
        long jNanoTime = System.nanoTime();
        // Clamps the offset to roughly one hundred years either way.
        long jMin = Math.min(3153600000000000000L, Math.max(MAX_DURATION_NANOS, j2));
        this.deadlineNanos = jNanoTime + jMin;
        // A zero or negative offset gives a timer that is already expired, for example after(-1,
        // TimeUnit.SECONDS).
        this.expired = jMin <= 0;
    }

    public static DeadlineTimer after(long j2, TimeUnit timeUnit) {
        Objects.requireNonNull(timeUnit, "units");
        return new DeadlineTimer(timeUnit.toNanos(j2));
    }

    public long remainingNanos() {
        long jNanoTime = System.nanoTime();
        if (!this.expired && this.deadlineNanos - jNanoTime <= 0) {
            this.expired = true;
        }
        // Goes negative once the deadline has passed, for example -2000000 two milliseconds after
        // it.
        return this.deadlineNanos - jNanoTime;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        DeadlineTimer deadlineTimer = (DeadlineTimer) obj;
        return Long.compare(this.deadlineNanos, deadlineTimer.deadlineNanos);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DeadlineTimer) {
            return this.deadlineNanos == ((DeadlineTimer) obj).deadlineNanos;
        }
        return false;
    }

    public int hashCode() {
        return Objects.hash(NANOS_FORMAT_CACHE, Long.valueOf(this.deadlineNanos));
    }

    public String toString() {
        long jRemainingNanos = remainingNanos();
        long j2 = 1000000000;
        // Example: -1500000000 remaining gives a whole part of 1 and a fraction of 500000000,
        // rendered as "-1.500000000s from now"; exactly 3000000000 gives "3s from now".
        long jAbs = Math.abs(jRemainingNanos) / j2;
        long jAbs2 = Math.abs(jRemainingNanos) % j2;
        StringBuilder sb = new StringBuilder();
        if (jRemainingNanos < 0) {
            sb.append('-');
        }
        sb.append(jAbs);
        if (jAbs2 > 0) {
            sb.append(String.format(Locale.US, ".%09d", Long.valueOf(jAbs2)));
        }
        sb.append("s from now");
        return sb.toString();
    }
}
