/*
 * A Set view of Map.Entry objects over a PersistentHashMapBuilder. Size, clear and removal go
 * straight to the builder, iteration uses a BuilderEntryIterator, and add is rejected.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView2 extends MutableSetBase {
    public final PersistentHashMapBuilder map;

    public MapEntrySetView2(PersistentHashMapBuilder persistentHashMapBuilder) {
        super(0);
        this.map = persistentHashMapBuilder;
    }

    @Override
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        PersistentHashMapBuilder persistentHashMapBuilder = this.map;
        Object obj2 = persistentHashMapBuilder.get(key);
        // A non-null stored value decides by equals. A null result could mean a missing key or a
        // null value, so a null entry value matches only when containsKey confirms the key is
        // present.
        if (obj2 != null) {
            return obj2.equals(entry.getValue());
        }
        if (entry.getValue() == null) {
            if (persistentHashMapBuilder.containsKey(entry.getKey())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final Iterator iterator() {
        return new BuilderEntryIterator(this.map);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // The two-argument remove deletes the mapping only when the key currently maps to this
        // value.
        return this.map.remove(key, value);
    }
}
