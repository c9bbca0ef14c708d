/*
 * Exposes the values of an IndexedHashMap by position, reading the map's values array directly.
 * contains and remove act on the backing map, so any change shows in the map at once.
 */
package unnamed;

/**
 * Vista de los valores de un {@link IndexedHashMap}.
 */
public final class MapValuesView2 extends MapView {
    public final IndexedHashMap map;

    public MapValuesView2(IndexedHashMap map) {
        super(map);
        this.map = map;
    }

    @Override
    public final Object elementAt(int x) {
        return getElement(x);
    }

    public final Object getElement(int x) {
        return this.map.values[x];
    }

    @Override
    public final boolean contains(Object o) {
        return this.map.containsValue(o);
    }

    @Override
    public final boolean remove(Object obj) {
        int hash = CommonUtils2.hashOf(obj);
        IndexedHashMap map = this.map;
        // findByValue takes the value's precomputed hash and returns -1 when nothing matches. On a
        // hit, the entry is removed using both its key's hash and the value's hash.
        int index = map.findByValue(hash, obj);
        if (index != -1) {
            map.removeEntry(index, CommonUtils2.hashOf(map.keys[index]), hash);
            return true;
        }
        return false;
    }
}
