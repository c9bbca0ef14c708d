/*
 * Wraps a buffer and forwards each data, capacity and reference-count method shown here to one
 * stored inner buffer. The wrapper keeps its own reader, writer and marked indices, copied from
 * the buffer it was built from. The constructor strips one level of DelegatingBuffer or
 * WrappedBuffer, so the stored buffer is the object that wrapper holds rather than the wrapper
 * itself. Each method casts the stored buffer to BaseBuffer and passes its arguments on unchanged.
 * Setters that return a buffer hand back this wrapper, not the inner one. Every wrapper over the
 * same inner buffer reaches the same bytes and the same reference count.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * a wrapping buffer implementation which delegates all operations to the
 * specified buffer.
 */
public class DelegatingBuffer extends ForwardingReferenceCounted {
    /**
     * Target of every delegated call, fixed at construction because it is final.
     */
    public final okio.Buffer buffer;

    /**
     * attach the specified byte buffer as a new delegating buffer.
     *
     * @param buffer the individual byte buffer that will be wrapped.
     */
    public DelegatingBuffer(BaseBuffer buffer) {
        // The limit is read from the argument before unwrapping, so it belongs to the buffer
        // passed in, which may itself be a wrapper.
        super(buffer.capacityLimit());
        // Both indices are also taken from the argument before unwrapping. Despite the local
        // names, capacity holds the reader index and maximumCapacity the writer index. For
        // example, an argument with readerIndex 4 and writerIndex 10 yields a wrapper whose
        // indices are 4 and 10.
        int capacity = buffer.readerIndex();
        int maximumCapacity = buffer.writerIndex();
        // wrappers are skipped so the innermost buffer is delegated to directly
        if (buffer instanceof DelegatingBuffer) {
            // Only one level is stripped. A DelegatingBuffer's field is already unwrapped, so
            // wrapping a wrapper of buffer B stores B itself.
            this.buffer = ((DelegatingBuffer) buffer).buffer;
        } else if (buffer instanceof WrappedBuffer) {
            this.buffer = ((WrappedBuffer) buffer).buffer;
        } else {
            this.buffer = buffer;
        }
        // Gives the wrapper the argument's readable region, using the indices captured before the
        // field was assigned.
        setIndex(capacity, maximumCapacity);
        // Marks are copied after setIndex so they start at the captured region rather than at any
        // earlier value.
        markedReaderIndex = readerIndex;
        markedWriterIndex = writerIndex;
    }

    @Override
    public final okio.Buffer discardSomeBytes(int numBytes) {
        ((BaseBuffer) buffer).discardSomeBytes(numBytes);
        // Returning the wrapper rather than the inner buffer keeps chained calls on the wrapper
        // and its indices.
        return this;
    }

    @Override
    public final okio.Buffer setIntLE(int index, int value) {
        ((BaseBuffer) buffer).setIntLE(index, value);
        return this;
    }

    @Override
    public final okio.Buffer setShortLE(int index, int value) {
        ((BaseBuffer) buffer).setShortLE(index, value);
        return this;
    }

    @Override
    public final okio.Buffer setLongLE(int index, long value) {
        ((BaseBuffer) buffer).setLongLE(index, value);
        return this;
    }

    @Override
    public final okio.Buffer setMediumLE(int index, int value) {
        ((BaseBuffer) buffer).setMediumLE(index, value);
        return this;
    }

    @Override
    public final okio.Buffer setShort(int index, int value) {
        ((BaseBuffer) buffer).setShort(index, value);
        return this;
    }

    @Override
    public final okio.Buffer setMedium(int index, int value) {
        ((BaseBuffer) buffer).setMedium(index, value);
        return this;
    }

    @Override
    public final long capacityLong() {
        // Capacity is asked of the inner buffer on each call, not taken from the limit given to
        // the superclass at construction.
        return ((BaseBuffer) buffer).capacityLong();
    }

    /**
     * Like the other setters, this returns this, so a chained call continues on the wrapper.
     */
    @Override
    public okio.Buffer setZeroRange(int index, int length) {
        ((BaseBuffer) buffer).setZeroRange(index, length);
        return this;
    }

    @Override
    public final int forEachByteAt(int index1, int length1, ByteProcessor byteProcessor) {
        // Indices pass through with no offset, so the position returned is in the inner buffer's
        // index space, which the wrapper also uses.
        return ((BaseBuffer) buffer).forEachByteAt(index1, length1, byteProcessor);
    }

    @Override
    public final int maxCapacity() {
        return ((BaseBuffer) buffer).maxCapacity();
    }

    @Override
    public final byte getByte(int index) {
        // The wrapper adds no offset, so wrapper and inner buffer address the same byte at the
        // same index.
        return ((BaseBuffer) buffer).getByte(index);
    }

    @Override
    public final okio.Buffer setBytesAt(int startIndex, int srcIndex, int endIndex, byte[] srcArray) {
        ((BaseBuffer) buffer).setBytesAt(startIndex, srcIndex, endIndex, srcArray);
        return this;
    }

    @Override
    public final ByteBuffer[] nioBuffers(int index, int length) {
        // Returned exactly as the inner buffer produces them; the wrapper adds no view of its own.
        return ((BaseBuffer) buffer).nioBuffers(index, length);
    }

    @Override
    public final okio.Buffer readBytesTo(int i, int length, OutputStream outputStream) throws IOException {
        ((BaseBuffer) buffer).readBytesTo(i, length, outputStream);
        return this;
    }

    @Override
    public final okio.Buffer unwrap() {
        // Yields the stored buffer, one level below any DelegatingBuffer or WrappedBuffer given to
        // the constructor.
        return (BaseBuffer) buffer;
    }

    @Override
    public final okio.Buffer setBytes(int offset, okio.Buffer bytesBuffer, int destinationOffset, int length) {
        ((BaseBuffer) buffer).setBytes(offset, bytesBuffer, destinationOffset, length);
        return this;
    }

    @Override
    public final ByteOrder order() {
        return ((BaseBuffer) buffer).order();
    }

    @Override
    public final okio.Buffer setBytesFromNio(ByteBuffer byteBuffer, int index) {
        ((BaseBuffer) buffer).setBytesFromNio(byteBuffer, index);
        return this;
    }

    @Override
    public final int getUnsignedByte(int index) {
        return ((BaseBuffer) buffer).getUnsignedByte(index);
    }

    @Override
    public final int getUnsignedShort(int index) {
        return ((BaseBuffer) buffer).getUnsignedShort(index);
    }

    @Override
    public final long getUnsignedInt(int index) {
        return ((BaseBuffer) buffer).getUnsignedInt(index);
    }

    @Override
    public final long getLongAt(int index) {
        return ((BaseBuffer) buffer).getLongAt(index);
    }

    @Override
    public final BufferAllocator alloc() {
        return ((BaseBuffer) buffer).alloc();
    }

    @Override
    public final byte[] array() {
        // array and arrayOffset both answer for the inner buffer, so an offset read here pairs
        // with that buffer's array.
        return ((BaseBuffer) buffer).array();
    }

    @Override
    public final int arrayOffset() {
        return ((BaseBuffer) buffer).arrayOffset();
    }

    @Override
    public final short getShort(int index) {
        return ((BaseBuffer) buffer).getShort(index);
    }

    @Override
    public final short getUnsignedShortLE(int index) {
        return ((BaseBuffer) buffer).getUnsignedShortLE(index);
    }

    @Override
    public final byte getByteAt(int index) {
        return ((BaseBuffer) buffer).getByteAt(index);
    }

    @Override
    public final int getIntLE(int index) {
        return ((BaseBuffer) buffer).getIntLE(index);
    }

    @Override
    public final int getMediumLE(int index) {
        return ((BaseBuffer) buffer).getMediumLE(index);
    }

    @Override
    public final int hasArray(int index) {
        return ((BaseBuffer) buffer).hasArray(index);
    }

    @Override
    public final long getLongBE(int index) {
        return ((BaseBuffer) buffer).getLongBE(index);
    }

    @Override
    public final long getLongLE(int index) {
        return ((BaseBuffer) buffer).getLongLE(index);
    }

    @Override
    public final short getShortLE(int index) {
        return ((BaseBuffer) buffer).getShortLE(index);
    }

    @Override
    public final boolean isDirect2() {
        return ((BaseBuffer) buffer).isDirect2();
    }

    @Override
    public final short getUnsignedShortBE(int index) {
        return ((BaseBuffer) buffer).getUnsignedShortBE(index);
    }

    @Override
    public final boolean hasMemoryAddress() {
        return ((BaseBuffer) buffer).hasMemoryAddress();
    }

    @Override
    public final int getUnsignedMediumLE(int index) {
        return ((BaseBuffer) buffer).getUnsignedMediumLE(index);
    }

    /**
     * These setters return void, so unlike the setters above they cannot be chained on the
     * wrapper.
     */
    @Override
    public final void setByteAt(int startIndex, int streamLink) {
        ((BaseBuffer) buffer).setByteAt(startIndex, streamLink);
    }

    @Override
    public final void setShortAt(int i, int dataId) {
        ((BaseBuffer) buffer).setShortAt(i, dataId);
    }

    @Override
    public final void setMediumAt(int startIndex, int value) {
        ((BaseBuffer) buffer).setMediumAt(startIndex, value);
    }

    @Override
    public final void setLongAt(int i, long dataId) {
        ((BaseBuffer) buffer).setLongAt(i, dataId);
    }

    @Override
    public final void setIntAt(int i, int dataId) {
        ((BaseBuffer) buffer).setIntAt(i, dataId);
    }

    /**
     * The count is the inner buffer's, so every wrapper over that buffer reports one shared count.
     */
    @Override
    public final int refCount() {
        return ((BaseBuffer) buffer).refCount();
    }

    /**
     * Read-only state comes from the inner buffer; the wrapper adds no restriction of its own.
     */
    @Override
    public final boolean isReadOnly() {
        return ((BaseBuffer) buffer).isReadOnly();
    }

    @Override
    public final okio.Buffer setZero(int writeRequireWrap, int writeRequiresIgnoreWrite) {
        ((BaseBuffer) buffer).setZero(writeRequireWrap, writeRequiresIgnoreWrite);
        return this;
    }

    @Override
    public final void setIntBE(int index, int value) {
        ((BaseBuffer) buffer).setIntBE(index, value);
    }

    @Override
    public final okio.Buffer setBytes(int startIndex, int size, int srcIndex, byte[] array) {
        ((BaseBuffer) buffer).setBytes(startIndex, size, srcIndex, array);
        return this;
    }

    @Override
    public final void setShortBE(int index, int value) {
        ((BaseBuffer) buffer).setShortBE(index, value);
    }

    /**
     * The two int arguments go on in the order received; the inner buffer decides which is the
     * length and which the source index.
     */
    @Override
    public final okio.Buffer setBytesFromBuffer(int index, okio.Buffer src, int length, int index1) {
        ((BaseBuffer) buffer).setBytesFromBuffer(index, src, length, index1);
        return this;
    }

    @Override
    public final okio.Buffer setBytesFromNioBuffer(ByteBuffer byteBuffer, int index) {
        ((BaseBuffer) buffer).setBytesFromNioBuffer(byteBuffer, index);
        return this;
    }
}
