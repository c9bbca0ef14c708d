/*
 * An abstract factory with a single method that builds a StatusUtil from a SessionConfig3.
 */
package unnamed;

public abstract class Factory3 {
    public abstract StatusUtil create(SessionConfig3 args);
}
