/*
 * Stream reader that consumes and discards sample data. It reads through a fixed 4096-byte scratch
 * buffer, skips appended bytes, and ignores metadata and format.
 */
package unnamed;

public final class StreamSampleReader implements StreamReader {
    public final byte[] buffer = new byte[4096];

    @Override
    public final int readFromStream(ByteInput input, int length, boolean allowEndOfStream) {
        // Reads at most 4096 bytes per call. A request for 10000 bytes reads up to 4096, and the
        // caller loops for the rest.
        int read = input.read(buffer, 0, Math.min(buffer.length, length));
        if (read != -1) {
            return read;
        } else if (allowEndOfStream) {
            return -1;
        } else {
            OggUtil.onUnexpectedEnd();
            return 0;
        }
    }

    @Override
    public final void appendSampleData(int size, ByteScratch scratch) {
        // Advances past the sample bytes without copying them.
        scratch.skipBytes(size);
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, ByteArrayKey outputData) {
    }

    @Override
    public final void format(Format3 format) {
    }
}
