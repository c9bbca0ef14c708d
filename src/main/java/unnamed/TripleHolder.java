/*
 * Immutable holder that bundles a MediaSourceBase, a MetadataInfo and a MediaEventDispatcher so
 * they travel together as one value.
 */
package unnamed;

public final class TripleHolder {
    public final MediaSourceBase payload;
    public final MetadataInfo metadata;
    public final MediaEventDispatcher timing;

    public TripleHolder(MediaSourceBase payload, MetadataInfo metadata, MediaEventDispatcher timing) {
        this.payload = payload;
        this.metadata = metadata;
        this.timing = timing;
    }
}
