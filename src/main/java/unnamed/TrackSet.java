package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * A set of selected track groups.
 */
public final class TrackSet implements Bundleable {

    public static final TrackSet EMPTY = new TrackSet(ImmutableList.of());

    /**
     * Immutable list of selected {@link TrackSelectionGroup}.
     */
    public final ImmutableList groups;

    public TrackSet(ImmutableList groups) {
        this.groups = ImmutableList.copyOf(groups);
    }

    /**
     * Returns whether the set contains a selected track of the given track type.
     */
    public final boolean containsTrackType(int trackType) {
        // A group counts only if it has a selected track and its type matches. An empty set always
        // returns false.
        for (int i = 0; i < groups.size(); ++i) {
            TrackSelectionGroup trackGroups = (TrackSelectionGroup) groups.get(i);
            boolean[] selected = trackGroups.selected;
            // only the first selected entry decides for this group
            for (int j = 0; j < selected.length; j++) {
                if (!selected[j]) {
                    continue;
                }
                if (trackGroups.trackGroup.type == trackType) {
                    return true;
                }
                break;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackSet.class != obj.getClass()) {
            return false;
        }
        TrackSet other = (TrackSet) obj;
        return groups.equals(other.groups);
    }

    @Override
    public final int hashCode() {
        return groups.hashCode();
    }
}
