package unnamed;

/**
 * Sum and product of two query-engine numbers: two NIntValues give an NIntValue (long
 * arithmetic); any DoubleConstant operand makes the result a DoubleConstant.
 */
public final class NumberArithmetic {
    private NumberArithmetic() {
    }

    public static NumberValue2 add(NumberValue2 left, NumberValue2 right) {
        if (left instanceof NIntValue && right instanceof NIntValue) {
            return new NIntValue(((NIntValue) left).value + ((NIntValue) right).value);
        }
        return new DoubleConstant(left.getNumber().doubleValue() + right.getNumber().doubleValue());
    }

    public static NumberValue2 multiply(NumberValue2 left, NumberValue2 right) {
        if (left instanceof NIntValue && right instanceof NIntValue) {
            return new NIntValue(((NIntValue) left).value * ((NIntValue) right).value);
        }
        return new DoubleConstant(left.getNumber().doubleValue() * right.getNumber().doubleValue());
    }
}
