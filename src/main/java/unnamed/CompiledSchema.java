package unnamed;

/**
 * Holds one RendererConfig and one TrackGroupSelection for each index, with length taken from the
 * configurations array; isEquivalent and isEnabled each look at a single index.
 */
public final class CompiledSchema {
    public final RendererConfig[] configurations;
    public final TrackGroupSelection[] selections;
    public final Metadata2 metadata;
    public final Object info;
    public final int length;

    public CompiledSchema(RendererConfig[] configurations, TrackGroupSelection[] trackGroupSelections, Metadata2 metadata2, LookupTable lookupTable) {
        this.configurations = configurations;
        // The array is cloned, so later writes to the caller's array do not reach this object's
        // selections.
        this.selections = (TrackGroupSelection[])trackGroupSelections.clone();
        this.metadata = metadata2;
        this.info = lookupTable;
        this.length = configurations.length;
    }

    /**
     * Index i must be in range for both objects' arrays, or ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public final boolean isEquivalent(CompiledSchema other, int i) {
        return BuildInfo.areEqual(this.configurations[i], other.configurations[i])
                && BuildInfo.areEqual(this.selections[i], other.selections[i]);
    }

    /**
     * A null configuration marks index i as disabled.
     */
    public final boolean isEnabled(int i) {
        return this.configurations[i] != null;
    }
}
