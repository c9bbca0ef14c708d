/*
 * Base iterator that walks a CompactArrayHashMap by index from 0 to count - 1, with subclasses
 * choosing through elementAt what each position yields. It compares the map's modCount with its
 * own snapshot so that outside changes fail fast. Its remove deletes through the map and then
 * adjusts both its snapshot and its position.
 */
package unnamed;

import java.util.Iterator;

public abstract class IndexedIterator implements Iterator {
    public final CompactArrayHashMap map;
    public int expectedModCount;
    public int nextIndex;
    public int lastIndex;

    public IndexedIterator(CompactArrayHashMap map) {
        this.map = map;
        this.expectedModCount = map.modCount;
        // On an empty map nextIndex starts at -1, so hasNext is false from the start.
        this.nextIndex = map.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public final Object next() {
        if (this.map.modCount != this.expectedModCount) {
            throw new java.util.ConcurrentModificationException();
        }
        if (!hasNext()) {
            PrebidSdkHelper.throwNoSuchElement();
            return null;
        }
        int index = this.nextIndex;
        this.lastIndex = index;
        Object result = elementAt(index);
        int nextIndex = this.nextIndex + 1;
        // With count 3, returning index 2 makes the candidate 3, which is not below count, so
        // nextIndex becomes -1 and iteration ends.
        if (nextIndex >= this.map.count) {
            nextIndex = -1;
        }
        this.nextIndex = nextIndex;
        return result;
    }

    @Override
    public final void remove() {
        if (this.map.modCount != this.expectedModCount) {
            throw new java.util.ConcurrentModificationException();
        }
        // lastIndex is -1 before the first next and again after each remove, so calling remove
        // twice in a row fails this check.
        Decryptor.checkState("no calls to next() since the last call to remove()", this.lastIndex >= 0);
        // the map's own removal bumps its modification count by this step
        this.expectedModCount += 32;
        CompactArrayHashMap map = this.map;
        int i = this.lastIndex;
        Object key = map.getKeys()[i];
        map.remove(key);
        // If the removed entry was the last one, nextIndex drops from -1 to -2, which hasNext
        // still reads as exhausted.
        this.nextIndex--;
        this.lastIndex = -1;
    }

    public abstract Object elementAt(int i);
}
