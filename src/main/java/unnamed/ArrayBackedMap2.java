/*
 * Reads a fixed map whose keys are IndexedKey objects: each key's b field indexes the value array
 * b, and the marker ViewTypeUtils.c in a slot means that key has no value. Lookups read the slot
 * directly, while entrySet walks the key list a in step with the array, so a's order must match
 * the slot indices. Arguments that are not IndexedKey are answered as missing before MapBase is
 * reached.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ArrayBackedMap2 extends MapBase {
    /**
     * Keys in slot order; the key at position i is paired with b[i] when entrySet builds its
     * entries.
     */
    public final List a;
    /**
     * Values indexed by IndexedKey.b; a slot holding ViewTypeUtils.c counts as absent.
     */
    public final Object[] b;

    public ArrayBackedMap2(List list, Object[] objectArray) {
        this.a = list;
        this.b = objectArray;
    }

    @Override
    public final boolean containsKey(Object object) {
        // A key is present only when its slot holds something other than the marker, so a stored
        // null still counts as present.
        if (object instanceof IndexedKey && this.b[((IndexedKey) object).b] != ViewTypeUtils.c) {
            return true;
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        Iterable keys = this.a;
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10));
        int n = 0;
        for (Object object : keys) {
            int n2 = n + 1;
            // n counts up from 0, so it turns negative only after int overflow, and then an
            // exception is thrown.
            if (n < 0) {
                CommonUtils2.throwIndexOverflow();
                throw null;
            }
            IndexedKey key = (IndexedKey) object;
            // The array index here is the list position n, not key.b.
            list.add(new AbstractMap.SimpleEntry(key, this.b[n]));
            n = n2;
        }
        // LinkedHashSet keeps the entries in key-list order.
        LinkedHashSet set = new LinkedHashSet();
        for (Object entry : list) {
            // Entries holding the absent marker are left out.
            if (((AbstractMap.SimpleEntry) entry).getValue() != ViewTypeUtils.c) {
                set.add(entry);
            }
        }
        return set;
    }

    @Override
    public final Object get(Object object) {
        if (object instanceof IndexedKey) {
            IndexedKey key = (IndexedKey) object;
            Object value = this.b[key.b];
            if (value != ViewTypeUtils.c) {
                return value;
            }
        }
        return null;
    }

    @Override
    public final Object getOrDefault(Object object, Object object2) {
        // A key that is not an IndexedKey gets the default at once.
        if (!(object instanceof IndexedKey)) {
            return object2;
        }
        return super.getOrDefault(object, object2);
    }

    @Override
    public final Object put(Object object, Object object2) {
        IndexedKey key = (IndexedKey) object;
        return null;
    }

    @Override
    public final Object remove(Object object) {
        if (!(object instanceof IndexedKey)) {
            return null;
        }
        return super.remove(object);
    }

    @Override
    public final boolean remove(Object object, Object object2) {
        if (!(object instanceof IndexedKey)) {
            return false;
        }
        return super.remove(object, object2);
    }
}
