/*
 * Direct byte buffer that caches the native address of its region, which is the memory's base
 * address plus offset. Every indexed get and set adds the index to that address and uses raw
 * memory helpers instead of the ByteBuffer. One of the two init methods must run before any access
 * because they set address. array and arrayOffset throw because there is no backing array.
 * writeZero and writeBlock grow the buffer, zero memory at the writer index and advance it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class UnsafeDirectBuffer extends PooledDirectBuffer
{
    /**
     * Netty ObjectPool whose objects come from TypedHelper(9)::apply2; this class's constructor
     * takes a pool Handle and passes it to PooledDirectBuffer.
     */
    public static final io.netty.util.internal.ObjectPool DEFAULT_FACTORY;
    /**
     * Address of index 0 of this buffer's region. For example, base 4096 and offset 64 give 4160,
     * so getByte(3) reads address 4163. It is stale until an init method runs.
     */
    public long address;
    
    public UnsafeDirectBuffer(final io.netty.util.internal.ObjectPool.Handle scope) {
        super(scope);
    }
    
    @Override
    public final void initUnpooled(final FrameWriter provider, final ByteBuffer buffer, final long n, final int n2, final int n3, final int n4, final FrameCallback deallocator) {
        super.initBuffer(provider, buffer, n, n2, n3, n4, deallocator);
        final ByteBuffer memory = (ByteBuffer)this.memory;
        final PlatformConfig config = ByteArrays.config;
        this.address = io.netty.util.internal.PlatformDependent.directBufferAddress(memory) + this.offset;
    }
    
    @Override
    public final void initUnpooledSize(final FrameWriter provider, final int n) {
        // Passes a null buffer, an offset argument of 0 and n for both sizes; the address is then
        // read from whatever memory the parent holds.
        super.initBuffer(provider, null, 0L, 0, n, n, null);
        final ByteBuffer memory = (ByteBuffer)this.memory;
        final PlatformConfig config = ByteArrays.config;
        this.address = io.netty.util.internal.PlatformDependent.directBufferAddress(memory) + this.offset;
    }
    
    @Override
    public final boolean hasArray() {
        return false;
    }
    
    @Override
    public final boolean hasMemoryAddress() {
        return true;
    }
    
    @Override
    public final long memoryAddress() {
        // ensureAccessible runs before the cached address is handed out.
        this.ensureAccessible();
        return this.address;
    }
    
    @Override
    public final int arrayOffset() {
        throw new UnsupportedOperationException("direct buffer");
    }
    
    @Override
    public final byte[] array() {
        throw new UnsupportedOperationException("direct buffer");
    }
    
    @Override
    public final byte getByte(final int n) {
        // The index is added directly to address with no range check here, so callers must keep 0
        // <= n and n plus the access width within capacity.
        final long address = this.address + n;
        final boolean enabled = BufferAccessor.ENABLED;
        final PlatformConfig config = ByteArrays.config;
        return MemoryAccess.unsafe.getByte(address);
    }
    
    @Override
    public final short getShort(final int n) {
        // The big-endian and LE readers differ only in the helper they call; each receives the
        // absolute address.
        return BufferAccessor.getShort(this.address + n);
    }
    
    @Override
    public final short getShortLE(final int n) {
        return BufferAccessor.getShortLE(this.address + n);
    }
    
    @Override
    public final int getInt(final int n) {
        return BufferAccessor.getInt(this.address + n);
    }
    
    @Override
    public final int getIntLE(final int n) {
        return BufferAccessor.getIntLE(this.address + n);
    }
    
    @Override
    public final long getLong(final int n) {
        return BufferAccessor.getLong(this.address + n);
    }
    
    @Override
    public final long getLongLE(final int n) {
        return BufferAccessor.getLongLE(this.address + n);
    }
    
    @Override
    public final void setByte(final int n, final int n2) {
        final long address = this.address + n;
        final boolean enabled = BufferAccessor.ENABLED;
        final PlatformConfig config = ByteArrays.config;
        io.netty.util.internal.PlatformDependent.putByte(address, (byte)n2);
    }
    
    @Override
    public final void setShort(final int n, final int n2) {
        // The int and medium setters and setShort pass the value first and the address second,
        // while setLong passes the address first.
        BufferAccessor.setShort(n2, this.address + n);
    }
    
    @Override
    public final void setInt(final int n, final int n2) {
        BufferAccessor.setInt(n2, this.address + n);
    }
    
    @Override
    public final void setIntLE(final int n, final int n2) {
        BufferAccessor.setIntLE(n2, this.address + n);
    }
    
    @Override
    public final void setLong(final int n, final long n2) {
        BufferAccessor.setLong(this.address + n, n2);
    }
    
    @Override
    public final int getMedium(final int n) {
        return BufferAccessor.getMedium(this.address + n);
    }
    
    @Override
    public final void setMedium(final int n, final int n2) {
        BufferAccessor.setMedium(n2, this.address + n);
    }
    
    @Override
    public final void setMediumLE(final int n, final int n2) {
        BufferAccessor.setMediumLE(n2, this.address + n);
    }
    
    @Override
    public final NettyByteBuf getBytes(final int n, final int n2, final int n3, final byte[] array) {
        // Bulk copies give BufferAccessor this buffer, the absolute address and the logical index
        // n, followed by the other side of the copy and its range.
        BufferAccessor.getBytes(this, this.address + n, n, array, n2, n3);
        return this;
    }
    
    @Override
    public final NettyByteBuf getBytes(final int n, final NettyByteBuf nettyByteBuf, final int n2, final int n3) {
        BufferAccessor.getBytes(this, this.address + n, n, nettyByteBuf, n2, n3);
        return this;
    }
    
    @Override
    public final NettyByteBuf getBytes(final ByteBuffer byteBuffer, final int n) {
        BufferAccessor.getBytes(this, this.address + n, n, byteBuffer);
        return this;
    }
    
    @Override
    public final NettyByteBuf getBytes(final int n, final int n2, final OutputStream outputStream) throws IOException {
        // This is the only bulk copy that declares IOException, which it passes on from writing to
        // the stream.
        BufferAccessor.getBytes(this, this.address + n, n, outputStream, n2);
        return this;
    }
    
    @Override
    public final NettyByteBuf setBytes(final int n, final int n2, final int n3, final byte[] array) {
        BufferAccessor.setBytes(this, this.address + n, n, array, n2, n3);
        return this;
    }
    
    @Override
    public final NettyByteBuf setBytes(final int n, final NettyByteBuf nettyByteBuf, final int n2, final int n3) {
        BufferAccessor.setBytes(this, this.address + n, n, nettyByteBuf, n2, n3);
        return this;
    }
    
    @Override
    public final NettyByteBuf setBytes(final ByteBuffer byteBuffer, final int n) {
        BufferAccessor.setBytes(this, this.address + n, n, byteBuffer);
        return this;
    }
    
    @Override
    public final ByteCursor newByteCursor() {
        final PlatformConfig config = ByteArrays.config;
        // When PlatformDependent reports that unaligned access is allowed, the cursor is an
        // UnsafeMemoryAccessor; otherwise it is a plain ByteCursor.
        if (io.netty.util.internal.PlatformDependent.isUnaligned()) {
            return new UnsafeMemoryAccessor(this);
        }
        return new ByteCursor(this);
    }
    
    @Override
    public final NettyByteBuf writeZero(final int n) {
        // The writer index and address are read only after ensureWritable returns. For example,
        // writerIndex 10 and n 5 zero indexes 10 to 14 and leave writerIndex at 15.
        this.ensureWritable(n);
        final int writerIndex = this.writerIndex;
        BufferAccessor.setZero(n, this.address + writerIndex);
        this.writerIndex = writerIndex + n;
        return this;
    }
    
    @Override
    public final NettyByteBuf writeBlock() {
        // Same steps as writeZero(255): from writerIndex 0, bytes 0 to 254 are zeroed and
        // writerIndex becomes 255.
        this.ensureWritable(255);
        final int writerIndex = this.writerIndex;
        BufferAccessor.setZero(255, this.address + writerIndex);
        this.writerIndex = writerIndex + 255;
        return this;
    }
    
    @Override
    public final ByteBuffer duplicateInternal(final Object o) {
        // ByteBuffer.duplicate shares content but has its own position and limit, so moving the
        // copy does not move the original.
        return ((ByteBuffer)o).duplicate();
    }
    
    @Override
    public final boolean isDirect() {
        return true;
    }
    
    static {
        DEFAULT_FACTORY = io.netty.util.internal.ObjectPool.newPool(new TypedHelper(9)::apply2);
    }
}
