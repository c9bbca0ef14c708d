/*
 * Iterates over exactly one element, null allowed: hasNext is true until next returns it, after
 * which next calls throwNoSuchElement, and remove always throws.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class SingletonIterator2 implements Iterator, KMappedMarker {
    public final Object element;
    /**
     * True means the element has not been returned yet.
     */
    public boolean done;

    public SingletonIterator2(Object obj) {
        this.element = obj;
        this.done = true;
    }

    @Override
    public final boolean hasNext() {
        return this.done;
    }

    @Override
    public final Object next() {
        if (this.done) {
            this.done = false;
            return this.element;
        }
        PrebidSdkHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
