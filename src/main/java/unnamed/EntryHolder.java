package unnamed;

/**
 * Holds the character-keyed EntryMap whose keys KeyIterator2 (mode 0) walks.
 */
public final class EntryHolder {
    public final Object map;

    public EntryHolder(EntryMap map) {
        this.map = map;
    }
}
