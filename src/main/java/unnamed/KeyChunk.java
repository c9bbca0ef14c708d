/*
 * Reads a whole resource into a growing byte array in 16384-byte reads and, unless cancelled,
 * keeps a copy trimmed to the bytes read in result. cancelLoad may run on another thread; the
 * volatile flag is checked before each read. The data source is closed quietly whether load
 * finishes, is cancelled or throws.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class KeyChunk extends DataChunk {
    public byte[] buffer;
    public volatile boolean cancelled;
    public byte[] result;

    public KeyChunk(DataSource dataSource, DataSpec dataSpec, int type, Format4 format, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs) {
        super(dataSource, dataSpec, type, format, selectionReason, selectionData, startTimeUs, endTimeUs);
    }

    @Override
    public final void load() throws UnsupportedEncodingException, ParserException, LoadException {
        try {
            this.dataSource.open(dataSpec);
            int read = 0;
            int length = 0;
            while (read != -1 && !this.cancelled) {
                byte[] buffer = this.buffer;
                // Grows by one read's worth whenever less than 16384 bytes of room remain; at
                // length 16384 in a 16384-byte buffer it becomes 32768. The buffer must be
                // non-null when load starts.
                if (buffer.length < length + 16384) {
                    buffer = Arrays.copyOf(buffer, buffer.length + 16384);
                    this.buffer = buffer;
                }

                read = this.dataSource.read(buffer, length, 16384);
                if (read != -1) {
                    length += read;
                }
            }

            if (!this.cancelled) {
                // When cancelled, result is left as it was.
                this.result = Arrays.copyOf(this.buffer, length);
            }
        } finally {
            Logger3.closeQuietly(this.dataSource);
        }
    }

    @Override
    public final void cancelLoad() {
        this.cancelled = true;
    }
}
