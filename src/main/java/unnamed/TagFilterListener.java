package unnamed;

/**
 * Told that the list should be filtered by the tag with the given name.
 */
public interface TagFilterListener {
    void applyFilter(String tagName);
}
