/*
 * Wraps a long as a NumberValue2 and hands addition and multiplication to NumberArithmetic. It
 * compares against both NIntValue and DoubleConstant, while equality and hashing use the long
 * alone.
 */
package unnamed;

public final class NIntValue implements NumberValue2 {
    public final long value;

    public NIntValue(long value) {
        this.value = value;
    }

    @Override // unnamed.NumberValue2
    public final NumberValue2 add(NumberValue2 other) {
        return NumberArithmetic.add(this, other);
    }

    @Override // unnamed.NumberValue2
    public final NumberValue2 multiply(NumberValue2 other) {
        return NumberArithmetic.multiply(this, other);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        NumberValue2 other = (NumberValue2) obj;
        if (other instanceof DoubleConstant) {
            // Against a double, the long is widened to double first. For example, 3 vs 2.5
            // compares 3.0 with 2.5 and returns 1. Longs beyond 2^53 can lose precision in this
            // widening.
            return Double.valueOf(this.value).compareTo(Double.valueOf(((DoubleConstant) other).value));
        }
        if (!(other instanceof NIntValue)) {
            // Any other NumberValue2 type reaches the no-match assertion; 0 is returned only if
            // that call returns normally.
            Assertions.noWhenBranchMatched();
            return 0;
        }
        return Long.valueOf(this.value).compareTo(Long.valueOf(((NIntValue) other).value));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A DoubleConstant is never equal to an NIntValue here, even when compareTo returns 0 for
        // it.
        if (!(obj instanceof NIntValue)) {
            return false;
        }
        return this.value == ((NIntValue) obj).value;
    }

    @Override // unnamed.NumberValue2
    public final Number getNumber() {
        return Long.valueOf(this.value);
    }

    @Override
    public final int hashCode() {
        return Long.valueOf(this.value).hashCode();
    }

    @Override
    public final String toString() {
        return ErrorLogger2.appendAndFinish(new StringBuilder("NInt(number="), this.value, ')');
    }
}
