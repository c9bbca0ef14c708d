package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Array-backed storage of an ItemCollection3: the element of index i sits in items[i], empty
 * slots are null, and count is the number of filled slots. The array grows to fit a larger index.
 */
public final class ArrayItemList extends ItemList2 {
    public Object[] items;
    public int count;

    public ArrayItemList() {
        this.items = new Object[20];
        this.count = 0;
    }

    @Override
    public final Object get(int i) {
        Object[] items = this.items;
        return (i >= 0 && i < items.length) ? items[i] : null;
    }

    /**
     * Stores the value at index i, growing the array (doubling, or to i + 1 if that is larger)
     * when i is past its end. count grows only when the slot was empty.
     */
    @Override
    public final void copyTo(int i, Object sink) {
        Object[] items = this.items;
        if (items.length <= i) {
            int length = items.length;
            do {
                length *= 2;
            } while (length <= i);
            this.items = items = Arrays.copyOf(items, length);
        }
        if (items[i] == null) {
            this.count++;
        }
        items[i] = sink;
    }

    /**
     * Yields the filled slots in index order, skipping the empty ones.
     */
    @Override
    public final Iterator iterator() {
        return new Iterator() {
            private int index = -1;

            private int nextIndex() {
                int i = this.index + 1;
                Object[] items = ArrayItemList.this.items;
                while (i < items.length && items[i] == null) {
                    i++;
                }
                return i;
            }

            @Override
            public boolean hasNext() {
                return nextIndex() < ArrayItemList.this.items.length;
            }

            @Override
            public Object next() {
                int i = nextIndex();
                if (i >= ArrayItemList.this.items.length) {
                    throw new NoSuchElementException();
                }
                this.index = i;
                return ArrayItemList.this.items[i];
            }
        };
    }

    @Override
    public final int size() {
        return this.count;
    }
}
