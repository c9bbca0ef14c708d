/*
 * A Number whose value is kept as text and parsed on every conversion. The constructor does no
 * validation, so doubleValue and floatValue throw NumberFormatException only when the text doesn't
 * parse.
 */
package unnamed;

public final class StringNumber extends Number implements Comparable {
    public final String value;

    public StringNumber(String value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders by the text, not the numeric value, so "10" sorts before "9"; an argument of any
        // other type throws ClassCastException.
        StringNumber stringNumber = (StringNumber) obj;
        return this.value.compareTo(stringNumber.value);
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is on the text, so "1" and "1.0" are not equal even though they have the same
        // value.
        return (obj instanceof StringNumber) && this.value.equals(((StringNumber) obj).value);
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final int intValue() {
        String str = this.value;
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            try {
                // A value that fits a long but not an int keeps only its low 32 bits: "4294967297"
                // gives 1.
                return (int) Long.parseLong(str);
            } catch (NumberFormatException e2) {
                // Text that the long parser rejects, such as "3.7", is left to DecimalParser and
                // its intValue.
                return (DecimalParser.parseBigDecimal(str)).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        try {
            return Long.parseLong(this.value);
        } catch (NumberFormatException e) {
            return (DecimalParser.parseBigDecimal(this.value)).longValue();
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
