/*
 * Map that keeps its entries as objects in a flat array counted by size, with a frozen flag that
 * makes clear, putAll, remove and a null-key put first call ErrorReporter3.reportMutation through
 * checkMutable. Lookups and removals never search the array: they go to throwUnsupported for a
 * null key and to Finalizer.rejectAccess otherwise. putAll reserves room through ensureCapacity
 * before it examines any input. equals and hashCode work over the stored slots by index.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class FrozenArrayMap<K, V> extends AbstractMap<K, V> {
    /**
     * Once true, every later checkMutable call reports a mutation.
     */
    public boolean frozen = false;

    /**
     * Holds the first size slots in use; stays null until ensureCapacity first allocates it.
     */
    public Object[] elements = null;

    public int size = 0;

    /**
     * Entry-set view built on the first entrySet call and reused on later calls.
     */
    public volatile EntrySetView entrySetCache;

    public final void checkMutable() {
        if (frozen) {
            ErrorReporter3.reportMutation();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        // An empty map returns without touching the array; otherwise the array is dropped, so the
        // next growth allocates fresh storage.
        if (size == 0) {
            return;
        }
        elements = null;
        size = 0;
        return;
    }

    @Override
    public final boolean containsKey(Object key) {
        if (key == null) {
            throwUnsupported();
        } else {
            Finalizer.rejectAccess();
        }
        return false;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        if (entrySetCache == null) {
            entrySetCache = new EntrySetView(2, this);
        }
        return (Set<Entry<K, V>>) entrySetCache;
    }


    /**
     * Grows the array to one and a half times its length, or to minSize if that is larger, capped
     * at 2147483639; a null or zero-length array becomes at least 16 slots. Example: length 16 and
     * minSize 20 give 16 + 8 = 24, and minSize 30 gives 30; no change is made when minSize fits.
     */
    public final void ensureCapacity(int minSize) {
        if (elements != null) {
            Object[] current = elements;
            if (current.length != 0) {
                if (minSize > current.length) {
                    Object[] obj2 = elements;
                    int grownLength = obj2.length + (obj2.length >> 1);
                    int newLength = grownLength - minSize >= 0 ? grownLength : minSize;
                    if (-2147483639 + newLength > 0) {
                        newLength = 2147483639;
                    }
                    elements = Arrays.copyOf(obj2, newLength);
                    return;
                }
                return;
            }
        }
        elements = new Object[Math.max(16, minSize)];
        return;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException(0) when empty; otherwise it checks slot 0 for null and
     * returns null.
     */
    public final ComparableMapEntry firstEntry() {
        if (size <= 0) {
            throw new ArrayIndexOutOfBoundsException(0);
        }
        ErrorLogger2.ensureNotNull(elements[0]);
        return null;
    }

    @Override
    public final V get(Object key) {
        if (key == null) {
            throwUnsupported();
        } else {
            Finalizer.rejectAccess();
        }
        return null;
    }

    /**
     * Two FrozenArrayMaps are equal when their sizes match and each slot equals the other's slot
     * at the same index, so order counts; any other map is compared by AbstractMap.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrozenArrayMap)) {
            return super.equals(obj);
        }
        FrozenArrayMap mapView = (FrozenArrayMap) obj;
        int count = size;
        if (count != mapView.size) {
            return false;
        }
        Object[] ownElements = elements;
        Object[] otherElements = mapView.elements;
        for (int i = 0; i < count; i++) {
            if (!ownElements[i].equals(otherElements[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return size == 0;
    }

    @Override
    public final V put(K token, V entryToken) {
        // A null key checks mutability and then throws NullPointerException through throw null;
        // any other key throws ClassCastException.
        if (token == null) {
            checkMutable();
            throw null;
        }
        throw new ClassCastException();
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> m) {
        checkMutable();
        // Example: size 2 and another.size 3 reserve room for 5, but this branch leaves size at 2,
        // so 2 < 5 throws the duplicate-key error naming the other map's first element; an empty
        // argument returns quietly.
        if (m instanceof FrozenArrayMap) {
            FrozenArrayMap another = (FrozenArrayMap) m;
            int oldSize = size;
            ensureCapacity(oldSize + another.size);
            if (size < another.size + oldSize) {
                throw StringBuilderHelper.newDuplicateKey(another.elements[0]);
            }
            return;
        }
        ensureCapacity(m.size() + size);
        Iterator entriesIterator = m.entrySet().iterator();
        // Only the first entry is examined: a null key checks mutability and throws
        // NullPointerException, and any other key goes to Finalizer.rejectAccess.
        if (entriesIterator.hasNext()) {
            Map.Entry iteratedEntry = (Map.Entry) entriesIterator.next();
            if (iteratedEntry.getKey() == null) {
                iteratedEntry.getValue();
                checkMutable();
                throw null;
            }
            Finalizer.rejectAccess();
            return;
        }
    }

    @Override
    public final V remove(Object key) {
        checkMutable();
        if (key == null) {
            throwUnsupported();
        } else {
            Finalizer.rejectAccess();
        }
        return null;
    }

    @Override
    public final int size() {
        return size;
    }


    /**
     * Order-free sum of the slot hashes; maps that are equal under equals hold equal slots and so
     * give equal sums.
     */
    @Override
    public final int hashCode() {
        int sum = 0;
        for (int i = 0; i < size; i++) {
            sum += elements[i].hashCode();
        }
        return sum;
    }

    /**
     * Returns normally only when the map is empty; otherwise it checks the middle slot, index
     * (size - 1) / 2, for null and then throws NullPointerException. Example: size 5 checks slot
     * 2.
     */
    public final void throwUnsupported() {
        int i = size - 1;
        if (i >= 0) {
            ErrorLogger2.ensureNotNull(elements[i >>> 1]);
            throw null;
        }
    }
}
