package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Storage of an ItemCollection3 with exactly one element, kept with its index. It is immutable:
 * the collection replaces it (with another SingleItemList or an ArrayItemList) to store more.
 */
public final class SingleItemList extends ItemList2 {
    public final int index;
    public final Object value;

    public SingleItemList(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object get(int i) {
        return i == this.index ? this.value : null;
    }

    @Override
    public final void copyTo(int i, Object sink) {
        throw new IllegalStateException();
    }

    /**
     * Yields the one value once.
     */
    @Override
    public final Iterator iterator() {
        return new Iterator() {
            private boolean notVisited = true;

            @Override
            public boolean hasNext() {
                return this.notVisited;
            }

            @Override
            public Object next() {
                if (!this.notVisited) {
                    throw new NoSuchElementException();
                }
                this.notVisited = false;
                return SingleItemList.this.value;
            }
        };
    }

    @Override
    public final int size() {
        return 1;
    }
}
