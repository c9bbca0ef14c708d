package unnamed;

import java.util.ArrayList;

public final class SessionConfig2 {
    public final Format4 source;
    public final f87 sourceList;
    public final TimeWindow2 transformer;
    public final String tag;
    public final ArrayList items;
    public final ArrayList extras;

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
        // sourceList keeps f87.q(list) rather than the passed list. items and extras keep the
        // caller's lists by reference.
        this.sourceList = f87.q(list);
        this.transformer = transformer;
        this.tag = tag;
        this.items = items;
        this.extras = plane;
    }
}
