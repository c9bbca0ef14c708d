/*
 * Map.Entry view of one slot of a Logger6 map that keeps keys and values in parallel arrays
 * addressed by index. The map's modCount is copied at creation and checked on every key or value
 * access, so the entry fails fast with ConcurrentModificationException once the map has changed.
 * setValue writes straight into the map's values array, creating it when it is still null. equals
 * and hashCode follow the Map.Entry rules, so entries compare with any other Map.Entry.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapBuilderEntry implements Map.Entry<Object, Object>, ExtensibleMarker {

    public final Logger6 map;
    public final int index;
    /**
     * Snapshot taken in the constructor and never updated, so any later change to the map
     * invalidates this entry for good.
     */
    public final int expectedModCount;

    public MapBuilderEntry(Logger6 map, int index) {
        this.map = map;
        this.index = index;
        this.expectedModCount = map.modCount;
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    public boolean equals(Object other) {
        if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)other;
            // Keys and values are compared through StringUtils3.areEqual, and reading this entry's
            // side runs the modification check, so a stale entry throws instead of returning
            // false.
            if (StringUtils3.areEqual(entry.getKey(), this.getKey()) && StringUtils3.areEqual(entry.getValue(), this.getValue())) {
                return true;
            }
        }

        return false;
    }

    public Object getKey() {
        this.checkForComodification();
        return this.map.keys[this.index];
    }

    public Object getValue() {
        this.checkForComodification();
        Object[] values = this.map.values;
        return values[this.index];
    }

    public int hashCode() {
        Object key = this.getKey();
        int valueHash = 0;
        int keyHash;
        if (key != null) {
            keyHash = key.hashCode();
        } else {
            keyHash = 0;
        }

        Object value = this.getValue();
        if (value != null) {
            valueHash = value.hashCode();
        }

        // XOR of key and value hashes with null counted as 0: key hash 5 and a null value give 5 ^
        // 0 = 5.
        return keyHash ^ valueHash;
    }

    public Object setValue(Object value) {
        this.checkForComodification();
        Logger6 map = this.map;
        // The map's mutability check runs before anything is written.
        map.checkIsMutable();
        Object[] values = map.values;
        // The values array is allocated lazily with the same length as keys, so index stays in
        // range.
        if (values == null) {
            int size = map.keys.length;
            if (size < 0) {
                Failures.illegalArgument("capacity must be non-negative.");
                return null;
            }

            values = new Object[size];
            map.values = values;
        }

        int index = this.index;
        Object previous = values[index];
        values[index] = value;
        // Returns the replaced value, which is null for a freshly allocated array.
        return previous;
    }

    public String toString() {
        return this.getKey() + "=" + this.getValue();
    }
}
