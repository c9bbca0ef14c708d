/*
 * Read-only list iterator over a ReadOnlyList2 that checks its start position against the list
 * size when built, then moves a cursor index in both directions. The size is captured once, so
 * hasNext does not see later changes in the list's length. add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class UnmodifiableListIterator2 extends IndexedIteratorBase implements ListIterator {
    public final int size;
    public int index;
    public final ReadOnlyList2 list;

    public UnmodifiableListIterator2(ReadOnlyList2 list, int index) {
        super(3);
        final int size = list.size();
        // The start may equal size, placing the cursor after the last element; for three elements,
        // 0 to 3 are accepted, and -1 or 4 are reported.
        if (index >= 0 && index <= size) {
            this.size = size;
            this.index = index;
            this.list = list;
        } else {
            ErrorReporter3.report(CommonHelpers.badPositionIndex(index, size, "index"));
            // If report returns instead of throwing, throw null still stops construction with a
            // NullPointerException.
            throw null;
        }
    }

    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            // Post-increment returns the element at the cursor and then moves past it, so next
            // followed by previous returns the same element.
            return this.elementAt(this.index++);
        } else {
            PrebidSdkHelper.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            // Pre-decrement moves back first: at index 2, previous returns element 1 and leaves
            // the cursor at 1.
            return this.elementAt(--this.index);
        } else {
            PrebidSdkHelper.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final int previousIndex() {
        // Gives -1 at the start, as the ListIterator contract requires.
        return this.index - 1;
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
