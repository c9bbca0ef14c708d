/*
 * Lazily filters a FilteredSequence's source, yielding an element when the predicate's result
 * equals sendWhen, so one class serves both keep-if-true and keep-if-false filtering. For example,
 * with predicate isEven and sendWhen false, the source 1, 2, 3 yields 1 and then 3. advance pulls
 * from the source until it finds a match or runs out, and state caches that outcome so repeated
 * hasNext calls consume nothing more.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class FilteringIterator implements Iterator, KMappedMarker {
    public Object nextValue;
    public final FilteredSequence filter;
    public final Iterator source;
    // -1: not yet computed, 0: exhausted, 1: nextValue holds the next element
    public int state;

    public FilteringIterator(FilteredSequence filter) {
        this.filter = filter;
        this.source = filter.source.iterator();
        this.state = -1;
    }

    /**
     * Records the first matching element in nextValue and sets state to 1. When the source runs
     * out without a match it sets state to 0, which makes hasNext false and next throw.
     */
    public final void advance() {
        while (this.source.hasNext()) {
            Object e = this.source.next();
            FilteredSequence filter = this.filter;
            if (((Boolean) filter.predicate.invoke(e)).booleanValue() == filter.sendWhen) {
                this.nextValue = e;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            advance();
        }
        if (this.state == 0) {
            PrebidSdkHelper.throwNoSuchElement();
            return null;
        }
        Object result = this.nextValue;
        // Clearing nextValue drops the reference to the returned element, and resetting state to
        // -1 makes the following hasNext or next call search again.
        this.nextValue = null;
        this.state = -1;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
