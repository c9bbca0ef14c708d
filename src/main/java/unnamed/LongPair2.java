/*
 * Immutable pair of non-negative longs with value equality; ZERO is the shared (0, 0) instance.
 */
package unnamed;

public final class LongPair2 {
    public static final LongPair2 ZERO;
    public final long first;
    public final long second;

    static {
        LongPair2 longPair2 = new LongPair2(0L, 0L);
        new LongPair2(Long.MAX_VALUE, Long.MAX_VALUE);
        new LongPair2(Long.MAX_VALUE, 0L);
        new LongPair2(0L, Long.MAX_VALUE);
        ZERO = longPair2;
    }

    /**
     * A negative component fails ExoPlayer's Assertions.checkArgument, which throws
     * IllegalArgumentException.
     */
    public LongPair2(long j, long j2) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(j >= 0);
        com.google.android.exoplayer2.util.Assertions.checkArgument(j2 >= 0);
        this.first = j;
        this.second = j2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LongPair2.class != obj.getClass()) {
            return false;
        }
        LongPair2 longPair2 = (LongPair2) obj;
        return this.first == longPair2.first && this.second == longPair2.second;
    }

    public final int hashCode() {
        // Each long is cut to its low 32 bits before mixing. For example, (1, 2) gives 1 * 31 + 2
        // = 33.
        return (((int) this.first) * 31) + ((int) this.second);
    }
}
