/*
 * Set view over one group of SortedGroupTable.elements, namely the slice between consecutive
 * entries of offsets. Index -1 stands for the leading range from position 0 up to offsets[0].
 * Membership is tested by binary search over that slice, so the slice must be sorted by the
 * comparator chosen for that index.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

public final class IntRangeView extends AbstractSet
{
    public final SortedGroupTable table;
    public final int index;

    public IntRangeView(final SortedGroupTable table, final int index) {
        super();
        this.table = table;
        this.index = index;
    }

    public final int start() {
        final int index = this.index;
        int n;
        // Example: with offsets {3, 7}, index -1 covers positions [0, 3) and index 0 covers [3,
        // 7), which gives a size of 4.
        if (index == -1) {
            n = 0;
        }
        else {
            n = this.table.offsets[index];
        }
        return n;
    }

    public final int end() {
        return this.table.offsets[this.index + 1];
    }

    @Override
    public final boolean contains(final Object o) {
        // Index -1 is searched with ELEMENT_ORDER and every other index with
        // GroupOrdering.KEY_ORDER; a non-negative result from binarySearch means the element was
        // found.
        return 0 <= Arrays.binarySearch(this.table.elements, this.start(), this.end(), o, (Comparator)((this.index == -1) ? SortedGroupTable.ELEMENT_ORDER : GroupOrdering.KEY_ORDER));
    }

    @Override
    public final Iterator iterator() {
        return new IntRangeIterator(this);
    }

    @Override
    public final int size() {
        return this.end() - this.start();
    }
}
