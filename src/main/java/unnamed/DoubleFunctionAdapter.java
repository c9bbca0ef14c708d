/*
 * Adapts a ValueMapper to DoubleUnaryOperator: the input is boxed and passed to invoke, whose
 * result must be a Number and is unboxed to double.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class DoubleFunctionAdapter
        implements DoubleUnaryOperator {
    public final ValueMapper function;

    public DoubleFunctionAdapter(final ValueMapper function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(final double n) {
        return ((Number) this.function.invoke(n)).doubleValue();
    }
}
