/*
 * Set view over one of two map types: the constructor used fixes kind and map, and clear, isEmpty
 * and size switch on kind to cast map to HashBackedMap or IndexedMap. Iteration runs through an
 * IndexedIterator over this view, and subclasses supply elementAt to return the element at a
 * position.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;

public abstract class MapView extends AbstractSet {
    // 0: backed by a HashBackedMap, 1: backed by an IndexedMap
    public final int kind;
    public final AbstractMap map;

    public MapView(IndexedMap map) {
        super();
        this.kind = 1;
        this.map = map;
    }

    public final void clear() {
        switch (this.kind) {
            case 0:
                ((HashBackedMap) this.map).clear();
                return;
            // Every kind other than 0 is treated as an IndexedMap.
            default:
                ((IndexedMap) this.map).clear();
                return;
        }
    }

    public boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return ((HashBackedMap) this.map).isEmpty();
            default:
                // For an IndexedMap this falls back to AbstractSet, which tests size(), that is
                // count == 0.
                return super.isEmpty();
        }
    }

    public Iterator iterator() {
        return new IndexedIterator(this);
    }

    public MapView(HashBackedMap map) {
        super();
        this.kind = 0;
        this.map = map;
    }

    public final int size() {
        switch (this.kind) {
            case 0:
                return ((HashBackedMap) this.map).size();
            default:
                return ((IndexedMap) this.map).count;
        }
    }

    /**
     * Subclasses map a position to the element this view yields there.
     */
    public abstract Object elementAt(int index);
}
