/*
 * Declares a lookup of an object by an int index.
 */
package unnamed;

public interface IndexedValueSource {
    Object valueAt(int index);
}
