package unnamed;

/**
 * A key taken from a pool. release hands it back to its pool once the map that received it
 * keeps an equal key of its own or drops the key's group.
 */
public interface Poolable {
    void release();
}
