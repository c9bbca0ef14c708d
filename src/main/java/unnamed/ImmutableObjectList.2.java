/*
 * Immutable list over the first count slots of an array that it receives and stores as is. EMPTY
 * and EMPTY_ITERATOR provide a shared zero-length instance and an iterator starting at position 0
 * on it.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends BaseImmutableList {
    public static final ImmutableObjectList EMPTY;
    public static final ImmutableListIterator EMPTY_ITERATOR;
    public final transient Object[] elements;
    public final transient int count;

    static {
        ImmutableObjectList emptyImmutableObjectList = new ImmutableObjectList(0, new Object[0]);
        EMPTY = emptyImmutableObjectList;
        EMPTY_ITERATOR = new ImmutableListIterator(emptyImmutableObjectList, 0);
    }

    /**
     * The array is kept by reference, so it must not change after construction. It may be longer
     * than count: count 2 over a 4-slot array exposes only indexes 0 and 1.
     */
    public ImmutableObjectList(int i, Object[] objArr) {
        this.elements = objArr;
        this.count = i;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.count;
    }

    @Override
    public final int copyInto(Object[] dst) {
        Object[] obj = this.elements;
        int i = this.count;
        // dst needs at least count slots, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(obj, 0, dst, 0, i);
        return i;
    }

    @Override
    public final Object get(int index) {
        BaseParser.checkIndex(index, this.count);
        Object obj = this.elements[index];
        // A null slot inside the range fails here with a NullPointerException.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
