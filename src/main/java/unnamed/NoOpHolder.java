/*
 * Implements Configurable and declares no members of its own.
 */
package unnamed;

public final class NoOpHolder implements Configurable {
}
