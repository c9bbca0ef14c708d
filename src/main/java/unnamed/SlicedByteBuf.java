/*
 * A slice of a parent buffer that sends all reference counting to a separate delegate buffer.
 * Indexes inside the slice are offset by adjustment into the parent. Duplicates and slices are
 * therefore built on the parent at shifted offsets: plain views share the delegate, and retained
 * views use this slice as their owner.
 */
package unnamed;

public final class SlicedByteBuf extends SlicedBufferBase {
    /**
     * Owner of the reference count. Retain, release, touch and accessibility calls go to it rather
     * than to this slice.
     */
    public final NettyByteBuf delegate;

    public SlicedByteBuf(NettyByteBuf nettyByteBuf, BaseBuffer parent, int i, int i2) {
        super(parent, i, i2);
        this.delegate = nettyByteBuf;
    }

    @Override
    public final NettyByteBuf duplicate() {
        ensureAccessible();
        BaseBuffer parent = (BaseBuffer) this.parent;
        NettyByteBuf delegate = this.delegate;
        BaseBuffer duplicate = new NonRetainedDuplicateBuffer(delegate, parent);
        int readerIndex = this.readerIndex;
        int adjustment = this.adjustment;
        // Reader and writer indexes are shifted into parent coordinates; with adjustment 10 and
        // readerIndex 2 the duplicate starts reading at parent index 12.
        duplicate.setIndex(readerIndex + adjustment, writerIndex + adjustment);
        return duplicate;
    }

    @Override
    public final NettyByteBuf slice(int i, int i2) {
        // Checks the range against this slice, then rebases it. slice(4, 8) with adjustment 10
        // covers parent bytes 14 to 21 and shares the same delegate.
        checkIndex(i, i2);
        BaseBuffer parent = (BaseBuffer) this.parent;
        int index = i + this.adjustment;
        return new SlicedByteBuf(this.delegate, parent, index, i2);
    }

    @Override
    public final NettyByteBuf retainedSlice(int i, int i2) {
        BaseBuffer parent = (BaseBuffer) this.parent;
        int index = i + this.adjustment;
        ObjectRecycler recycler = PooledSlicedBuffer.RECYCLER;
        // Bounds are checked in parent coordinates before a pooled slice with this buffer as its
        // owner is taken.
        SlicedBufferBase.checkBounds(index, i2, parent);
        return PooledSlicedBuffer.newInstance(parent, this, index, i2);
    }

    @Override
    public final boolean isAccessibleInternal() {
        return this.delegate.isAccessible();
    }

    @Override
    public final int refCountInternal() {
        return this.delegate.refCount();
    }

    @Override
    public final boolean releaseInternal() {
        return this.delegate.release();
    }

    @Override
    public final boolean releaseManyInternal(int i) {
        return this.delegate.releaseMany(i);
    }

    @Override
    public final NettyByteBuf retainInternal() {
        // Returns this slice rather than the delegate, so chained calls keep working on this view.
        this.delegate.retainRef();
        return this;
    }

    @Override
    public final NettyByteBuf touchInternal() {
        this.delegate.touchRef();
        return this;
    }

    @Override
    public final NettyByteBuf touchWithHintInternal(Object obj) {
        this.delegate.touchRefWithHint(obj);
        return this;
    }

    @Override
    public final NettyByteBuf retainedDuplicate() {
        BaseBuffer parent = (BaseBuffer) this.parent;
        int readerIndex = this.readerIndex;
        int adjustment = this.adjustment;
        // Like duplicate, but pooled, with the shifted indexes and this buffer passed as the
        // retained owner.
        return PooledDuplicateBuffer.newInstance(parent, this, readerIndex + adjustment, writerIndex + adjustment);
    }

    @Override
    public final NettyByteBuf retainedWholeSlice() {
        // Covers the slice from index 0 up to maxCapacity.
        return retainedSlice(0, this.maxCapacity);
    }
}
