/*
 * Presents a MapBacking's flat key/value array as a read-only list of entries, with one entry per
 * stored pair.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableMapEntryList extends ImmutableListBase2 {
    public final MapBacking backing;

    public ImmutableMapEntryList(MapBacking backing) {
        this.backing = backing;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against the pair count, not the array length, so with size 3
        // indexes 0 to 2 are valid and read slots 0 to 5.
        BaseModel.checkIndex(index, backing.size);
        // Keys and values are stored interleaved: key at 2n, value at 2n + 1.
        Object key = backing.entries[index * 2];
        Objects.requireNonNull(key);
        Object value = backing.entries[index * 2 + 1];
        Objects.requireNonNull(value);
        // Each call builds a fresh immutable entry from the two slots.
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return backing.size;
    }
}
