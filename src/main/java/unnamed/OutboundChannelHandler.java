/*
 * Handler that bridges a pipeline context to a native channel's unsafe. Outbound writes are
 * appended as pooled RecyclableEntry nodes to the unsafe's FrameBuffer. A flush first counts every
 * pending entry as flushed and drops cancelled ones, then hands the buffer to doWrite. Inbound
 * events are forwarded to the Sink2 context, and after read and read-complete events another read
 * is requested when auto-read is on. The unsafe's flushing flag stops re-entrant flushes and is
 * reset in finally on each path that sets it.
 */
package unnamed;

import java.net.SocketAddress;
import java.nio.channels.NotYetConnectedException;

public final class OutboundChannelHandler extends AsyncOperation implements OutboundChannelHandler2, ResponseHandler2 {
    public final PlayerHolder channel;
    public final y1 unsafe;

    public OutboundChannelHandler(PlayerHolder channel, PlayerHolder other) {
        super(other, null, PlayerHolder.defaultSettings, OutboundChannelHandler.class);
        this.channel = channel;
        // The unsafe comes from the second holder's native channel, while the first holder is kept
        // for registration, close and read bookkeeping. initialize runs only after both fields are
        // assigned.
        unsafe = other.nativeChannel.newUnsafe();

        initialize();
    }

    @Override
    public void updateCipher(Sink2 ctx) {
        FrameBuffer FrameBuffer = unsafe.outboundBuffer;
        // A null buffer means the outbound side is gone, so there is nothing to flush.
        if (FrameBuffer == null)
            return;

        RecyclableEntry entry = FrameBuffer.flushedEntry;
        if (entry != null) {
            if (FrameBuffer.head == null) {
                FrameBuffer.head = entry;
            }
            // Walks every entry from flushedEntry to the end of the list, adding one to the
            // flushed count for each.
            do {
                FrameBuffer.flushed++;
                // Entries not cancelled are counted as flushed and keep their message and size.
                if (!entry.metadata.isCancelled()) continue;
                int pendingSize = 0;
                // For cancelled entries not yet in use, the message is released and swapped for
                // EMPTY_BUFFER. The size kept in flags is dropped from the pending bytes, and
                // flags is zeroed so a second pass removes nothing.
                if (!entry.inUse) {
                    pendingSize = entry.flags;
                    entry.inUse = true;
                    MessageReleaser.releaseQuietly(entry.value);
                    entry.value = SslBuffer.EMPTY_BUFFER;
                    entry.flags = 0;
                }
                // For a cancelled entry that was already in use, pendingSize stays 0, so no bytes
                // are removed twice.
                FrameBuffer.removeBytes(pendingSize, false, true);
            } while ((entry = entry.next) != null);

            // All flushed so reset flushedEntry
            FrameBuffer.flushedEntry = null;
        }

        // Re-entrant flush guard: a flush already in progress returns here. An empty buffer
        // returns here as well.
        if (unsafe.flushing) return;
        FrameBuffer = unsafe.outboundBuffer;
        if (FrameBuffer == null || FrameBuffer.flushed == 0) return;
        unsafe.flushing = true;
        // Outside the event loop, the buffered writes are failed instead of written. An open
        // channel fails them with NotYetConnectedException; a closed one fails them with an
        // exception built from the close reason.
        if (!unsafe.channel.isInEventLoop()) {
            try {
                boolean FrameBufferIsEmpty = FrameBuffer.flushed == 0;
                if (FrameBufferIsEmpty) return;

                if (unsafe.channel.isOpen()) {
                    FrameBuffer.fail(new NotYetConnectedException(), true);
                } else {
                    FrameBuffer.fail(y1.newException("flush0()", this.unsafe.channel.closeReason), false);
                }
                return;
            } finally {
                unsafe.flushing = false;
            }
        }
        try {
            // On the event loop, the whole buffer goes to doWrite. Any Throwable is handed to
            // handleWriteError rather than propagated.
            unsafe.channel.doWrite(FrameBuffer);
        } catch (Throwable t) {
            unsafe.handleWriteError(t);
        } finally {
            unsafe.flushing = false;
        }
    }

    @Override
    public void exceptionCaught(Sink2 ctx, Throwable t) {
        ctx.fail(t);
    }

    @Override
    public void channelRead(Sink2 ctx, Object msg) {
        ctx.writeValue(msg);
    }

    @Override
    public void closeContext(Sink2 ctx, RequestBuilder6 promise) {
        unsafe.close(promise);
    }

    @Override
    public void read(Sink2 ctx) {
        ctx.emit();

        ChannelImpl nativeChannel = channel.nativeChannel;
        // With auto-read enabled, the next read is requested right after forwarding, so reading
        // continues without an explicit call.
        if (nativeChannel.config().isAutoRead()) {
            nativeChannel.pipeline.unsafe.read();
        }
    }

    @Override
    public void channelInactive(Sink2 ctx) {
        ctx.emitComplete();

        // The holder is marked closed only once the native channel is no longer open. The update
        // happens under the holder's lock.
        if (channel.nativeChannel.isOpen()) return;
        synchronized (channel) {
            channel.markClosed(channel.config.key, false);
        }
    }

    @Override
    public void handlerAdded(Sink2 ctx) {

    }

    @Override
    public void channelReadComplete(Sink2 ctx) {
        ctx.readAll();

        ChannelImpl nativeChannel = channel.nativeChannel;
        if (nativeChannel.config().isAutoRead()) {
            nativeChannel.pipeline.unsafe.read();
        }
    }

    @Override
    public void writeMessage(Sink2 ctx, Object msg, RequestBuilder6 promise) {
        FrameBuffer FrameBuffer = unsafe.outboundBuffer;
        // With no buffer, the message is released and the promise is failed in finally, so the
        // failure is reported even if the release throws.
        if (FrameBuffer == null) {
            try {
                MessageReleaser.release2(msg);
            } finally {
                y1.failPromise(promise, y1.newException("write(Object, ChannelPromise)", this.unsafe.channel.closeReason));
            }
            return;
        }

        int size;
        try {
            ChannelImpl channelRef = unsafe.channel;
            // If size estimation throws, the message is released and the promise is failed with
            // that Throwable in the same release-then-fail order.
            size = unsafe.channel.pipeline.estimator().size(msg);
        } catch (Throwable t) {
            try {
                MessageReleaser.release2(msg);
            } finally {
                y1.failPromise(promise, t);
            }
            return;
        }
        // Negative estimates are clamped to 0. The entry's recorded size is the estimate plus
        // HEADER_SIZE; for example, a 100-byte message records 100 + HEADER_SIZE pending bytes.
        if (size < 0) {
            size = 0;
        }
        int total = size;
        if (msg instanceof NettyByteBuf) {
            NettyByteBuf buf = (NettyByteBuf) msg;
            buf.markAccessed();
        } else if (msg instanceof PrimitiveProvider) {
            PrimitiveProvider primitive = (PrimitiveProvider) msg;
            primitive.getPrimitive().markAccessed();
        }
        RecyclableEntry entry = (RecyclableEntry) RecyclableEntry.pool.get();
        entry.value = msg;
        entry.flags = total + FrameBuffer.HEADER_SIZE;
        entry.metadata = promise;

        // The new entry is appended after the current tail and becomes the tail.
        RecyclableEntry tail = FrameBuffer.tail;
        if (tail == null) {
            FrameBuffer.head = null;
        } else {
            tail.next = entry;
        }
        FrameBuffer.tail = entry;
        // flushedEntry marks the first entry not yet counted by a flush. It is set only when no
        // such entry exists yet.
        if (FrameBuffer.flushedEntry == null) {
            FrameBuffer.flushedEntry = entry;
        }
        // Adds the entry's size to the buffer's pending byte count.
        FrameBuffer.advance(entry.flags, false);
    }

    @Override
    public void flushOutbound(Sink2 ctx) {
        y1 unsafe = this.unsafe;
        ChannelImpl channel = unsafe.channel;
        try {
            // If flushNow fails, the exception is fired wrapped in a PostAnimationRunnable, and
            // then the channel is closed using its own close promise.
            channel.flushNow();
        } catch (Exception ex) {
            unsafe.fireException(new PostAnimationRunnable(0, unsafe, ex));
            unsafe.close(channel.closePromise);
        }

    }

    @Override
    public void userEventTriggered(Sink2 ctx, Object evt) {
        ctx.writeBytes(evt);
    }

    @Override
    public void deregister(Sink2 ctx) {
        // Unregisters the holder before notifying the context.
        channel.unregister();
        ctx.skipBytes();
    }

    @Override
    public gp1 asHandler() {
        return this;
    }

    @Override
    public void channelUnregistered(Sink2 ctx) {
        ctx.writeFooter();
    }

    @Override
    public void channelRegistered(Sink2 ctx) {

    }

    @Override
    public void channelWritabilityChanged(Sink2 ctx) {
        ctx.writeHeader();
    }

    @Override
    public void connectChannel(Sink2 ctx, SocketAddress socketAddress, SocketAddress socketAddress1, RequestBuilder6 promise) {
        unsafe.connect(socketAddress, socketAddress1, promise);
    }
}
