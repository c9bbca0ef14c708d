/*
 * Represents a list entry that knows its index and its sibling list; all four bounds start as
 * null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListItemNode
implements ContainedItem {
    public final int index;
    public final List<ListItemNode> siblings;
    public Float minX;
    public Float minY;
    public ScrollAxisRange maxX;
    public ScrollAxisRange maxY;

    public ListItemNode(ArrayList<ListItemNode> siblings, int index) {
        this.index = index;
        this.siblings = siblings;
        this.minX = null;
        this.minY = null;
        this.maxX = null;
        this.maxY = null;
    }

    @Override
    public final boolean isContained() {
        // contains uses equals, which this class does not override, so this checks whether the
        // sibling list holds this exact instance.
        return this.siblings.contains(this);
    }
}
