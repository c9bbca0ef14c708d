package unnamed;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

/**
 * The shared storage of an ItemCollection3 with no element: it holds nothing, and storing into it
 * fails, since the collection replaces it with a SingleItemList instead.
 */
public final class EmptyItemList extends ItemList2 {
    public static final EmptyItemList INSTANCE = new EmptyItemList();

    private EmptyItemList() {
    }

    @Override
    public final Object get(int i) {
        return null;
    }

    @Override
    public final void copyTo(int i, Object sink) {
        throw new IllegalStateException();
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final int size() {
        return 0;
    }
}
