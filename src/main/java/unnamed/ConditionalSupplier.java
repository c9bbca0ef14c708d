/*
 * Declares a test on an object, matches, and a no-argument getValue accessor.
 */
package unnamed;

public interface ConditionalSupplier {
    boolean matches(Object value);

    Object getValue();
}
