/*
 * Walks the entries of a hash storage in linked order, starting at head and following the next
 * array. It fails fast: each call compares the storage's modCount with the value captured at
 * creation. remaining counts down from size as entries are returned. remove deletes the last
 * returned entry and then resyncs the captured modCount.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedHashMapIterator implements Iterator {
    public final MapView map;
    public int nextIndex;
    public int lastIndex;
    public int expectedModCount;
    public int remaining;

    public LinkedHashMapIterator(MapView map) {
        this.map = map;
        final HashStorage source = (HashStorage) map.source;
        nextIndex = source.head;
        // -1 means nothing has been returned yet, so remove is not yet allowed.
        lastIndex = -1;
        expectedModCount = source.modCount;
        remaining = source.size;
    }

    @Override
    public boolean hasNext() {
        boolean b = false;
        if (((HashStorage) map.source).modCount == expectedModCount) {
            // -2 in the link chain marks its end; remaining also stops the walk once size entries
            // have been returned.
            b = !(nextIndex == -2 || remaining <= 0);
        } else {
            SwitchAdapter.throwConcurrentModification();
        }
        return b;
    }

    @Override
    public Object next() {
        if (hasNext()) {
            int index = nextIndex;

            MapView holder = map;
            Object entry = holder.elementAt(index);
            lastIndex = nextIndex;

            // Follows the link stored for the slot that was just returned.
            nextIndex = ((HashStorage) holder.source).next[lastIndex];
            remaining--;
            return entry;
        }

        PrebidSdkHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public void remove() {
        HashStorage flag = (HashStorage) map.source;
        if (flag.modCount == expectedModCount) {
            int index = lastIndex;
            boolean flag2 = index != -1;
            if (flag2) {
                flag.removeEntry(index, CommonUtils2.hashOf(flag.keys[index]), CommonUtils2.hashOf(flag.values[index]));
                if (nextIndex == flag.size) {
                    nextIndex = lastIndex;
                }
                lastIndex = -1;
                // The iterator's own removal changes modCount, so it is read again to keep later
                // calls from failing.
                expectedModCount = flag.modCount;
            } else {
                SwitchAdapter.throwIllegalState("no calls to next() since the last call to remove()");
            }
        } else {
            SwitchAdapter.throwConcurrentModification();
        }
    }
}
