/*
 * Immutable holder of two untyped values, both set at construction.
 */
package unnamed;

public final class ObjectPair {

    public final Object first;
    public final Object second;

    public ObjectPair(Object fr, Object sec) {
        this.first = fr;
        this.second = sec;
    }
}
