/*
 * Wraps a CborMapFactory as a CBOR item and enforces a nesting cap when it is built. The
 * constructor walks every key and value to work out this item's depth, and rejects the map when
 * that depth goes past 8. Ordering compares major type first, then entry count, then entries
 * pairwise in iteration order. toString renders nested items as an indented block.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CborMap extends CborItem {
    /**
     * One more than the deepest key or value, so an empty map gets depth 1.
     */
    public final int depth;
    public final CborMapFactory map;

    public CborMap(CborMapFactory cborMapFactory) throws CborValidationException {
        // Explicit null check: a null factory fails here with NullPointerException before any
        // field is set.
        cborMapFactory.getClass();
        this.map = cborMapFactory;
        Iterator iterator = cborMapFactory.entrySet().iterate();
        int i = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Keys and values both count toward depth, so a deeply nested key is capped just like
            // a deeply nested value.
            int depth = ((CborItem) entry.getKey()).getDepth();
            if (i < depth) {
                i = depth;
            }
            int depth2 = ((CborItem) entry.getValue()).getDepth();
            if (i < depth2) {
                i = depth2;
            }
        }
        // Example: if the deepest child has depth 8, this map gets depth 9 and is rejected; if the
        // deepest child has depth 7, the map gets 8 and passes.
        int i2 = i + 1;
        this.depth = i2;
        if (i2 > 8) {
            throw new CborValidationException("Exceeded cutoff limit for max depth of cbor value");
        }
    }

    @Override // unnamed.CborItem
    public final int getMajorType() {
        return CborItem.majorTypeOf((byte) -96);
    }

    @Override // unnamed.CborItem
    public final int getDepth() {
        return this.depth;
    }

    @Override // unnamed.CborItem, java.lang.Comparable
    public final int compareTo(Object obj) {
        CborItem cborItem = (CborItem) obj;
        int i = cborItem.getMajorType();
        int majorType = CborItem.majorTypeOf((byte) -96);
        // Items of different major types are ordered by major type number alone, and this happens
        // before the cast to CborMap below, which relies on the major types being equal.
        if (majorType != i) {
            return majorType - cborItem.getMajorType();
        }
        CborMapFactory map = this.map;
        CborMapFactory map2 = ((CborMap) cborItem).map;
        // A map with fewer entries sorts first, whatever its content.
        if (map.delegate.size() != map2.delegate.size()) {
            return map.delegate.size() - map2.delegate.size();
        }
        Iterator iterator = map.entrySet().iterate();
        Iterator iterator2 = map2.entrySet().iterate();
        // Sizes are equal at this point, so both iterators run out together. Each pair compares
        // keys first, then values, and the first nonzero result decides the order.
        while (iterator.hasNext() || iterator2.hasNext()) {
            Map.Entry next = (Map.Entry) iterator.next();
            Map.Entry next2 = (Map.Entry) iterator2.next();
            int compareTo = ((CborItem) next.getKey()).compareTo((CborItem) next2.getKey());
            if (compareTo != 0) {
                return compareTo;
            }
            int compareTo2 = ((CborItem) next.getValue()).compareTo((CborItem) next2.getValue());
            if (compareTo2 != 0) {
                return compareTo2;
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.map.equals(((CborMap) obj).map);
    }

    @Override
    public final int hashCode() {
        // Mixes the fixed major type with the map, so maps that are equal under equals, which
        // compares the maps only, also get equal hashes.
        return Arrays.hashCode(new Object[]{Integer.valueOf(CborItem.majorTypeOf((byte) -96)), this.map});
    }

    @Override
    public final String toString() {
        CborMapFactory map = this.map;
        if (map.isEmpty()) {
            return "{}";
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator iterator = map.entrySet().iterate();
        while (iterator.hasNext()) {
            Map.Entry next = (Map.Entry) iterator.next();
            // Each child's newlines gain two spaces, so nested items stay indented under this
            // map's opening brace.
            linkedHashMap.put(((CborItem) next.getKey()).toString().replace("\n", "\n  "), ((CborItem) next.getValue()).toString().replace("\n", "\n  "));
        }
        try {
            LockObject2 lockObject2 = new LockObject2(29);
            StringBuilder sb = new StringBuilder("{\n  ");
            ColorResolver.appendJoined(sb, linkedHashMap.entrySet().iterator(), lockObject2);
            sb.append("\n}");
            return sb.toString();
        } catch (IOException e) {
            // Any IOException from the join is handed to Errors.propagate.
            Errors.propagate(e);
            return null;
        }
    }
}
