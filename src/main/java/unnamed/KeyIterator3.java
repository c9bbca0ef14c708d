/*
 * Walks a key set's storage from slot 0 up to its current size, and maps each slot entry to a key.
 * Removal is not supported.
 */
package unnamed;

import java.util.Iterator;

public final class KeyIterator3 implements Iterator {

    public final KeySet set;
    public int index;

    public KeyIterator3(KeySet set) {
        this.set = set;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        IntSetStorage storage = set.storage;
        return index < storage.size;
    }

    @Override
    public final Object next() {
        int i = index++;
        IntSetStorage storage = set.storage;
        // Only the low five bits of the slot entry select the key; for example, an entry of 0x23
        // gives keyAt(3).
        return storage.keyAt(storage.slots[i] & 0x1F);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
