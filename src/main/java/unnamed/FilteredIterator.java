/*
 * An iterator that reads one element ahead from the source's iterator and hands it out only if it
 * is a ContextInfo. advance looks at a single element: a ContextInfo is kept in current, while
 * anything else, or an empty source, sets state 0 and ends iteration. hasNext and next call
 * advance lazily, and only when state is -1.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class FilteredIterator implements Iterator, KMappedMarker {
    public Object current;
    public final Iterator iterator;
    /**
     * -1 means no look-ahead has been done yet, 1 means current holds the next element, and 0
     * means iteration has ended.
     */
    public int state = -1;

    public FilteredIterator(SwitchingIterable transformingSequence) {
        this.iterator = ((IteratorProvider) transformingSequence.source).iterator();
    }

    public final void advance() {
        Iterator it = this.iterator;
        if (it.hasNext()) {
            Object next = it.next();
            if (((DeclarationDescriptor) next) instanceof ContextInfo) {
                this.state = 1;
                this.current = next;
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
        if (this.state != 0) {
            Object obj = this.current;
            // Clearing current and going back to -1 makes the next hasNext or next call fetch a
            // fresh element.
            this.current = null;
            this.state = -1;
            return obj;
        }
        PrebidSdkHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
