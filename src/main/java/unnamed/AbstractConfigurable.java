/*
 * Abstract base type that implements Configurable and adds no members.
 */
package unnamed;

public abstract class AbstractConfigurable implements Configurable {}
