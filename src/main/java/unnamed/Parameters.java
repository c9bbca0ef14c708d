/*
 * Value type around a map with string keys, compared and hashed by that map. Iterating turns each
 * entry into a pair of its key and null, and is only allowed while every value in the map is null.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class Parameters implements Iterable, KMappedMarker {
    public final Map map;

    /**
     * Shared instance over an empty map.
     */
    public static final Parameters EMPTY = new Parameters(kotlin.collections.MapsKt.emptyMap());

    public Parameters(Map map) {
        this.map = map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Parameters)) return false;
        Map otherMap = ((Parameters) other).map;
        return this.map.equals(otherMap);
    }

    @Override
    public int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public Iterator iterator() {
        Map m = this.map;
        // A fresh list is filled on each call, so removing through the returned iterator does not
        // touch the map.
        ArrayList list = new ArrayList(m.size());
        for (Object entryObj : m.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObj;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // A single non-null value aborts the whole iteration through Failures.illegalState,
            // even when earlier entries were fine.
            if (value == null) {
                list.add(new Pair2(key, null));
            } else {
                // only entries without a value are supported
                Failures.illegalState("only entries without a value are supported");
                return null;
            }
        }
        return list.iterator();
    }

    @Override
    public String toString() {
        return "Parameters(map=" + this.map + ')';
    }
}
