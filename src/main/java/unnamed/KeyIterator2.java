/*
 * Iterator with three modes fixed by the constructor. Mode 0 yields the Character keys of an
 * EntryMap's entries and supports remove. Mode 2 yields the String keys of a Price bundle. Mode 1
 * yields Strings from whatever iterator is assigned to the public field. Modes 1 and 2 reject
 * remove.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class KeyIterator2 implements Iterator {
    public final int mode;
    public Iterator iterator;

    public KeyIterator2(EntryHolder holder) {
        mode = 0;
        this.iterator = ((EntryMap) holder.map).entries.iterator();
    }

    /**
     * This constructor leaves iterator null, so it has to be assigned before hasNext or next is
     * called.
     */
    public KeyIterator2() {
        mode = 1;
    }

    public KeyIterator2(Price price) {
        mode = 2;
        this.iterator = price.bundle.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return this.iterator.hasNext();
            case 1:
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                Map.Entry entry = (Map.Entry) this.iterator.next();
                return (Character) entry.getKey();
            case 1:
                return (String) this.iterator.next();
            default:
                return (String) this.iterator.next();
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                // Removal goes through the underlying entry iterator, so it deletes the entry from
                // the map itself.
                this.iterator.remove();
                return;
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException("Remove not supported");
        }
    }
}
