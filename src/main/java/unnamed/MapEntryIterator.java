/*
 * Iterates an ArrayMap by index and acts as its own Map.Entry. next advances currentIndex and
 * returns this same object, so the entry methods read the slot at the current index. entryValid is
 * set by next and cleared by remove, and every entry method checks it first. remove shifts both
 * indices back, so iteration continues at the element that moved into the removed slot.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, Map.Entry {
    public final androidx.collection.ArrayMap container;
    public int currentIndex;
    /**
     * Set once from the size at construction and lowered only by remove, so hasNext does not
     * follow other size changes of the container.
     */
    public int lastIndex;
    public boolean entryValid;

    public MapEntryIterator(androidx.collection.ArrayMap container) {
        this.container = container;
        this.lastIndex = container.size() - 1;
        // Starts before the first element. For an empty map lastIndex is -1, so hasNext is false
        // at once.
        this.currentIndex = -1;
    }

    @Override
    public final boolean equals(Object object) {
        if (!entryValid) {
            SwitchAdapter.throwIllegalState("This container does not support retaining Map.Entry objects");
            return false;
        }
        if (object instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
            Object entryKey = entry.getKey();
            int index = currentIndex;
            androidx.collection.SimpleArrayMap container = this.container;
            // Keys and values are compared with StringUtils3.areEqual, so any Map.Entry holding a
            // pair equal by that test matches.
            if (StringUtils3.areEqual(entryKey, container.keyAt(index)) && StringUtils3.areEqual(entry.getValue(), container.valueAt(currentIndex))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        if (entryValid) {
            return container.keyAt(currentIndex);
        }
        SwitchAdapter.throwIllegalState("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final Object getValue() {
        if (entryValid) {
            return container.valueAt(currentIndex);
        }
        SwitchAdapter.throwIllegalState("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final boolean hasNext() {
        return currentIndex < lastIndex;
    }

    @Override
    public final int hashCode() {
        if (!entryValid) {
            SwitchAdapter.throwIllegalState("This container does not support retaining Map.Entry objects");
            return 0;
        }
        int i;
        int index = currentIndex;
        androidx.collection.SimpleArrayMap container = this.container;
        Object obj = container.keyAt(index);
        Object obj2 = container.valueAt(currentIndex);
        // Follows the Map.Entry hash rule: key hash XOR value hash, with a null part counting as
        // 0.
        if (obj == null) {
            i = 0;
        } else {
            i = obj.hashCode();
        }
        if (obj2 != null) {
            return i ^ obj2.hashCode();
        }
        return i;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            currentIndex++;
            entryValid = true;
            // The same object is returned each time, so an entry kept from an earlier call
            // reflects the current position afterwards.
            return this;
        }
        PrebidSdkHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (entryValid) {
            container.removeAt(currentIndex);
            // Example: with three entries, after two next calls currentIndex is 1. remove makes it
            // 0 and lastIndex 1, so the following next reads index 1, the entry that was at index
            // 2.
            currentIndex--;
            lastIndex--;
            entryValid = false;
            return;
        }
        Log2.throwIllegalState();
    }

    @Override
    public final Object setValue(Object value) {
        if (entryValid) {
            return container.setValueAt(currentIndex, value);
        }
        SwitchAdapter.throwIllegalState("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
