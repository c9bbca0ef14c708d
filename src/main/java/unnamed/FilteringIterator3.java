/*
 * Wraps an iterator so that only the elements the Guava predicate accepts come out, one per
 * computeNext call; rejected elements are consumed and dropped.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Iterator;

public final class FilteringIterator3 extends LazyIterator {
    public final Iterator iterator;
    public final Predicate predicate;

    public FilteringIterator3(final Iterator iterator, final Predicate predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }

    @Override
    public final Object computeNext() {
        while (true) {
            if (!this.iterator.hasNext()) {
                break;
            }
            final Object next = this.iterator.next();
            // Rejected elements just loop on, so one call may read through many source elements
            // before it returns.
            if (this.predicate.apply(next)) {
                return next;
            }
        }
        // no element left: mark the iterator as finished
        this.state = 3;
        return null;
    }
}
