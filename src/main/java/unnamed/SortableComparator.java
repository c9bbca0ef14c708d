/*
 * Comparator base that adds a reverse() which wraps this comparator in a ReversedComparator.
 */
package unnamed;

import java.util.Comparator;

public abstract class SortableComparator<T> implements Comparator<T> {
    public SortableComparator<T> reverse() {
        return new ReversedComparator(this);
    }
}
