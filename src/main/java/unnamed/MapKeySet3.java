/*
 * Returns, in iteration order, the string keys of the map entries that pass
 * EntryLambdas.keyFilter.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class MapKeySet3 extends CategoryMap {
    public final Map map;

    public MapKeySet3(Map map) {
        this.map = map;
    }

    @Override // unnamed.CategoryMap
    public final Set getKeys() {
        KindedIterable entries = new KindedIterable(0, this.map.entrySet());
        Iterator it = SequenceOps.filter(entries, EntryLambdas.keyFilter).iterator();
        // The result type depends on the match count. No match returns EmptyKeySet.INSTANCE, one
        // match returns a singleton, and more return a LinkedHashSet that keeps encounter order.
        if (!it.hasNext()) {
            return EmptyKeySet.INSTANCE;
        }
        String firstKey = (String) ((Map.Entry) it.next()).getKey();
        if (!it.hasNext()) {
            return Collections.singleton(firstKey);
        }
        LinkedHashSet keys = new LinkedHashSet();
        keys.add(firstKey);
        while (it.hasNext()) {
            keys.add((String) ((Map.Entry) it.next()).getKey());
        }
        return keys;
    }
}
