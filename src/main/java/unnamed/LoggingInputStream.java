/*
 * Wraps a filter stream so that bytes returned by both read methods are also copied into a
 * LogBufferStream built from the logger and content limit. Closing closes the log stream first and
 * then the wrapped stream.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.util.logging.Logger;

public final class LoggingInputStream extends FilterInputStream {
    public final LogBufferStream logStream;

    public LoggingInputStream(FilterInputStream stream, Logger logger, int contentLimit) {
        super(stream);
        this.logStream = new LogBufferStream(logger, contentLimit);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.logStream.close();
        super.close();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int count = super.read(buffer, offset, length);
        // Only the bytes actually read are logged. A result of 0 or the -1 end-of-stream value
        // writes nothing.
        if (count > 0) {
            this.logStream.write(buffer, offset, count);
        }
        return count;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        int value = super.read();
        // The end-of-stream -1 is not passed to the log.
        if (value != -1) {
            this.logStream.write(value);
        }
        return value;
    }
}
