/*
 * Wraps the packed long as a value, with static helpers that work on the raw long so callers can
 * skip boxing; equals and hashCode use the whole long.
 */
package unnamed;

// Two ints packed into one long: the first in the high 32 bits, the second in the low 32 bits.
public final class PackedIntPair {
    public final long packed;

    public PackedIntPair(long packed) {
        this.packed = packed;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    /**
     * Each half is subtracted as an int and wraps on its own with no borrow between halves, and
     * the low result is masked so its sign bits cannot reach the high half: (1, 0) minus (0, 1)
     * gives (1, -1).
     */
    public static final long minus(long packed, long other) {
        return ((long) ((int) (packed >> 32) - (int) (other >> 32)) << 32)
                | (((int) (packed & 0xffffffffL) - (int) (other & 0xffffffffL)) & 0xffffffffL);
    }

    /**
     * Adds the halves the same way, with each one wrapping independently.
     */
    public static final long plus(long packed, long other) {
        return ((long) ((int) (packed >> 32) + (int) (other >> 32)) << 32)
                | (((int) (packed & 0xffffffffL) + (int) (other & 0xffffffffL)) & 0xffffffffL);
    }

    public static String toString_impl(long packed) {
        return new StringBuilder("(").append((int) (packed >> 32)).append(", ")
                .append((int) (packed & 0xffffffffL)).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PackedIntPair) {
            long otherPacked = ((PackedIntPair) other).packed;
            if (this.packed == otherPacked) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public final String toString() {
        return toString_impl(packed);
    }
}
