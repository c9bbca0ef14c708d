/*
 * Immutable holder for an Executor, an enabled flag and a set of allowed ids, keeping the given
 * set itself rather than a copy.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class TrackingSelection {
    public final Set allowedIds;
    public final boolean enabled;
    public final java.util.concurrent.Executor source;

    public TrackingSelection(java.util.concurrent.Executor selectionSource, boolean z, HashSet hashSet) {
        this.source = selectionSource;
        this.enabled = z;
        this.allowedIds = hashSet;
    }
}
