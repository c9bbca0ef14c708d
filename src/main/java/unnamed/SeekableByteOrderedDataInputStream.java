/*
 * Adds seeking to a byte-ordered reader by marking the start of the stream once, with no practical
 * read limit, then handling a backward move by resetting to that mark and skipping forward again.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends ByteOrderedInputStream {
    public SeekableByteOrderedDataInputStream(InputStream inputStream) {
        super(inputStream);
        if (!inputStream.markSupported()) {
            Failures.illegalArgument("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        this.input.mark(Integer.MAX_VALUE);
    }

    public final void seekTo(long l) throws IOException {
        // Example: at position 10, seekTo(4) resets to 0 and skips 4 bytes, while seekTo(15) skips
        // only 5.
        int position = this.position;
        if (position > l) {
            this.position = 0;
            this.input.reset();
        } else {
            l -= (long) position;
        }
        this.skipBytes((int) l);
    }

    public SeekableByteOrderedDataInputStream(byte[] byteArray) {
        super(byteArray);
        this.input.mark(Integer.MAX_VALUE);
    }
}
