/*
 * IndexedCursor over an ImmutableArrayList; the two ints go to the parent, and get passes its
 * index straight to the list.
 */
package unnamed;

public final class ListSliceAdapter extends IndexedCursor {
    public final ImmutableArrayList list;

    public ListSliceAdapter(ImmutableArrayList immutableArrayList, int i, int i2) {
        super(i, i2);
        this.list = immutableArrayList;
    }

    @Override
    public final Object get(int i) {
        return this.list.get(i);
    }
}
