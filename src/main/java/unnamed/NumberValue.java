/*
 * Number value in a small scripting model, wrapping a Double, with null stored as NaN. As a
 * boolean it is false for NaN and zero. asString prints special names for NaN and the infinities.
 * Otherwise it prints plain decimals for decimal exponents -6 through 20 and e+/e- notation
 * outside that range, using the fewest significant digits. Equality and hashing follow
 * Double.equals, so NaN equals NaN but 0.0 and -0.0 differ.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class NumberValue implements ScriptValue {
    public final Double value;

    public NumberValue(final Double value) {
        if (value == null) {
            this.value = Double.NaN;
        } else {
            this.value = value;
        }
    }

    @Override
    public final Boolean asBoolean() {
        // -0.0 unboxes to compare equal to 0, so it is also false.
        return !Double.isNaN(this.value) && this.value != 0;
    }

    @Override
    public final String asString() {
        if (Double.isNaN(this.value)) {
            return "NaN";
        }

        if (Double.isInfinite(this.value)) {
            return this.value > 0 ? "Infinity" : "-Infinity";
        }

        // Get the smallest number of digits necessary to represent the double
        BigDecimal d = BigDecimal.valueOf(this.value);
        // BigDecimal.valueOf(0.0) would keep scale 1 and print "0.0"; replacing it with scale 0
        // makes both 0.0 and -0.0 print "0". Nonzero values are stripped, so 1.50 becomes 1.5 and
        // 100 becomes 1E+2 with precision 1.
        if(d.signum() == 0){
            d = new BigDecimal(BigInteger.ZERO, 0);
        } else {
            d = d.stripTrailingZeros();
        }

        // Format d to the shortest string with exponentialformat
        DecimalFormat mFormat = new DecimalFormat("0E0");
        mFormat.setRoundingMode(RoundingMode.HALF_UP);
        // Fraction digits equal precision minus one so that every significant digit appears:
        // 123.45 has precision 5 and formats as "1.2345E2".
        mFormat.setMinimumFractionDigits(d.precision() - 1);
        String formatted = mFormat.format(d);
        int exponentIdx = formatted.indexOf("E");
        if (exponentIdx > 0) {
            int exponent = Integer.parseInt(formatted.substring(exponentIdx+1));
            // Examples: 123.45 has exponent 2 and prints "123.45"; 0.000001 has exponent -6 and
            // prints plainly; 1.5E-7 has exponent -7 and becomes "1.5e-7"; 1E21 has exponent 21
            // and becomes "1e+21".
            if ((exponent < 0 && exponent > -7) || (exponent >= 0 && exponent < 21)) {
                formatted = d.toPlainString(); // No exponential format needed
            } else {
                // "E-" is replaced first, so the second replace touches only positive exponents.
                formatted = formatted.replace("E-", "e-").replace("E", "e+");
            }
        }
        return formatted;
    }

    @Override
    public final Double toDouble() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.asString();
    }

    @Override
    public final ScriptValue invokeMethod(final String methodName, final ScopedEnvironment env,
                                          final ArrayList args) {
        if ("toString".equals(methodName)) {
            return new StringValue(this.asString());
        } else {
            // Any other name throws, with a message like "5.foo is not a function."
            throw new IllegalArgumentException(this.asString() + "." + methodName + " is not a function.");
        }
    }

    @Override
    public final ScriptValue copy() {
        // The Double is immutable, so sharing it between the copy and the original is harmless.
        return new NumberValue(this.value);
    }

    @Override
    public final Iterator iterator() {
        return null;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof NumberValue)) {
            return false;
        } else {
            final NumberValue other = (NumberValue)o;
            // Double.equals compares bit patterns, which makes NaN equal to NaN and keeps it
            // consistent with hashCode.
            return this.value.equals(other.value);
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
