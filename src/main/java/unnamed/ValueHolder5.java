/*
 * Holds a single value; the owner argument is not stored.
 */
package unnamed;

public final class ValueHolder5 {

    public final Object value;

    public ValueHolder5(ImageLoadResult owner, Object value) {
        this.value = value;
    }
}
