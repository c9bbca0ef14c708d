/*
 * Collects selection keys in a growable array behind a set interface that supports adding,
 * counting, iterating and bulk clearing; contains and remove always return false.
 */
package unnamed;

import java.nio.channels.SelectionKey;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

public final class SelectionKeySet extends AbstractSet {
    public SelectionKey[] keys;
    public int count;

    public SelectionKeySet() {
        keys = new SelectionKey[1024];
    }

    @Override
    public boolean add(Object o) {
        SelectionKey key = (SelectionKey) o;
        // Null keys are rejected and do not change count.
        if (key == null) {
            return false;
        } else {
            keys[count++] = key;

            // Growing right after the array fills means the next add always has a free slot; e.g.
            // the 1024th key doubles capacity to 2048.
            if (count == keys.length) {
                // grow array
                SelectionKey[] newKeys = new SelectionKey[keys.length << 1];
                System.arraycopy(keys, 0, newKeys, 0, count);
                keys = newKeys;
            }
        }

        return true;
    }

    @Override
    public boolean contains(Object o) {
        return false;
    }

    @Override
    public boolean remove(Object o) {
        return false;
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public Iterator iterator() {
        return new IndexedIterator2(this);
    }

    /**
     * Nulls slots from start up to count, then resets count to zero whatever start is.
     */
    public void clearFrom(int start) {
        Arrays.fill(keys, start, count, null);
        count = 0;
    }
}
