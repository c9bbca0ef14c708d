/*
 * Wraps an array as an Iterable; each iterator() call starts a fresh ArrayIterator over the same
 * array.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class ArrayIterable implements Iterable, KMappedMarker {
    public final Object[] array;

    public ArrayIterable(Object[] arr) {
        this.array = arr;
    }

    @Override  // java.lang.Iterable
    public final Iterator iterator() {
        return new ArrayIterator(this.array);
    }
}
