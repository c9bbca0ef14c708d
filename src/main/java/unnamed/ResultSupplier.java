/*
 * Kotlin function type that takes no arguments and returns one value.
 */
package unnamed;

public interface ResultSupplier extends kotlin.Function {
    Object invoke();
}
