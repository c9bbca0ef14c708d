/*
 * Presents an array-backed key/value store (Logger6) as a mutable Set of Map.Entry. Lookups go
 * through indexOfKey and compare against valuesArray at the same index, and removals call
 * removeEntryAt. Size and emptiness come straight from the store, so the view keeps no state of
 * its own. Adding is rejected, and remove, removeAll and retainAll call checkMutable first.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView5 extends MutableSetBase {
    public final Logger6 map;

    public EntrySetView5(Logger6 logger6) {
        super(0);
        this.map = logger6;
    }

    @Override
    public final boolean add(Object obj) {
        // The cast runs before the throw, so a non-entry argument fails with ClassCastException
        // instead of UnsupportedOperationException.
        Map.Entry entry = (Map.Entry) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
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
        Logger6 logger6 = this.map;
        // A negative index means the key is absent; a present key with a different value also
        // yields false below.
        int index = logger6.indexOfKey(key);
        if (index < 0) {
            return false;
        }
        Object[] objArr = logger6.valuesArray;
        objArr.getClass();
        return StringUtils3.areEqual(objArr[index], entry.getValue());
    }

    @Override
    public final int getSize() {
        return this.map.length;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Logger6 logger6 = this.map;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // A null element, or below one that is not a Map.Entry, makes the result false instead
            // of throwing; an empty collection yields true.
            if (next == null) {
                return false;
            }
            try {
                Map.Entry entry = (Map.Entry) next;
                int index = logger6.indexOfKey(entry.getKey());
                boolean matches = false;
                if (index >= 0) {
                    Object[] objArr = logger6.valuesArray;
                    objArr.getClass();
                    if (StringUtils3.areEqual(objArr[index], entry.getValue())) {
                        matches = true;
                    }
                }
                if (!matches) {
                    return false;
                }
            } catch (ClassCastException unused) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ItemIterator(this.map);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Logger6 logger6 = this.map;
        // The mutability check runs before the lookup, so it applies even when no entry matches.
        logger6.checkMutable();
        int index = logger6.indexOfKey(entry.getKey());
        if (index < 0) {
            return false;
        }
        Object[] objArr = logger6.valuesArray;
        objArr.getClass();
        if (!StringUtils3.areEqual(objArr[index], entry.getValue())) {
            return false;
        }
        // The entry is removed only when both the key and the value match, as the Set contract for
        // entry views requires.
        logger6.removeEntryAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        this.map.checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        this.map.checkMutable();
        return super.retainAll(collection);
    }
}
