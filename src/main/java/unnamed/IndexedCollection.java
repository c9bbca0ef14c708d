package unnamed;

/**
 * Indexed store read by index, offset and key; set returns an IndexedCollection.
 */
public interface IndexedCollection {
    Object get (int index, int offset, Object key);

    int size ();

    IndexedCollection set (int index, int offset, Object key, Object value);
}
