/*
 * Context22 implementation that forwards reads, writes, skips, resets, slices and size queries to
 * a wrapped NettyByteBuf. close releases the buffer once, guarded by the closed flag, and isOpen
 * reports that flag. Only close and isOpen consult the flag. slice wraps the buffer's slice in a
 * new stream with its own flag.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferStream extends Context22 {
    public final NettyByteBuf buffer;
    public boolean closed;

    public PooledBufferStream(final NettyByteBuf buffer) {
        Decryptor.checkNotNull(buffer, "buffer");
        this.buffer = buffer;
    }

    @Override
    public final void close() {
        // A second close does nothing, so each stream releases its buffer at most once.
        if (!this.closed) {
            this.closed = true;
            this.buffer.release();
        }
    }

    @Override
    public final void flush() {
        this.buffer.flush();
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final Context22 slice(final int n) {
        // The new stream starts open and is closed separately from this one; closing it releases
        // the slice.
        return new PooledBufferStream(this.buffer.slice(n));
    }

    @Override
    public final void readBytes(final int n, final int n2, final byte[] array) {
        this.buffer.readBytes(n, n2, array);
    }

    @Override
    public final void writeTo(final OutputStream outputStream, final int n) {
        try {
            this.buffer.writeTo(outputStream, n);
        }
        catch (IOException ex) {
            // An IOException from writeTo is passed to ErrorReporter3 instead of being thrown, so
            // callers do not see it.
            ErrorReporter3.report(ex);
        }
    }

    @Override
    public final int readableBytes() {
        return this.buffer.readableBytes();
    }

    @Override
    public final void skipBytes(final int n) {
        this.buffer.skipBytes(n);
    }

    @Override
    public final int writableBytes() {
        return this.buffer.writableBytes();
    }

    @Override
    public final void reset() {
        this.buffer.reset();
    }
}
