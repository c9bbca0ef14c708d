/*
 * Pairs a TrackSelectionGroup with an int index in one immutable holder.
 */
package unnamed;

public final class IndexedValue {
    public final TrackSelectionGroup value;
    public final int index;

    public IndexedValue(TrackSelectionGroup trackGroup, int index) {
        this.value = trackGroup;
        this.index = index;
    }
}
