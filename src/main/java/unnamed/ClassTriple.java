/*
 * Immutable holder that pairs two Class objects with a Transformer2 factory, all set once by the
 * constructor.
 */
package unnamed;

public final class ClassTriple {
    public final Class<?> firstType;
    public final Class<?> secondType;
    public final Transformer2 factory;

    public ClassTriple(Class<?> firstType, Class<?> secondType, Transformer2 factory) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.factory = factory;
    }
}
