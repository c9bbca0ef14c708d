/*
 * Iterator element source that reads position i from the array returned by source.j().
 */
package unnamed;

public final class ArrayAccessAdapter extends IndexedIterator {
    public final ig2 source;

    public ArrayAccessAdapter(ig2 map) {
        super(map);
        this.source = map;
    }

    @Override // unnamed.IndexedIterator
    public final Object elementAt(int i) {
        // Fetches the array again on each call; an index past its end throws
        // ArrayIndexOutOfBoundsException.
        return this.source.j()[i];
    }
}
