/*
 * Reads the payload of a header block that continues across frames. Bytes of the current frame
 * pass straight through, and when they run out it reads the next frame header from the same
 * source. Each following frame must be a continuation frame (type 9, as the error text names) on
 * the same stream, or an IOException is raised. The fields hold that frame state between calls.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;
import okio.BufferedSource;
import okio.Timeout;

public final class Http2FrameReader implements Source2 {
    public int payloadLength;
    public byte flags;
    public int lastStreamId;
    public int bytesRemaining;
    public short padLength;
    public final BufferedSource source;

    public Http2FrameReader(BufferedSource source) {
        this.source = source;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long read(okio.Buffer buffer2, long j) {
        int i = this.bytesRemaining;
        BufferedSource bufferedSource = this.source;
        // The current frame is used up, so its padding is dropped and then read either stops or
        // reads the next header.
        if (i == 0) {
            bufferedSource.skip(this.padLength);
            this.padLength = 0;
            // Flag bit 4 of the last header read ends the block, and read returns -1.
            if ((this.flags & 4) != 0) {
                return -1;
            }
            int i2 = this.lastStreamId;
            // The header is read in this order: the length via readMedium, a type byte, a flags
            // byte, then a 4-byte stream id with its top bit cleared.
            this.payloadLength = this.bytesRemaining = Http2Frames.readMedium(bufferedSource);
            byte readByte = (byte) (bufferedSource.readByte() & 255);
            this.flags = (byte) (bufferedSource.readByte() & 255);
            Logger logger = Http2Frames.LOGGER;
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(Http2FrameLogger.frameHeader(true, this.lastStreamId, this.payloadLength, readByte, this.flags));
            }
            this.lastStreamId = bufferedSource.readInt() & Integer.MAX_VALUE;
            if (readByte == 9) {
                if (this.lastStreamId == i2) {
                    // Recursing reads the new frame's payload, or reads yet another header when
                    // the new length is zero.
                    return read(buffer2, j);
                }
                Http2Frames.throwIoException("TYPE_CONTINUATION streamId changed");
                throw null;
            }
            Http2Frames.throwIoException("%s != TYPE_CONTINUATION", readByte);
            throw null;
        }
        // Never reads past the current frame: asking for 100 bytes with 30 left reads at most 30.
        long read = bufferedSource.read(buffer2, Math.min(j, i));
        if (read == -1) {
            return -1;
        }
        this.bytesRemaining -= (int) read;
        return read;
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }
}
