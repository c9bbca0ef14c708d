/*
 * Read-only view over a range of another immutable list. It shifts indexes by an offset and shares
 * the parent's backing array instead of copying elements.
 */
package unnamed;

public final class SubListView extends ImmutableListBase2 {
    public final transient int length;
    public final ImmutableListBase2 list;
    public final transient int offset;

    public SubListView(ImmutableListBase2 immutableListBase2, int i, int i2) {
        this.list = immutableListBase2;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object[] backingArray() {
        return this.list.backingArray();
    }

    @Override
    public final int arrayStart() {
        // Array positions are the parent's start plus the offset; for example, parent start 2,
        // offset 3 and length 4 cover slots 5 to 9, end exclusive.
        return this.list.arrayStart() + this.offset;
    }

    @Override
    public final int arrayEnd() {
        return this.list.arrayStart() + this.offset + this.length;
    }

    @Override
    public final boolean isView() {
        return true;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against this view's length before shifting, so an index that is
        // valid in the parent but outside the view is still rejected.
        BaseModel.checkElementIndex(i, this.length);
        return this.list.get(i + this.offset);
    }

    @Override
    public final ImmutableListBase2 subList(int i, int i2) {
        // Bounds are checked against this view, shifted by the offset and passed to the parent, so
        // the new sublist does not wrap this view.
        BaseModel.checkPositionIndexes(i, i2, this.length);
        ImmutableListBase2 immutableListBase2 = this.list;
        int i3 = this.offset;
        return immutableListBase2.subList(i + i3, i2 + i3);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
