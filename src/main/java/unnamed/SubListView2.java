/*
 * Read-only window of length elements starting at offset within another BaseImmutableList. It
 * shares the delegate's internal array rather than copying it. Indexes are checked against length
 * and then shifted by offset before they reach the delegate.
 */
package unnamed;

public final class SubListView2 extends BaseImmutableList {

    public final transient int length;
    public final BaseImmutableList delegate;
    public final transient int offset;

    public SubListView2(BaseImmutableList list, int offset, int length) {
        super();
        this.delegate = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.delegate.internalArray();
    }

    @Override
    public final int internalArrayStart() {
        return this.delegate.internalArrayStart() + this.offset;
    }

    @Override
    public final int internalArrayEnd() {
        // The end is start plus length: a delegate starting at 2, offset 3 and length 4 covers
        // array slots 5 through 8, ending at 9.
        return this.delegate.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final BaseImmutableList subList(int fromIndex, int toIndex) {
        AppUtils.checkPositionIndexes(fromIndex, toIndex, this.length);
        // Goes straight to the delegate rather than wrapping this view: fromIndex 1 with offset 3
        // asks the delegate for index 4.
        return this.delegate.subList(fromIndex + this.offset, toIndex + this.offset);
    }

    @Override
    public final Object get(int index) {
        AppUtils.checkElementIndex(index, this.length);
        return this.delegate.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
