/*
 * Bundles a source, an immutable copy of a list, a transformer, a tag and two ArrayLists; the
 * fields are final, but those ArrayLists can still change.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public final class SessionConfig2 {
    public final Format4 source;
    public final ImmutableList sourceList;
    public final TimeWindow2 transformer;
    public final String tag;
    public final ArrayList items;
    public final ArrayList extras;

    /**
     * ImmutableList.copyOf throws NullPointerException for a null list or a null element, so list
     * has to be non-null and free of nulls.
     */
    public SessionConfig2(
            Format4 source,
            ArrayList list,
            TimeWindow2 transformer,
            String tag,
            ArrayList items,
            ArrayList plane,
            ArrayList plane2,
            ArrayList plane3) {
        this.source = source;
        // sourceList keeps ImmutableList.copyOf(list) rather than the passed list. items and extras keep the
        // caller's lists by reference.
        this.sourceList = ImmutableList.copyOf(list);
        this.transformer = transformer;
        this.tag = tag;
        this.items = items;
        this.extras = plane;
    }
}
