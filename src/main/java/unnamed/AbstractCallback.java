/*
 * Abstract base type that adds no members to the Configurable contract.
 */
package unnamed;

public abstract class AbstractCallback implements Configurable {
}
