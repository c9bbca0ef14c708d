package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Set;

/**
 * Small map kept in one array of alternating keys and values (key at 2i, value at 2i + 1), in
 * insertion order; lookups scan the keys. Its entry set is MapEntrySetView kind 0, iterated by
 * EntryIterator2, whose remove calls removeAt with the array index of the key (entry index << 1).
 */
public class ArrayCollection extends AbstractMap {
    public Object[] array = new Object[8];
    public int size;
    public MapEntrySetView entrySetCache;

    /**
     * Entry index of key, or -1.
     */
    public final int indexOfKey(Object key) {
        for (int i = 0; i < this.size; i++) {
            Object k = this.array[i << 1];
            if (key == null ? k == null : key.equals(k)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? this.array[(index << 1) + 1] : null;
    }

    @Override
    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            Object old = this.array[(index << 1) + 1];
            this.array[(index << 1) + 1] = value;
            return old;
        }
        if ((this.size << 1) + 2 > this.array.length) {
            this.array = Arrays.copyOf(this.array, this.array.length * 2);
        }
        this.array[this.size << 1] = key;
        this.array[(this.size << 1) + 1] = value;
        this.size++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index << 1) : null;
    }

    /**
     * Removes the entry whose key sits at arrayIndex (an even position) and returns its value;
     * later entries move down by one.
     */
    public Object removeAt(int arrayIndex) {
        Object old = this.array[arrayIndex + 1];
        int end = this.size << 1;
        System.arraycopy(this.array, arrayIndex + 2, this.array, arrayIndex, end - arrayIndex - 2);
        this.array[end - 2] = null;
        this.array[end - 1] = null;
        this.size--;
        return old;
    }

    @Override
    public void clear() {
        Arrays.fill(this.array, 0, this.size << 1, null);
        this.size = 0;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new MapEntrySetView(this, 0);
        }
        return this.entrySetCache;
    }
}
