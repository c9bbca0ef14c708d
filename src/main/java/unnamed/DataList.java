/*
 * Read-only list backed by an array plus an explicit size, so only the first size slots count as
 * elements. The window always starts at offset 0, so it is never a partial view. EMPTY is a shared
 * zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class DataList extends ArrayWindowList {
    public static final DataList EMPTY =
            new DataList(0, new Object[0]);

    public final transient Object[] elements;
    public final transient int size;

    public DataList(int size, Object[] elements) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        // Copies only the first size elements and returns the next free index in dst. For example,
        // offset 2 with size 3 returns 5.
        System.arraycopy(elements, 0, dst, offset, size);
        return offset + size;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int internalLength() {
        return size;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final Object get(int t) {
        // Rejects indexes outside 0 to size-1 before reading, so slots past size are never
        // exposed.
        AppUtils.checkElementIndex(t, size);
        Object v = elements[t];
        // Null elements are not allowed, so a null slot fails here.
        Objects.requireNonNull(v);
        return v;
    }

    @Override
    public final int size() {
        return size;
    }
}
