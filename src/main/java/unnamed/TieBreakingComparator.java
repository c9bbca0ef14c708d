/*
 * A comparator that applies the primary comparator first and orders ties by IndexedEntry index,
 * which keeps equal elements in index order.
 */
package unnamed;

import java.util.Comparator;

public final class TieBreakingComparator implements Comparator {
    public final PrimaryComparator delegate;

    public TieBreakingComparator(PrimaryComparator primaryComparator) {
        this.delegate = primaryComparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int result = this.delegate.compare(obj, obj2);
        if (result != 0) {
            return result;
        }
        // Ties are broken by the entries' index
        IndexedEntry first = (IndexedEntry) obj;
        IndexedEntry second = (IndexedEntry) obj2;

        // index must be Comparable. For example, tied entries with indexes 2 and 5 compare
        // negative, so index 2 sorts first.
        return ((Comparable) first.index).compareTo(second.index);
    }
}
