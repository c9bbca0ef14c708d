/*
 * Walks a list backwards through a ListIterator on the reversed list's underlying delegate. next
 * and previous swap roles, and indices are mirrored against the last index. Every mutating
 * operation throws UnsupportedOperationException.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.ListIterator;

public final class ReversedReadOnlyListIterator implements ListIterator, KMappedMarker {

    public final ReversedReadOnlyList list;

    public final ListIterator delegate;

    public ReversedReadOnlyListIterator(ReversedReadOnlyList reversedReadOnlyList, int i) {
        list = reversedReadOnlyList;
        // The delegate starts at the position CollectionUtils2 maps i to, and next() then reads
        // backwards from there.
        delegate = list.delegate.listIterator(CollectionUtils2.reversePositionIndex(i, list));
    }

    @Override  // java.util.ListIterator, java.util.ListIterator, java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override  // java.util.ListIterator
    public final boolean hasNext() {
        return delegate.hasPrevious();
    }

    @Override  // java.util.ListIterator
    public final boolean hasPrevious() {
        return delegate.hasNext();
    }

    @Override  // java.util.ListIterator
    public final Object next() {
        return delegate.previous();
    }

    @Override  // java.util.ListIterator
    public final int nextIndex() {
        // Mirrors the delegate's index, e.g. if lastIndex is 4 and the delegate's previousIndex is
        // 4, nextIndex is 0, the first reversed element.
        return CommonUtils2.lastIndex(list) - delegate.previousIndex();
    }

    @Override  // java.util.ListIterator
    public final Object previous() {
        return delegate.next();
    }

    @Override  // java.util.ListIterator
    public final int previousIndex() {
        return CommonUtils2.lastIndex(list) - delegate.nextIndex();
    }

    @Override  // java.util.ListIterator, java.util.ListIterator, java.util.ListIterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override  // java.util.ListIterator, java.util.ListIterator, java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
