/*
 * Inclusive long range with step 1 over LongRangeBase, using value equality under which all empty
 * ranges are equal.
 */
package unnamed;

public final class LongRange extends LongRangeBase {
    /**
     * Empty because its first bound, 1, exceeds its last, 0.
     */
    public static final LongRange EMPTY = new LongRange(1L, 0L);

    public LongRange(final long first, final long last) {
        super(first, last, 1L);
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean isRange = o instanceof LongRange;
        boolean result = false;
        if (isRange) {
            // Empty ranges are equal whatever their bounds, so 5..2 equals 1..0. hashCode gives -1
            // for all of them to stay consistent.
            if (this.isEmpty() && ((LongRange) o).isEmpty()) {
                result = true;
            } else {
                final LongRangeBase other = (LongRange) o;
                if (this.first == other.first && this.last == other.last) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int n;
        if (this.isEmpty()) {
            n = -1;
        }
        else {
            n = Long.hashCode(this.first) * 31 + Long.hashCode(this.last);
        }
        return n;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        // Prints the bounds even for an empty range, for example "1..0".
        return this.first + ".." + this.last;
    }
}
