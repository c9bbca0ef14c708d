/*
 * FieldOrder that inverts another order by swapping the arguments it passes on. Reversing it again
 * returns the wrapped order, and equality, hashing and toString are all derived from that order.
 */
package unnamed;

import java.io.Serializable;

public final class ReversedComparator extends FieldOrder implements Serializable {
    public final FieldOrder original;

    public ReversedComparator(FieldOrder forward) {
        super(0);
        this.original = forward;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Swapping arguments instead of negating the result stays correct when the wrapped compare
        // returns Integer.MIN_VALUE; compare(a, b) becomes original.compare(b, a).
        return this.original.compare(second, first);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ReversedComparator) {
            return this.original.equals(((ReversedComparator) object).original);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Negation stays consistent with equals and gives a hash other than the wrapped order's,
        // except when that hash is 0 or Integer.MIN_VALUE.
        return -this.original.hashCode();
    }

    @Override
    public final FieldOrder reverse3() {
        // Returns the wrapped order itself instead of adding another layer of reversal.
        return this.original;
    }

    @Override
    public final String toString() {
        return this.original + ".reverse()";
    }
}
