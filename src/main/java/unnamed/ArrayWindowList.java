package unnamed;

import java.util.AbstractList;

/**
 * Base of the immutable lists that can hand out their backing array (guava's ImmutableList
 * internals): the elements sit in internalArray() from internalOffset() for internalLength()
 * slots, and copyIntoArray copies them in bulk. The list cannot be modified (AbstractList's
 * add/set/remove throw UnsupportedOperationException).
 */
public abstract class ArrayWindowList extends AbstractList {

    /** Copies the elements to dst from offset on; returns the offset after the last one. */
    public int copyIntoArray(int offset, Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    /** The backing array, or null when the elements are not kept in one. */
    public Object[] internalArray() {
        return null;
    }

    /** Index of the first element in internalArray(); only valid when that is not null. */
    public int internalOffset() {
        throw new UnsupportedOperationException();
    }

    /** Number of elements read from internalArray(); only valid when that is not null. */
    public int internalLength() {
        throw new UnsupportedOperationException();
    }

    /** True when the list is a view over part of a larger array. */
    public abstract boolean isPartialView();
}
