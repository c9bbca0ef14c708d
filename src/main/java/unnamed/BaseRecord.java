/*
 * Abstract base that marks a record type as Configurable and declares no members of its own.
 */
package unnamed;

public abstract class BaseRecord implements Configurable {
}
