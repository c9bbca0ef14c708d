/*
 * Forwards every read, skip and close call to the wrapped stream unchanged, and only watches read
 * results for -1 to decide what available() reports.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@code InputStream} wrapper that reports a large {@link #available()} count
 * until the wrapped stream reaches its end, and zero afterwards.
 */
public final class LimitedInputStream extends InputStream {

    public final InputStream delegate;
    /**
     * Starts at 2^30 and never counts down with bytes read; any read overload returning -1 sets it
     * to 0, and nothing raises it again.
     */
    public volatile int remaining;

    public LimitedInputStream(InputStream delegate) {
        this.delegate = delegate;
        remaining = 1073741824;
    }

    @Override
    public final int available() {
        return remaining;
    }

    @Override
    public final void close() throws IOException {
        delegate.close();
    }

    @Override
    public final int read() throws IOException {
        final int result = delegate.read();
        if (result == -1) {
            remaining = 0;
        }
        return result;
    }

    @Override
    public final long skip(long n) throws IOException {
        // Skipping leaves remaining untouched, so reaching the end by skip alone keeps available()
        // high until a read returns -1.
        return delegate.skip(n);
    }

    @Override
    public final int read(byte[] b) throws IOException {
        final int result = delegate.read(b);
        if (result == -1) {
            remaining = 0;
        }
        return result;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        final int result = delegate.read(b, off, len);
        if (result == -1) {
            remaining = 0;
        }
        return result;
    }
}
