/*
 * Iterates over a SingletonCollection's one element. hasNext stays true until the first next call,
 * which returns the element and clears pending. Any later next call defers to throwNoSuchElement.
 * remove always throws, because the collection is read-only.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class SingletonIterator implements Iterator, KMappedMarker {
    public final SingletonCollection collection;
    public boolean pending;

    public SingletonIterator(SingletonCollection collection) {
        this.collection = collection;
        this.pending = true;
    }

    public final boolean hasNext() {
        return this.pending;
    }

    public final Object next() {
        if (this.pending) {
            this.pending = false;
            return this.collection.element;
        }
        PrebidSdkHelper.throwNoSuchElement();
        return null;
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
