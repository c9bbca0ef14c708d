/*
 * Lazily yields the elements of the source set that are absent from the excluded set, in the
 * source iterator's order. computeNext skips excluded items and ends by setting state to 3.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class DifferenceIterator extends LazyIterator {
    public final Set excludeSet;
    public final Iterator iterator;

    public DifferenceIterator(Set source, Set excluded) {
        this.excludeSet = excluded;
        this.iterator = source.iterator();
    }

    @Override // unnamed.LazyIterator
    public final Object computeNext() {
        // One call may consume many source elements: it loops past every excluded one until a kept
        // element or the end.
        while (true) {
            Iterator it = this.iterator;
            if (!it.hasNext()) {
                this.state = 3;
                return null;
            }
            Object next = it.next();
            // Membership is tested with the excluded set's contains, so its own equality rules
            // decide what is dropped.
            if (!this.excludeSet.contains(next)) {
                return next;
            }
        }
    }
}
