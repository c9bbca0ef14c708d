/*
 * A Number that keeps its value as source text and parses that text again on every accessor call.
 * Equality and hashing compare the text, so "1.0" and "1" are not equal.
 */
package unnamed;

import java.math.BigDecimal;

public final class LazyNumber extends Number {
    public final String value;

    public LazyNumber(String str) {
        this.value = str;
    }

    @Override // java.lang.Number
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LazyNumber) {
            return this.value.equals(((LazyNumber) obj).value);
        }
        return false;
    }

    @Override // java.lang.Number
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Number
    public final int intValue() {
        String str = this.value;
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException unused) {
            // Falls back to Long and then to BigDecimal. "3000000000" parses as a long and
            // truncates to -1294967296, while "1.5" reaches BigDecimal and gives 1.
            try {
                return (int) Long.parseLong(str);
            } catch (NumberFormatException unused2) {
                return new BigDecimal(str).intValue();
            }
        }
    }

    @Override // java.lang.Number
    public final long longValue() {
        String str = this.value;
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException unused) {
            // Text such as "2.9" falls back to BigDecimal, which truncates it to 2.
            return new BigDecimal(str).longValue();
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
