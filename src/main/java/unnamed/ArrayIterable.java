package unnamed;

import java.util.Iterator;

public final class ArrayIterable implements Iterable, KotlinIteratorMarker {
    public final Object[] array;

    public ArrayIterable(Object[] arr) {
        this.array = arr;
    }

    @Override  // java.lang.Iterable
    public final Iterator iterator() {
        return new ArrayIterator(this.array);
    }
}
