/*
 * An insertion-ordered map that can be frozen. Every mutating method calls checkMutable, which
 * reports a failure through ErrorReporter3 when the mutable flag is false. put and putAll also
 * reject null keys or values. The shared EMPTY instance is frozen at class load, and mutableCopy
 * gives a writable copy. equals compares byte-array values by content, and hashCode hashes keys
 * and values through hashValue, which hashes byte arrays by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenLinkedHashMap extends LinkedHashMap {
    public static final FrozenLinkedHashMap EMPTY;
    /**
     * Set true only by the no-argument constructor and by mutableCopy. The copying constructor
     * leaves it false, so such a map starts frozen.
     */
    public boolean mutable;

    static {
        FrozenLinkedHashMap frozenLinkedHashMap = new FrozenLinkedHashMap();
        EMPTY = frozenLinkedHashMap;
        // Frozen so that writes to the shared empty instance are reported as failures.
        frozenLinkedHashMap.mutable = false;
    }

    private FrozenLinkedHashMap() {
        this.mutable = true;
    }

    public FrozenLinkedHashMap(Map map) {
        super(map);
    }

    /**
     * Byte arrays hash by content, and a content hash of 0 is mapped to 1. EnumLite2 values are
     * reported as failures and hash as 0. Any other object uses hashCode, and a null throws
     * NullPointerException.
     */
    public static int hashValue(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            int length = bytes.length;
            int hash = ByteHashing.hash(length, 0, length, bytes);
            if (hash == 0) {
                return 1;
            }
            return hash;
        } else if (!(obj instanceof EnumLite2)) {
            return obj.hashCode();
        } else {
            ErrorReporter3.fail();
            return 0;
        }
    }

    public final FrozenLinkedHashMap mutableCopy() {
        // An empty source yields a fresh mutable map instead of a copy.
        if (isEmpty()) {
            return new FrozenLinkedHashMap();
        }
        FrozenLinkedHashMap frozenLinkedHashMap = new FrozenLinkedHashMap(this);
        frozenLinkedHashMap.mutable = true;
        return frozenLinkedHashMap;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            ErrorReporter3.fail();
        }
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        // An empty map returns the shared immutable empty set.
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        // The same instance is equal at once. Otherwise the sizes must match, and every entry's
        // key must be present in the other map with an equal value, where two byte arrays are
        // compared with Arrays.equals.
        if (this != map) {
            if (size() != map.size()) {
                return false;
            }
            Iterator it = entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    return true;
                }
                Map.Entry entry = (Map.Entry) it.next();
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object obj2 = map.get(entry.getKey());
                if ((!(value instanceof byte[]) || !(obj2 instanceof byte[])) ? !value.equals(obj2) : !Arrays.equals((byte[]) value, (byte[]) obj2)) {
                    break;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        // Sums hashValue(value) XOR hashValue(key) over all entries, so the result does not depend
        // on order. For example, one entry with key hash 3 and value hash 5 gives 3 ^ 5 = 6.
        Iterator it = entrySet().iterator();
        int i = 0;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            int keyHash = hashValue(entry.getKey());
            i += hashValue(entry.getValue()) ^ keyHash;
        }
        return i;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object put(Object key, Object value) {
        checkMutable();
        // rejects null keys and values
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void putAll(Map map) {
        checkMutable();
        // Every key and value is checked before anything is copied, so a null anywhere leaves this
        // map unchanged.
        for (Object key : map.keySet()) {
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }
}
