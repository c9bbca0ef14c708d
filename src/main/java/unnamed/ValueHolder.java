/*
 * Contract for a named value that can be read with get and replaced with setValue.
 */
package unnamed;

public interface ValueHolder {
    String getName();

    Object get();

    void setValue(Object value);
}
