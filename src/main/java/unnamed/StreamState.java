package unnamed;

import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;

public final class StreamState {

    public final ElementaryStreamReader request;
    public final TimestampAdjuster session;
    public final BitScratch buffer;
    public boolean cancelled;
    public boolean started;
    public boolean finished;

    public StreamState(ElementaryStreamReader streamReader, TimestampAdjuster timestampAdjuster) {
        this.request = streamReader;
        this.session = timestampAdjuster;
        // The scratch reader gets its own 64-byte array. All three flags start false.
        this.buffer = new BitScratch(64, new byte[64]);
    }
}
