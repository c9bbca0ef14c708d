package unnamed;

/**
 * One cached side (local events or server data) of a query's view: the indexed node, whether it
 * holds the complete data at its location, and whether the query's filter has removed children
 * from it.
 */
public final class ValueFlag {
    public final Value2 value;
    /** True when value is the complete data at the location, not only what has been seen of it. */
    public final boolean enabled;
    public final boolean filtered;

    public ValueFlag(Value2 value, boolean enabled, boolean filtered) {
        this.value = value;
        this.enabled = enabled;
        this.filtered = filtered;
    }
}
