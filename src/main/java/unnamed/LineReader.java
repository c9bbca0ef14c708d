/*
 * Reads LF-terminated lines from a file stream through an 8192-byte buffer, with pos and end
 * marking the unread bytes. readLine first scans the buffered bytes; a line that runs past the
 * buffer is gathered in a ByteAccumulator while more chunks are read. Both methods lock on the
 * stream, and close sets buf to null, which later readLine calls treat as closed.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buf;
    public int end;
    public final FileInputStream in;
    public int pos;

    public LineReader(FileInputStream in, Charset charset) {
        // A null charset throws NullPointerException through throw null; any charset other than
        // CharsetHolder.SUPPORTED is refused.
        if (charset == null) {
            throw null;
        }
        if (!charset.equals(CharsetHolder.SUPPORTED)) {
            Failures.illegalArgument("Unsupported encoding");
            throw null;
        }
        this.in = in;
        this.charset = charset;
        this.buf = new byte[8192];
    }

    public String readLine() throws IOException {
        byte[] chunk;
        synchronized (this.in) {
            if (this.buf != null) {
                int start = this.pos;
                // An empty buffer is refilled first; end of stream here, with no bytes pending, is
                // an EOFException.
                if (start >= this.end) {
                    FileInputStream input = this.in;
                    byte[] data = this.buf;
                    int length = data.length;
                    int count = input.read(data, 0, length);
                    if (count == -1) {
                        throw new EOFException();
                    }
                    this.pos = 0;
                    this.end = count;
                    start = 0;
                }
                for (int index = start; index != this.end; index++) {
                    if (this.buf[index] == 10) {
                        int lineStart = this.pos;
                        // A CR just before the LF is dropped only when it lies inside this line:
                        // for bytes "ab\r\n" at pos 0, the LF is at 3, so the line is the 2 bytes
                        // "ab".
                        String line = new String(this.buf, lineStart, (index == lineStart || this.buf[index + -1] != 13) ? index - lineStart : index - 1 - lineStart, this.charset);
                        this.pos = index + 1;
                        return line;
                    }
                }
                int currentEnd = this.end;
                int currentPos = this.pos;
                // The accumulator starts with room for the leftover bytes plus 80 more.
                int capacity = (currentEnd - currentPos) + 80;
                ByteAccumulator accumulator = new ByteAccumulator(this, capacity);
                while (true) {
                    byte[] data = this.buf;
                    int chunkStart = this.pos;
                    accumulator.write(data, chunkStart, this.end - chunkStart);
                    this.end = -1;
                    chunk = this.buf;
                    start = this.in.read(chunk, 0, chunk.length);
                    // If the stream ends before an LF, the gathered bytes are not returned and an
                    // EOFException is thrown instead.
                    if (start == -1) {
                        break;
                    }
                    this.pos = 0;
                    this.end = start;
                    for (int index = 0; index != this.end; index++) {
                        if (this.buf[index] == 10) {
                            int lineStart = this.pos;
                            if (index != lineStart) {
                                accumulator.write(this.buf, lineStart, index - lineStart);
                            }
                            this.pos = index + 1;
                            return accumulator.toString();
                        }
                    }
                }
                throw new EOFException();
            }
            throw new IOException("LineReader is closed");
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (this.in) {
            // Closing twice is harmless: the stream is closed only on the first call.
            if (this.buf != null) {
                this.buf = null;
                this.in.close();
            }
        }
    }
}
