/*
 * Wraps a single Number as a NumericValue, with equality, hashing and string form all taken from
 * that number.
 */
package unnamed;

public final class NumberResult implements NumericValue {

    public final Number value;

    public NumberResult(Number number) {
        this.value = number;
    }

    public Number getValue() {
        return this.value;
    }

    public boolean isEmpty() {
        return !(value.doubleValue() == 0.0);
    }

    /**
     * Relies on Number.equals, so a result wrapping Integer 1 and one wrapping Long 1 are unequal
     * even though they hold the same amount.
     */
    public boolean equals(Object obj) {
        return obj instanceof NumberResult && value.equals(((NumberResult) obj).value);
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return "NumberResult(value=" + value + ')';
    }

}
