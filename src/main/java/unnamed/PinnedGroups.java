package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Ids of the tournament groups that the events parser pinned: groups of the agenda feed that the
 * configured group list does not hold, placed after the last group of their sport. Kept in
 * PinnedEventsStore.registry for the whole process; an id is kept once, in first-marked order.
 */
public final class PinnedGroups {
    private final Set<String> ids = Collections.synchronizedSet(new LinkedHashSet<String>());

    public final void markPinned(String id) {
        if (id != null) {
            this.ids.add(id);
        }
    }
}
