/*
 * Read-only view over a range of a parent ImmutableArrayList. View index i maps to parent index
 * offset + i, and size returns the third constructor argument as given. Nested sublists are taken
 * straight from the parent with shifted bounds, so views do not stack.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class SubList extends ImmutableArrayList {
    public final transient int offset;
    public final transient int length;
    public final ImmutableArrayList list;

    public SubList(ImmutableArrayList inputList, int fromIndex, int toIndex) {
        this.list = inputList;
        this.offset = fromIndex;
        this.length = toIndex;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against the view's length before the offset is added. With offset 2
        // and length 3, get(1) reads parent index 3, and get(3) throws.
        ResultUtils.checkElementIndex(index, this.length);
        return this.list.get(index + this.offset);
    }

    @Override
    public final Iterator iterator() {
        // Both iterator forms start at position 0 through the superclass's listIterator(int).
        return listIterator(0);
    }

    @Override
    public final ImmutableArrayList subList(int fromIndex, int toIndex) {
        ResultUtils.checkPositionIndexes(fromIndex, toIndex, this.length);
        // Bounds are checked within the view, then shifted: with offset 2, subList(1, 3) becomes
        // parent range 3 to 5.
        return this.list.subList(fromIndex + this.offset, toIndex + this.offset);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
