/*
 * Live collection of a KeyValueMap's values: every operation goes straight to the map, so the view
 * holds no copy of its own, and iteration runs through DelegatingIterator.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

public final class MapValuesView extends AbstractCollection {
    public final KeyValueMap map;

    public MapValuesView(KeyValueMap map) {
        this.map = map;
    }

    @Override
    public final void clear() {
        // Clearing the view empties the whole map, keys included.
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new DelegatingIterator(this.map);
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
