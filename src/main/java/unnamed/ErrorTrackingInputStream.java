/*
 * Wraps a Glide RecyclableBufferedInputStream and delegates every stream call to it. Each
 * IOException from read or skip is stored in lastError before being rethrown, so the failure stays
 * visible after the call has returned. source must be assigned before any method is used. A static
 * ArrayDeque named pool, created with initial capacity zero, is declared alongside.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ErrorTrackingInputStream extends InputStream {
    /**
     * ArrayDeque has no internal locking, so any code sharing this pool across threads must
     * synchronize access itself.
     */
    public static final ArrayDeque pool = new ArrayDeque(0);
    public RecyclableBufferedInputStream source;
    /**
     * Holds only the most recent failure; a later error overwrites it, and nothing here clears it.
     */
    public IOException lastError;

    @Override
    public final int available() throws IOException {
        return this.source.available();
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }

    @Override
    public final void mark(int limit) {
        this.source.mark(limit);
    }

    @Override
    public final boolean markSupported() {
        // Reports mark support unconditionally; the getClass call only makes an unset source fail
        // with a NullPointerException.
        this.source.getClass();
        return true;
    }

    @Override
    public final int read() throws IOException {
        try {
            // keeps the catch clause valid when the call declares no IOException
            if (false) {
                throw (IOException) null;
            }
            return this.source.read();
        } catch (IOException e) {
            this.lastError = e;
            throw e;
        }
    }

    @Override
    public final void reset() throws IOException {
        // reset is the only delegation run under this object's lock.
        synchronized (this) {
            this.source.reset();
        }
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        try {
            if (false) {
                throw (IOException) null;
            }
            return this.source.skip(byteCount);
        } catch (IOException e) {
            this.lastError = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        try {
            // Errors from the single-argument read are recorded the same way as in the other read
            // overloads.
            return this.source.read(buffer);
        } catch (IOException e) {
            this.lastError = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            if (false) {
                throw (IOException) null;
            }
            return this.source.read(buffer, offset, length);
        } catch (IOException e) {
            this.lastError = e;
            throw e;
        }
    }
}
