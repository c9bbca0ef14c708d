/*
 * Walks a collection's entries by index up to its size field and hands out a new ArrayEntry view
 * for each position. remove deletes the most recently returned entry and moves the cursor back one
 * place.
 */
package unnamed;

import java.util.Iterator;

public final class EntryIterator2 implements Iterator {
    public boolean canRemove;
    public int cursor;
    public final ArrayCollection collection;

    public EntryIterator2(ArrayCollection map) {
        this.collection = map;
    }

    @Override
    public final boolean hasNext() {
        return cursor < collection.size;
    }

    @Override
    public final Object next() {
        if (cursor == collection.size) {
            PrebidSdkHelper.throwNoSuchElement();
            return null;
        }
        int i = cursor;
        cursor = i + 1;
        // canRemove is false after next and true right after a removal, so it blocks a second
        // remove of the same entry.
        canRemove = false;
        return new ArrayEntry(collection, i);
    }

    @Override
    public final void remove() {
        int i = cursor - 1;
        // i below 0 means next has not been called yet.
        if (canRemove || i < 0) {
            Log2.throwIllegalState();
            return;
        }
        // removeAt receives twice the entry index; entry 3, for example, is removed as position 6.
        collection.removeAt(i << 1);
        // Later entries shift down by one, so the cursor steps back to avoid skipping the entry
        // that now sits at i.
        cursor = i;
        canRemove = true;
    }
}
