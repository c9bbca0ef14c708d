/*
 * Walks the entries of the NodeList that owns a KeySetView and returns each entry's key cast to
 * Integer, so non-Integer keys throw ClassCastException. hasNext and remove are delegated straight
 * to the entry iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class KeyIterator implements Iterator {
    public final Iterator entryIterator;

    public KeyIterator(KeySetView keySet) {
        this.entryIterator = ((NodeList) keySet.owner).entries.iterator();
    }

    public final boolean hasNext() {
        return this.entryIterator.hasNext();
    }

    public final Object next() {
        return (Integer) ((Map.Entry) this.entryIterator.next()).getKey();
    }

    public final void remove() {
        this.entryIterator.remove();
    }
}
