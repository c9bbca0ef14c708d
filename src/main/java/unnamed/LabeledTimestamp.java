/*
 * Immutable triple of a timestamp, a label and an enabled flag, each set once in the constructor.
 */
package unnamed;

public final class LabeledTimestamp {

    public final long timestamp;

    public final String label;
    public final boolean enabled;

    public LabeledTimestamp(long timestamp, String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
