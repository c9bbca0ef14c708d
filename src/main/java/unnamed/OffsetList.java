/*
 * Passes every operation through to the wrapped ArrayList. Element positions go through
 * toElementIndex and insert positions through toInsertIndex, while size and clear pass straight
 * through. Iterators are OffsetListIterator instances over this view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * A list view whose indices are mapped onto a backing list.
 */
public final class OffsetList extends MutableListBase {

    /**
     * Shared, not copied: writes through this view land in the same ArrayList object.
     */
    public final ArrayList list;

    public OffsetList(ArrayList list) {
        super(0);
        this.list = list;
    }

    @Override
    public final int getSize() {
        return this.list.size();
    }

    @Override
    public final void add(int i, Object obj) {
        // Insert positions use a separate conversion from the element positions used by get, set
        // and removeAt.
        this.list.add(CollectionUtils2.toInsertIndex(i, this), obj);
    }

    @Override
    public final Object removeAt(int i) {
        return this.list.remove(CollectionUtils2.toElementIndex(i, this));
    }

    @Override
    public final void clear() {
        this.list.clear();
    }

    @Override
    public final Object get(int i) {
        return this.list.get(CollectionUtils2.toElementIndex(i, this));
    }

    @Override
    public final Iterator iterator() {
        return new OffsetListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new OffsetListIterator(this, 0);
    }

    @Override
    public final Object set(int i, Object obj) {
        return this.list.set(CollectionUtils2.toElementIndex(i, this), obj);
    }

    /**
     * Starts the iterator at i; the no-argument forms start at 0.
     */
    @Override
    public final ListIterator listIterator(int i) {
        return new OffsetListIterator(this, i);
    }
}
