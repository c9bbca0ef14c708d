/*
 * Gives Map.Entry access to one key/value pair of an ArrayCollection by position, so it reflects
 * whatever pair currently sits at that index after other entries move.
 */
package unnamed;

import java.util.Map;

/**
 * Live view of the entry at index of an ArrayCollection: reads and setValue go to its array.
 */
public final class ArrayEntry implements Map.Entry {
    public final ArrayCollection collection;
    /**
     * Entry index, not array index: index 3 reads the key from array[6] and the value from
     * array[7].
     */
    public final int index;

    public ArrayEntry(ArrayCollection collection, int index) {
        this.collection = collection;
        this.index = index;
    }

    @Override
    public Object getKey() {
        return this.collection.array[this.index << 1];
    }

    @Override
    public Object getValue() {
        return this.collection.array[(this.index << 1) + 1];
    }

    @Override
    public Object setValue(Object value) {
        // The old value is read before the overwrite so it can be returned, as Map.Entry.setValue
        // requires.
        Object old = getValue();
        this.collection.array[(this.index << 1) + 1] = value;
        return old;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        Object key = getKey();
        Object value = getValue();
        return (key == null ? entry.getKey() == null : key.equals(entry.getKey()))
                && (value == null ? entry.getValue() == null : value.equals(entry.getValue()));
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        Object value = getValue();
        // Key and value hashes are XORed, with null counting as 0, matching other Map.Entry
        // implementations.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
