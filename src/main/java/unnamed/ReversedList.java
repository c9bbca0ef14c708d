/*
 * List view that shows delegate in reverse order. Reads and writes go straight through to it, so
 * changes made through either list appear in the other. An element index i maps to delegate index
 * size-1-i. Insertion and iterator positions, which sit between elements, map to size-index.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ReversedList extends AbstractList {
    
    public final List delegate;

    public ReversedList(List delegate) {
        // A null delegate is rejected here with NullPointerException.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final void add(int index, Object element) {
        delegate.add(reverseIndex(index), element);
    }

    /**
     * Maps positions between elements. With size 5, position 0 maps to 5, the end of the delegate,
     * so add(0, x) appends x there and it appears first in this view.
     */
    public final int reverseIndex(int index) {
        int size = delegate.size();
        bo.q(index, size);
        return size - index;
    }

    @Override
    public final void clear() {
        delegate.clear();
    }

    @Override
    public final Object get(int index) {
        List list = delegate;
        int size = list.size();
        bo.n(index, size);
        // With size 5, index 0 reads delegate element 4 and index 4 reads element 0.
        return list.get((size - 1) - index);
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int index) {
        int reversed = reverseIndex(index);
        ListIterator iterator = delegate.listIterator(reversed);
        // nl8 receives the delegate iterator already positioned at the mapped position.
        return new nl8(this, iterator);
    }

    @Override
    public final Object remove(int index) {
        List list = delegate;
        int size = list.size();
        bo.n(index, size);
        return list.remove((size - 1) - index);
    }

    @Override
    public final void removeRange(int start, int end) {
        // Clearing the reversed sublist removes the matching span from delegate.
        subList(start, end).clear();
    }

    @Override
    public final Object set(int index, Object element) {
        List list = delegate;
        int size = list.size();
        bo.n(index, size);
        return list.set((size - 1) - index, element);
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final List subList(int start, int end) {
        List list = delegate;
        bo.r(start, end, list.size());
        // The bounds swap: reversed [start, end) is delegate [size-end, size-start). With size 5,
        // subList(1, 3) covers delegate subList(2, 4).
        return fhj.D(list.subList(reverseIndex(end), reverseIndex(start)));
    }
}
