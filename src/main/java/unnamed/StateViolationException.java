/*
 * IllegalStateException subtype adding no fields or constructors of its own.
 */
package unnamed;

public final class StateViolationException extends IllegalStateException {
}
