/*
 * Read access by integer index to presence, a string and a label.
 */
package unnamed;

public interface ValueLookup {
    boolean hasValue(int index);

    String getString(int index);

    String getLabel(int index);
}
