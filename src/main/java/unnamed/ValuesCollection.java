/*
 * Live view of the values held by an ig2: size and clear forward to the source, and iteration uses
 * the values of source.c() when that returns a map, otherwise a MapEntryIterator over the source.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class ValuesCollection extends AbstractCollection {
    public final ig2 source;

    public ValuesCollection(ig2 source) {
        super();
        this.source = source;
    }

    @Override
    public final void clear() {
        this.source.clear();
    }

    @Override
    public final Iterator iterator() {
        ig2 hashMap = this.source;
        Map map = hashMap.c();
        return map != null
                ? map.values().iterator()
                : new MapEntryIterator(hashMap);
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
