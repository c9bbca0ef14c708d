/*
 * Walks an ItemCollection by position, returning one entry object per slot.
 */
package unnamed;

import java.util.Iterator;

public final class ItemIterator extends BaseItemIterator implements Iterator, KotlinMarker {
    public ItemIterator(ItemCollection matchResultRegister) {
        super(matchResultRegister);
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Checks for concurrent changes first. It records the returned slot in lastIndex, moves
        // index forward, and calls prepareNext before returning. An index at or past size throws
        // NoSuchElement.
        checkForComodification();
        int i = this.index;
        ItemCollection itemCollection = (ItemCollection) this.owner;
        if (i >= itemCollection.size) {
            Assertions.throwNoSuchElement();
            return null;
        }
        this.index = i + 1;
        this.lastIndex = i;
        MapBuilderEntry entry = new MapBuilderEntry(itemCollection, i);
        prepareNext();
        return entry;
    }
}
