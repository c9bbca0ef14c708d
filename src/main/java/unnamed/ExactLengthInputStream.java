/*
 * Wraps a stream that should deliver a known number of bytes and adds up what each read returns.
 * If the wrapped stream reaches end of data before that count, the read throws an IOException
 * naming both numbers instead of returning -1. Reads are synchronized so the count stays
 * consistent across threads.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExactLengthInputStream extends FilterInputStream {

    public final long expectedLength;

    public int bytesRead;

    public ExactLengthInputStream(InputStream inputStream, long j) {
        super(inputStream);
        this.expectedLength = j;
    }

    public final void recordRead(int i) throws IOException {
        int i2 = this.bytesRead;
        // Non-negative results add to bytesRead; -1 means end of stream, which is an error only
        // while bytes are still owed. Expected 100 with 60 read throws, while 100 of 100 returns
        // quietly.
        if (i >= 0) {
            this.bytesRead = i2 + i;
            return;
        }
        long j = this.expectedLength;
        if (j - i2 <= 0) {
            return;
        }
        StringBuilder t = StringBuilderHelper.newBuilder(j, "Failed to read all expected data, expected: ", ", but read: ");
        t.append(this.bytesRead);
        throw new IOException(t.toString());
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int available() throws IOException {
        // Reports at least the bytes still owed, even when the wrapped stream has none buffered.
        return (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read() throws IOException {
        int read;
        read = super.read();
        // A single-byte read counts as 1, or passes -1 at end of stream so the length check runs.
        recordRead(read >= 0 ? 1 : -1);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read(byte[] bArr, int i, int i2) throws IOException {
        int read;
        read = super.read(bArr, i, i2);
        recordRead(read);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr) throws IOException {
        return read(bArr, 0, bArr.length);
    }
}
