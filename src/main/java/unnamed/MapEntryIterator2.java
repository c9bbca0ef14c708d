/*
 * Iterator that returns the value of each map entry, taking the current entry from the nextEntry
 * field of MapIteratorBase.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator2 extends MapIteratorBase implements Iterator, KMappedMarker {
    @Override
    public final Object next() {
        Map.Entry entry = this.nextEntry;
        if (entry != null) {
            // The entry is held in a local before advance runs, so the value returned is the one
            // that was current when next was called.
            advance();
            return entry.getValue();
        }
        // When no entry is left, the helper is called, and the null return is reached only if that
        // call returns.
        TaskDispatcher2.throwIllegalStateEmpty();
        return null;
    }

    public MapEntryIterator2(MapState map, Iterator iterator) {
        super(map, iterator);
    }
}
