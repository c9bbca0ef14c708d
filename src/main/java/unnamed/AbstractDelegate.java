/*
 * Abstract base implementing Configurable that adds no members of its own.
 */
package unnamed;

public abstract class AbstractDelegate implements Configurable {
}
