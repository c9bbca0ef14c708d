/*
 * Live key view of an OrderedTreeMap. clear, contains, remove, size and iteration all act directly
 * on the map, so changes show in both.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class MapKeySet extends AbstractSet {
    public final OrderedTreeMap map;

    public MapKeySet(OrderedTreeMap map) {
        this.map = map;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this.map);
    }

    @Override
    public final boolean remove(Object obj) {
        OrderedTreeMap map = this.map;
        TreeNode node = null;
        // A null key is never looked up and counts as absent.
        if (obj != null) {
            try {
                node = map.find(obj, false);
            } catch (ClassCastException e) {
                // A key of a foreign type is simply not present.
            }
        }
        if (node != null) {
            map.removeNode(node, true);
        }
        // Returns true only when a node was found and removed.
        return node != null;
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
