/*
 * Immutable JSON scalar holding a non-null Boolean, Number or String, with accessors converting
 * between these forms. Equality compares integral numbers by long or BigInteger value, BigDecimal
 * pairs by compareTo, other number pairs as doubles, and anything else by the held object's
 * equals.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class ScalarJsonValue extends JsonElement {
    public final Serializable value;

    public ScalarJsonValue(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    public ScalarJsonValue(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public ScalarJsonValue(String str) {
        Objects.requireNonNull(str);
        this.value = str;
    }

    /**
     * True only for BigInteger, Long, Integer, Short or Byte, so a Double 2.0, a BigDecimal or a
     * numeric String gives false.
     */
    public static boolean isIntegral(ScalarJsonValue scalarJsonValue) {
        Serializable serializable = scalarJsonValue.value;
        if (serializable instanceof Number) {
            Number number = (Number) serializable;
            if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A String comes back wrapped in a LazilyParsedNumber over its text; a Boolean reaches the
     * failure call.
     */
    public final Number getNumber() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return (Number) serializable;
        }
        if (serializable instanceof String) {
            return new LazilyParsedNumber((String) serializable);
        }
        ErrorReporter2.fail("Primitive is neither a number nor a string");
        return null;
    }

    public final double getDouble() {
        if (this.value instanceof Number) {
            return getNumber().doubleValue();
        }
        return Double.parseDouble(getString());
    }

    /**
     * Non-BigInteger integral types go through longValue; anything else, such as Double 7.0, is
     * rendered by getString as "7.0", checked and parsed as an integer literal.
     */
    public final BigInteger getBigInteger() {
        Serializable serializable = this.value;
        if (serializable instanceof BigInteger) {
            return (BigInteger) serializable;
        }
        if (isIntegral(this)) {
            return BigInteger.valueOf(getNumber().longValue());
        }
        String string = getString();
        NumberParser.checkNumber(string);
        return new BigInteger(string);
    }

    public final String getString() {
        Serializable serializable = this.value;
        if (serializable instanceof String) {
            return (String) serializable;
        }
        if (serializable instanceof Number) {
            return getNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        Errors.fail("Unexpected value type: ".concat(String.valueOf(serializable.getClass())));
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (ScalarJsonValue.class != obj.getClass()) {
            return false;
        }
        ScalarJsonValue scalarJsonValue = (ScalarJsonValue) obj;
        Serializable serializable = this.value;
        Serializable serializable2 = scalarJsonValue.value;
        if (serializable == null) {
            return serializable2 == null;
        }
        // Both integral: compare as longs unless either is a BigInteger, then both widen through
        // getBigInteger, so Integer 5 equals Long 5 and BigInteger 5.
        if (isIntegral(this) && isIntegral(scalarJsonValue)) {
            if (!(serializable instanceof BigInteger) && !(serializable2 instanceof BigInteger)) {
                return getNumber().longValue() == scalarJsonValue.getNumber().longValue();
            }
            return getBigInteger().equals(scalarJsonValue.getBigInteger());
        }
        // If either side is not a Number the held objects decide, so String "5" never equals
        // Integer 5.
        if (!(serializable instanceof Number) || !(serializable2 instanceof Number)) {
            return serializable.equals(serializable2);
        }
        // compareTo ignores scale, so 1.0 and 1.00 are equal here though BigDecimal.equals would
        // differ.
        if ((serializable instanceof BigDecimal) && (serializable2 instanceof BigDecimal)) {
            return (serializable instanceof BigDecimal ? (BigDecimal) serializable : NumberParser.parseBigDecimal(getString())).compareTo(serializable2 instanceof BigDecimal ? (BigDecimal) serializable2 : NumberParser.parseBigDecimal(scalarJsonValue.getString())) == 0;
        }
        double dDoubleValue = getDouble();
        double dDoubleValue2 = scalarJsonValue.getDouble();
        // Different doubles still match when both are NaN, since NaN never equals itself under ==.
        if (dDoubleValue != dDoubleValue2) {
            return Double.isNaN(dDoubleValue) && Double.isNaN(dDoubleValue2);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long jHash;
        Serializable serializable = this.value;
        if (serializable == null) {
            return 31;
        }
        if (!isIntegral(this) && !(serializable instanceof Number)) {
            return serializable.hashCode();
        }
        // Every number hashes from its double value, so Integer 3 and Double 3.0, which are equal,
        // hash alike.
        double dDoubleValue = getNumber().doubleValue();
        long jLongValue = (long) dDoubleValue;
        // Fractional values fold the high and low halves of the IEEE bits; whole ones fold the
        // long, so 3.0 hashes to 3.
        if (dDoubleValue != jLongValue) {
            long jDoubleToLongBits = Double.doubleToLongBits(dDoubleValue);
            jHash = jDoubleToLongBits ^ (jDoubleToLongBits >>> 32);
        } else {
            jHash = (jLongValue >>> 32) ^ jLongValue;
        }
        return (int) jHash;
    }
}
