/*
 * Holds a long pointer id whose equality and hash depend only on that value. The static helpers
 * compare or format raw longs directly.
 */
package unnamed;

public final class PointerId {

    public final long value;

    public PointerId(long j) {
        this.value = j;
    }

    public static final boolean equals_impl0(long j, long j2) {
        return j == j2;
    }

    /**
     * For example, 5 formats as "PointerId(value=5)".
     */
    public static String toString_impl(long j) {
        return "PointerId(value=" + j + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PointerId) {
            long other = ((PointerId) obj).value;
            if (this.value == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toString_impl(this.value);
    }
}
