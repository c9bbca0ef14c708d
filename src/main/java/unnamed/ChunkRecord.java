/*
 * Record subclass that passes all eight constructor values to RecordBase unchanged, plus a helper
 * that reads a big-endian 32-bit integer from a byte array.
 */
package unnamed;

public final class ChunkRecord extends RecordBase {
    public ChunkRecord(RecordHeader header, RecordBody body, long totalBytes, long payloadBytes, long available, long gapX, long blobCrc, int gapY) {
        super(header, body, totalBytes, payloadBytes, available, gapX, blobCrc, gapY);
    }

    /**
     * Example: bytes 01 02 03 04 at offset give 0x01020304; masking with 255 stops sign extension
     * of negative bytes.
     */
    public static final int readInt(int offset, byte[] data) {
        return (data[offset] & 255) << 24
                | (data[offset + 1] & 255) << 16
                | (data[offset + 2] & 255) << 8
                | (data[offset + 3] & 255);
    }
}
