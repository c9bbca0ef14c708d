/*
 * Immutable value holding one float multiplier, from which equality, hash code and text form are
 * all derived.
 */
package unnamed;

public final class BaselineShift {
    public final float multiplier;

    public BaselineShift(float multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof BaselineShift) {
            float other = ((BaselineShift) o).multiplier;
            // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches
            // Float.hashCode.
            return Float.compare(multiplier, other) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(multiplier);
    }

    @Override
    public final String toString() {
        return "BaselineShift(multiplier=" + multiplier + ")";
    }
}
