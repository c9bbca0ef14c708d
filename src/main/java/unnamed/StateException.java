/*
 * Checked exception type with no added fields or constructors.
 */
package unnamed;

public final class StateException extends Exception {
}
