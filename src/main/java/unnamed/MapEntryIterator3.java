/*
 * Iterates a multimap's keys by walking its entry iterator and remembering the last entry, so
 * remove can drop a whole key. Removal deletes the entry from the backing map, subtracts the size
 * of the key's value collection from the multimap's running total, and then clears that
 * collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator3 implements Iterator {
    public final Iterator entryIterator;
    public Map.Entry lastEntry;
    public final KeySetView owner;

    public MapEntryIterator3(KeySetView owner, Iterator entryIterator) {
        this.entryIterator = entryIterator;
        this.owner = owner;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return entryIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        Map.Entry entry = (Map.Entry) entryIterator.next();
        this.lastEntry = entry;
        return entry.getKey();
    }

    @Override // java.util.Iterator
    public final void remove() {
        // remove is allowed once per next; resetting lastEntry to null below is what enforces
        // this.
        Decryptor.checkState("no calls to next() since the last call to remove()", this.lastEntry != null);
        Collection value = (Collection) this.lastEntry.getValue();
        this.entryIterator.remove();
        MultimapBase totals = this.owner.multimap;
        int size = value.size();
        // The size is read before clearing, because the running total must drop by the number of
        // values removed.
        totals.totalSize -= size;
        value.clear();
        this.lastEntry = null;
    }
}
