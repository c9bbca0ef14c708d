/*
 * Entry-set view over one of two map types, chosen by kind. With kind 0 the backing map is a
 * MutableOwner, and add, remove and clear write through to it. Any other kind treats the map as an
 * ImmutableMapView and leaves mutations to AbstractSet; AbstractSet.add throws
 * UnsupportedOperationException. Membership is tested by comparing the value stored under the
 * entry's key with the entry's value.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView2 extends AbstractSet {
    /**
     * Fixed at construction; every method uses it to choose which cast to apply to backingMap.
     */
    public final int kind;
    public final AbstractMap backingMap;

    public EntrySetView2(AbstractMap map, int kind) {
        super();
        this.kind = kind;
        this.backingMap = map;
    }

    @Override
    public boolean add(Object object) {
        boolean changed;
        if (this.kind != 0) {
            return super.add(object);
        }
        Map.Entry entry = (Map.Entry) object;
        // Adding an entry already present with an equal value returns false; otherwise put
        // replaces any value under the key, and the key must be Comparable or the cast throws.
        if (contains(entry)) {
            changed = false;
        } else {
            ((MutableOwner) this.backingMap).put((Comparable) entry.getKey(), entry.getValue());
            changed = true;
        }
        return changed;
    }

    @Override
    public void clear() {
        if (this.kind != 0) {
            super.clear();
        } else {
            ((MutableOwner) this.backingMap).clear();
        }
    }

    @Override
    public final boolean contains(Object object) {
        // Starts true so that identical references match, which means an entry with a null value
        // is reported as contained when its key is absent or maps to null.
        boolean z = true;
        final Map.Entry entry = (Map.Entry) object;
        int kind = this.kind;
        Object key = entry.getKey();
        if (kind != 0) {
            Object value = ((ImmutableMapView) this.backingMap).get(key);
            if (value != entry.getValue()) {
                z = value != null && value.equals(entry.getValue());
            }
        } else {
            Object value = ((MutableOwner) this.backingMap).get(key);
            Object expected = entry.getValue();
            if (value != expected) {
                if (value == null) {
                    z = false;
                } else {
                    z = value.equals(expected);
                }
            }
        }
        return z;
    }

    @Override
    public final Iterator iterator() {
        if (this.kind != 0) {
            return new ImmutableEntryIterator((ImmutableMapView) this.backingMap, 3);
        }
        return new MutableEntryIterator((MutableOwner) this.backingMap);
    }

    @Override
    public boolean remove(Object object) {
        boolean changed;
        if (this.kind != 0) {
            return super.remove(object);
        }
        Map.Entry entry = (Map.Entry) object;
        // Removes only when both key and value match, so an entry with a different value leaves
        // the map unchanged and returns false.
        if (!contains(entry)) {
            changed = false;
        } else {
            ((MutableOwner) this.backingMap).remove(entry.getKey());
            changed = true;
        }
        return changed;
    }

    @Override
    public final int size() {
        if (this.kind != 0) {
            // Reads the immutable view's size field directly instead of calling a method.
            return ((ImmutableMapView) this.backingMap).size;
        }
        return ((MutableOwner) this.backingMap).size();
    }
}
