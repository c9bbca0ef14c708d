/*
 * Comparator with two behaviours picked by the mode given at construction. Mode 0 extracts a
 * Comparable key from each object with a KeyFunction and compares the keys. Any other mode treats
 * source as a collection of strings: members sort first, and within each group strings use natural
 * order.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;

public final class SortComparator2 implements Comparator {
    public final Object source;
    /**
     * 0 selects key comparison. Any other value selects the collection-first string order.
     */
    public final int mode;

    @Override
    public final int compare(Object o1, Object o2) {
        int mode = this.mode;
        Object source = this.source;
        switch (mode) {
            case 0: {
                KeyFunction selector = (KeyFunction) source;
                Comparable c1 = (Comparable) selector.apply(o1);
                Comparable c2 = (Comparable) selector.apply(o2);
                // Both keys must be Comparable, and the first must be non-null, or compareTo
                // throws.
                return c1.compareTo(c2);
            }
            default: {
                // Strings contained in the collection sort before all others.
                Collection<String> collection = (Collection<String>) source;
                String title1 = (String) o1;
                String title2 = (String) o2;
                if (collection.contains(title1)) {
                    // With collection {"B"}, compare("B", "A") is -1, so "B" sorts first.
                    // compare("A", "C") falls back to natural order.
                    return collection.contains(title2) ? title1.compareTo(title2) : -1;
                }
                return collection.contains(title2) ? 1 : title1.compareTo(title2);
            }
        }
    }

    public SortComparator2(int n, Object object) {
        this.mode = n;
        this.source = object;
    }
}
