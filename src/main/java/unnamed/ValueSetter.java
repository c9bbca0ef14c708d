/*
 * Extends ValueHolder4 with a single setter that takes any object.
 */
package unnamed;

public interface ValueSetter extends ValueHolder4 {
    void setValue(final Object value);
}
