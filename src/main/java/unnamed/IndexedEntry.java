/*
 * Immutable holder for a position index, a RolloutConfig and a label, all set once in the
 * constructor.
 */
package unnamed;

public final class IndexedEntry {

    public final int index;

    public final RolloutConfig config;

    public final String label;

    public IndexedEntry(int index, RolloutConfig config, String label) {
        this.index = index;
        this.config = config;
        this.label = label;
    }
}
