package unnamed;

/**
 * Adds nothing to ItemList.
 */
public interface ConfigSource extends ItemList {
}
