/*
 * Adapts a Kotlin one-argument function to DoubleUnaryOperator; the operand is boxed and the
 * function's result must be a Number.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.function.DoubleUnaryOperator;

public final class FunctionAdapter implements DoubleUnaryOperator {

  public final Function1 delegate;

  public FunctionAdapter(Function1 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final double applyAsDouble(double operand) {
    return ((Number)this.delegate.invoke(operand)).doubleValue();
  }
}
