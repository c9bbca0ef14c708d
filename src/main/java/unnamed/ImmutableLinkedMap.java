/*
 * Insertion-ordered map that can be frozen: put, putAll, remove and clear first call checkMutable,
 * which sends a frozen map to ErrorReporter3.failUnsupported. put and putAll reject null keys and
 * values. EMPTY_MAP is a shared frozen instance, and mutableCopy returns a writable copy. equals
 * compares byte[] values by content, and hashCode hashes byte[] keys and values by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
    public boolean mutable;
    public static final ImmutableLinkedMap EMPTY_MAP = new ImmutableLinkedMap();

    static {
        // Frozen once at class load, so every change to the shared empty map goes to
        // failUnsupported.
        EMPTY_MAP.mutable = false;
    }

    public ImmutableLinkedMap() {
        this.mutable = true;
    }

    public final ImmutableLinkedMap mutableCopy() {
        if (isEmpty()) {
            return new ImmutableLinkedMap();
        }
        // HashMap's copy constructor inserts without calling the overridden put, so the copy
        // succeeds while mutable is still false; it is set afterwards.
        ImmutableLinkedMap copy = new ImmutableLinkedMap(this);
        copy.mutable = true;
        return copy;
    }

    public final void checkMutable() {
        if (this.mutable) {
            return;
        }
        ErrorReporter3.failUnsupported();
    }

    @Override // java.util.LinkedHashMap
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        // An empty map returns the shared empty set instead of its own view.
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this != map) {
                // Apart from the same-object case, sizes must match and each key must be present
                // in the other map with an equal value.
                if (size() != map.size()) {
                    return false;
                }
                for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
                    if (!map.containsKey(entry.getKey())) {
                        return false;
                    }
                    Object value = entry.getValue();
                    Object obj2 = map.get(entry.getKey());
                    // Arrays compare by content because array equals is identity.
                    if ((value instanceof byte[]) && (obj2 instanceof byte[])) {
                        if (!Arrays.equals((byte[]) value, (byte[]) obj2)) {
                            return false;
                        }
                    } else if (!value.equals(obj2)) {
                        return false;
                    }
                }
                return true;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            int i2 = 1;
            Object key = entry.getKey();
            int a;
            if (key instanceof byte[]) {
                byte[] keyBytes = (byte[]) key;
                int keyLength = keyBytes.length;
                a = InternalUtil.partialHash(keyLength, 0, keyLength, keyBytes);
                // partialHash covers the whole array; a zero result is replaced by 1.
                if (a == 0) {
                    a = 1;
                }
            } else {
                a = key.hashCode();
            }
            if (entry.getValue() instanceof byte[]) {
                byte[] bArr = (byte[]) entry.getValue();
                int length = bArr.length;
                int a2 = InternalUtil.partialHash(length, 0, length, bArr);
                if (a2 != 0) {
                    i2 = a2;
                }
            } else {
                i2 = entry.getValue().hashCode();
            }
            // Each entry adds key hash XOR value hash, so the sum does not depend on order; a key
            // hash of 6 with a value hash of 3 adds 5.
            i += a ^ i2;
        }
        return i;
    }

    @Override // java.util.HashMap
    public final Object put(Object obj, Object obj2) {
        checkMutable();
        byte[] bArr = InternalUtil.EMPTY_BYTE_ARRAY;
        Objects.requireNonNull(obj);
        Objects.requireNonNull(obj2);
        return super.put(obj, obj2);
    }

    @Override // java.util.HashMap
    public final void putAll(Map map) {
        checkMutable();
        // Every key and value is checked before super.putAll runs, so a null anywhere leaves the
        // map unchanged.
        for (Object obj : map.keySet()) {
            byte[] bArr = InternalUtil.EMPTY_BYTE_ARRAY;
            Objects.requireNonNull(obj);
            Objects.requireNonNull(map.get(obj));
        }
        super.putAll(map);
    }

    @Override // java.util.HashMap
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public ImmutableLinkedMap(Map map) {
        super(map);
    }
}
