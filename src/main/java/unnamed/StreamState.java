/*
 * Holds per-stream state for parsing: an ExoPlayer elementary stream reader, its timestamp
 * adjuster, a 64-byte scratch bit array and three flags.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.util.ParsableBitArray;

public final class StreamState {

    public final ElementaryStreamReader request;
    public final TimestampAdjuster session;
    public final ParsableBitArray buffer;
    public boolean cancelled;
    public boolean started;
    public boolean finished;

    public StreamState(ElementaryStreamReader streamReader, TimestampAdjuster timestampAdjuster) {
        this.request = streamReader;
        this.session = timestampAdjuster;
        // The bit array wraps a new 64-byte array, with its limit set to all 64 bytes.
        this.buffer = new ParsableBitArray(new byte[64], 64);
    }
}
