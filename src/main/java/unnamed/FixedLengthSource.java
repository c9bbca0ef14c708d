/*
 * Wraps a Source2 so that exactly expectedLength bytes pass through it, counting every byte read
 * in bytesReceived. Each read caps the request at the bytes still expected, or one more when
 * checkExtraBytes is set, so that surplus data shows up. An early end of the underlying source
 * raises EOFException. A surplus is trimmed from the sink and then raises IOException.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class FixedLengthSource extends DelegatingSource {
    public final long expectedLength;
    public final boolean checkExtraBytes;
    /**
     * Running total of bytes that the underlying source has delivered, compared with
     * expectedLength on every read.
     */
    public long bytesReceived;

    public FixedLengthSource(Source2 source, long expectedLength, boolean checkExtraBytes) {
        super(source);
        this.expectedLength = expectedLength;
        this.checkExtraBytes = checkExtraBytes;
        // Negative lengths are rejected with the message "byteCount < 0: " followed by the value.
        if (expectedLength < 0) {
            Failures.illegalArgument(LogUtils.appendLong(expectedLength, "byteCount < 0: "));
            throw null;
        }
    }

    /**
     * Trace with expected 10, received 7, checkExtraBytes set and byteCount 8192: the request is
     * capped at 4. If the source returns 4 bytes, the total is 11 and the excess is 1, so one byte
     * is trimmed and "expected 10 bytes but got 11" is thrown.
     */
    public final long read(okio.Buffer sink, long byteCount) {
        try {
            long received = this.bytesReceived;
            long expected = this.expectedLength;
            long remaining = expected - received;
            if (remaining >= 0) {
                if (this.checkExtraBytes) {
                    // Read one byte past the expected end so extra data can be detected
                    long limit = remaining + 1;
                    if (byteCount > limit) {
                        byteCount = limit;
                    }
                } else if (remaining == 0) {
                    return -1;
                } else {
                    if (byteCount > remaining) {
                        byteCount = remaining;
                    }
                }
                long read = super.read(sink, byteCount);
                if (read == -1) {
                    long receivedSoFar = this.bytesReceived;
                    StringBuilder message = new StringBuilder("expected ");
                    message.append(expected);
                    message.append(" bytes but got ");
                    message.append(receivedSoFar);
                    // With nothing left to read, an end of the source is the normal finish.
                    // Otherwise, for example after 7 of 10 bytes, it is a truncation error.
                    if (remaining == 0) {
                        return -1;
                    }
                    throw new EOFException(message.toString());
                }
                long total = this.bytesReceived + read;
                this.bytesReceived = total;
                long excess = total - expected;
                if (excess <= 0) {
                    return read;
                }
                // Drop the bytes beyond the expected length before failing
                long keep = sink.size - excess;
                okio.Buffer overflow = new okio.Buffer();
                overflow.writeAll(sink);
                sink.write(overflow, keep);
                overflow.clear();
                long totalReceived = this.bytesReceived;
                StringBuilder message = new StringBuilder("expected ");
                message.append(expected);
                message.append(" bytes but got ");
                message.append(totalReceived);
                throw new IOException(message.toString());
            }
            // Reached only when bytesReceived already exceeds the expected length, that is, when
            // read is called again after an overflow error.
            StringBuilder message = new StringBuilder("expected ");
            message.append(expected);
            message.append(" bytes but got ");
            message.append(this.bytesReceived);
            throw new IOException(message.toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that the overridden read does not declare
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
