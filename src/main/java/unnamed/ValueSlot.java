/*
 * Holds one mutable value that can be read and replaced.
 */
package unnamed;

public interface ValueSlot {
    Object getValue();

    void setValue(Object value);
}
