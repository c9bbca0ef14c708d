package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a primitive array (int[], long[], ...) as boxed values, for CommonUtils2.asIterable:
 * a primitive array cannot be cast to Object[]. Each element is read through
 * java.lang.reflect.Array, so changes to the array are seen by iterators that have not passed them.
 */
public final class PrimitiveArrayIterable implements Iterable<Object> {
    public final Object array;

    public PrimitiveArrayIterable(Object array) {
        this.array = array;
    }

    @Override
    public Iterator<Object> iterator() {
        return new Iterator<Object>() {
            private int index = 0;

            @Override
            public boolean hasNext() {
                return index < Array.getLength(array);
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return Array.get(array, index++);
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }
}
