/*
 * Map entry view into a CompactHashMap that remembers its key and a cached slot index. Reads and
 * writes go through the map's backing map when it has one; otherwise refreshIndex checks the
 * cached slot against the key array and looks the key up again if it has moved. equals and
 * hashCode follow the Map.Entry contract using key and current value.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class IndexedMapEntry implements Map.Entry {
    public final Object key;
    public final CompactHashMap map;
    /**
     * Cached slot in the map's arrays; -1 means the key was absent at the last lookup.
     */
    public int index;

    public IndexedMapEntry(CompactHashMap map, int index) {
        this.map = map;
        Object notFound = CompactHashMap.NOT_FOUND;
        // The key is fixed here; refreshIndex looks it up again, so the entry follows the key
        // rather than the slot.
        this.key = map.getKeys()[index];
        this.index = index;
    }

    public final void refreshIndex() {
        int currentIndex = this.index;
        Object currentKey = this.key;
        CompactHashMap map = this.map;
        // Looks the key up again when the index is -1, past the map's size, or now holds a
        // different key.
        if (currentIndex == -1 || currentIndex >= map.size() || !Objects.equals(currentKey, map.getKeys()[this.index])) {
            Object notFound = CompactHashMap.NOT_FOUND;
            this.index = map.indexOf(currentKey);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry<?, ?> mapEntry = (Map.Entry) object;
            if (Objects.equals(getKey(), mapEntry.getKey()) && Objects.equals(getValue(), mapEntry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        Map backingMap = this.map.backingMap();
        // A non-null backing map takes over, and the value is read from it by key.
        if (backingMap != null) {
            return backingMap.get(this.key);
        }
        refreshIndex();
        int pos = this.index;
        // A key no longer in the map reads as null.
        return pos == -1 ? null : this.map.getValues()[pos];
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        Object value = getValue();
        int keyHash = 0;
        int keyHashCode = key == null ? 0 : key.hashCode();
        if (value != null) {
            keyHash = value.hashCode();
        }
        // XOR of key and value hashes, each 0 for null; example: key hash 5 with a null value
        // gives 5.
        return keyHashCode ^ keyHash;
    }

    @Override
    public final Object setValue(Object newValue) {
        Map backingMap = this.map.backingMap();
        if (backingMap != null) {
            return backingMap.put(this.key, newValue);
        }
        refreshIndex();
        int pos = this.index;
        // If the key is gone, it is inserted again through put and null is returned as the old
        // value.
        if (pos == -1) {
            this.map.put(this.key, newValue);
            return null;
        }
        Object oldValue = this.map.getValues()[pos];
        Object[] values = this.map.getValues();
        int currentIndex = this.index;
        values[currentIndex] = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
