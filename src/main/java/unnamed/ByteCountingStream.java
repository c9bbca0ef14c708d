/*
 * Measures output size without storing it: every write overload only adds its byte length to the
 * public count.
 */
package unnamed;

import java.io.OutputStream;

// Discards written data and only counts the bytes
public final class ByteCountingStream extends OutputStream {
    public long count;

    public final void write(byte[] buffer, int offset, int byteCount) {
        int length = buffer.length;
        // The final test catches int overflow when offset plus byteCount wraps negative; a
        // rejected range leaves count unchanged.
        if (offset < 0 || offset > length || byteCount < 0 || byteCount + offset > length || byteCount + offset < 0) {
            MultiPurposeHelper.throwIndexOutOfBounds();
        } else {
            this.count += (long) byteCount;
        }
    }

    public final void write(byte[] buffer) {
        this.count += (long) buffer.length;
    }

    public final void write(int value) {
        this.count++;
    }
}
