/*
 * Iterates a fixed array from first to last element as a read-only iterator, with the public index
 * holding the next position that hasNext and next share.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class ArrayIterator implements Iterator<Object>, KMappedMarker {
    public int index;
    public final Object[] elements;

    public ArrayIterator(Object[] objArr) {
        this.elements = objArr;
    }

    @Override
    public final boolean hasNext() {
        // For three elements, next returns elements 0, 1 and 2, and then index 3 ends the walk.
        return this.index < this.elements.length;
    }

    @Override
    public final Object next() {
        try {
            int index = this.index;
            this.index = index + 1;
            return this.elements[index];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Steps the index back so it stays at the array length after an overrun.
            this.index--;
            String message = e.getMessage();
            Log2.fail(message);
            return null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
