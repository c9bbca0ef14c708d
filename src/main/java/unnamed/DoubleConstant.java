package unnamed;

/**
 * A floating-point number of the query engine; NIntValue is the integer one. Arithmetic goes
 * through NumberArithmetic, so mixing with an NIntValue gives a DoubleConstant.
 */
public final class DoubleConstant implements NumberValue2 {
    public final double value;

    public DoubleConstant(double value) {
        this.value = value;
    }

    @Override
    public final NumberValue2 add(NumberValue2 other) {
        return NumberArithmetic.add(this, other);
    }

    @Override
    public final NumberValue2 multiply(NumberValue2 other) {
        return NumberArithmetic.multiply(this, other);
    }

    /**
     * Against an NIntValue both sides are compared as doubles. Any other type is not a number of
     * the engine and fails.
     */
    @Override
    public final int compareTo(Object obj) {
        NumberValue2 other = (NumberValue2) obj;
        if (other instanceof DoubleConstant) {
            return Double.compare(this.value, ((DoubleConstant) other).value);
        }
        if (!(other instanceof NIntValue)) {
            Assertions.noWhenBranchMatched();
            return 0;
        }
        return Double.valueOf(this.value).compareTo(Double.valueOf(((NIntValue) other).value));
    }

    /**
     * Equal only to another DoubleConstant of the same value, even when compareTo returns 0
     * against an NIntValue.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleConstant)) {
            return false;
        }
        return Double.compare(this.value, ((DoubleConstant) obj).value) == 0;
    }

    @Override
    public final Number getNumber() {
        return Double.valueOf(this.value);
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "NDouble(number=" + this.value + ')';
    }
}
