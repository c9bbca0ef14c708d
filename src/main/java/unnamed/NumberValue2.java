/*
 * Comparable number wrapper that can add or multiply with another such value.
 */
package unnamed;

public interface NumberValue2 extends Comparable {
    NumberValue2 add(NumberValue2 numberValue2);

    Number getNumber();

    NumberValue2 multiply(NumberValue2 numberValue2);
}
