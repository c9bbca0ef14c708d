/*
 * Adapts a NettyByteBuf to the AllocatedBuffer type. retain and release call the wrapped buffer
 * and return this adapter. nioBuffer returns a single view covering bytes 0 to byteCount, taken
 * once when the adapter is built.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.conscrypt.AllocatedBuffer;

public final class NettyAllocatedBuffer extends AllocatedBuffer {
    public final NettyByteBuf nettyBuffer;
    public final ByteBuffer nioView;

    public NettyAllocatedBuffer(NettyByteBuf nettyByteBuf) {
        this.nettyBuffer = nettyByteBuf;
        this.nioView = nettyByteBuf.toNioBuffer(0, nettyByteBuf.byteCount());
    }

    @Override
    public final AllocatedBuffer retain() {
        this.nettyBuffer.retainBuffer();
        return this;
    }

    @Override
    public final AllocatedBuffer release() {
        this.nettyBuffer.release();
        return this;
    }

    @Override
    public final ByteBuffer nioBuffer() {
        return this.nioView;
    }
}
