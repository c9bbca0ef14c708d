/*
 * Exposes an HTTP response body as an InputStream backed by one 32 KiB direct buffer, which is
 * refilled only after it is drained. Each refill starts a read into the buffer and runs the
 * connection's message loop with the read timeout, then flips the buffer for reading. Once
 * endOfStream is true, reads report end of input and rethrow pendingException if one is stored.
 */
package unnamed;

import android.os.Trace;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CronetResponseStream extends InputStream {
    public IOException pendingException;
    public ByteBuffer buffer;
    public final HttpConnection connection;
    public boolean endOfStream;

    public CronetResponseStream(HttpConnection connection) {
        this.connection = connection;
    }

    public final void fillBuffer() throws IOException {
        if (!this.endOfStream) {
            if (!hasBufferedData()) {
                if (this.buffer == null) {
                    this.buffer = ByteBuffer.allocateDirect(32768);
                }
                // Clearing resets position and limit, so the read fills the buffer from the start.
                this.buffer.clear();
                HttpConnection conn = this.connection;
                ByteBuffer buf = this.buffer;
                TraceSection.beginSection("CronetHttpURLConnection#getMoreData");
                try {
                    conn.request.read(buf);
                    conn.messageLoop.loop(conn.getReadTimeout());
                } catch (Throwable e) {
                    // The trace section is closed on failure too; an error from closing it is
                    // attached as suppressed, and the original error is rethrown.
                    try {
                        Trace.endSection();
                    } catch (Throwable th) {
                        e.addSuppressed(th);
                    }
                    throw e;
                }
                Trace.endSection();
                IOException ex = this.pendingException;
                if (ex != null) {
                    throw ex;
                } else if (this.buffer != null) {
                    // Flip makes the written bytes the readable range: limit at the end of the
                    // data, position 0.
                    this.buffer.flip();
                    return;
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        IOException ex2 = this.pendingException;
        if (ex2 != null) {
            throw ex2;
        }
    }

    @Override
    public final int available() throws IOException {
        if (!this.endOfStream) {
            // Counts only bytes already buffered and never starts a network read.
            return hasBufferedData() ? this.buffer.remaining() : 0;
        }
        IOException ex = this.pendingException;
        if (ex != null) {
            throw ex;
        }
        return 0;
    }

    @Override
    public final int read() throws IOException {
        fillBuffer();
        if (hasBufferedData()) {
            // The mask maps the signed byte to 0..255, so byte -1 returns 255 and -1 stays
            // reserved for end of stream.
            return this.buffer.get() & 255;
        }
        return -1;
    }

    @Override
    public final int read(byte[] buffer, int offset, int len) throws IOException {
        if ((offset < 0) || (len < 0) || (offset + len > buffer.length)) {
            MultiPurposeHelper.throwIndexOutOfBounds();
            return 0;
        }
        if (len == 0) {
            return 0;
        }
        fillBuffer();
        if (!hasBufferedData()) {
            return -1;
        }
        // Copies at most what is buffered: with 100 bytes left and len 4096, 100 bytes are copied
        // and returned.
        int readCount = Math.min(this.buffer.limit() - this.buffer.position(), len);
        this.buffer.get(buffer, offset, readCount);
        return readCount;
    }

    public final boolean hasBufferedData() {
        return this.buffer != null && this.buffer.hasRemaining();
    }
}
