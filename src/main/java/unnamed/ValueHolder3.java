/*
 * Holds a single ValueProvider2 given at construction.
 */
package unnamed;

public final class ValueHolder3 {
    public final ValueProvider2 inner;

    public ValueHolder3(ValueProvider2 inner) {
        this.inner = inner;
    }
}
