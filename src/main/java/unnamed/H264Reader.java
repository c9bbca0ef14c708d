/*
 * Sets up the state for reading an H.264 stream into a track output: sparse tables for SPS and PPS
 * parameter sets, holders for the current ones, sample timing and position fields, and a scratch
 * buffer. The constructor leaves the reader with no frame started and nothing being filled.
 */
package unnamed;

import android.util.SparseArray;
import com.google.android.exoplayer2.extractor.TrackOutput;

public final class H264Reader {
    public final boolean allowFrameNumGaps;
    public final boolean allowSpsExtensions;
    public final SparseArray sparsePpsArray;
    public final SparseArray sparseSpsArray;
    public long pesTimeUs;
    public NalParameterSet currentSps;
    public NalParameterSet currentPps;
    public boolean isFrameStarted;

    public int nalUnitCount;
    public long frameStartUs;
    public boolean isKeyframe;
    public long sampleStartPosition;
    public long sampleEndPosition;

    public final TrackOutput output;

    public byte[] scratchBuffer;
    public int prefixFlags;
    public final BitArray bitArray;

    public boolean isFilling;

    public H264Reader(TrackOutput output, boolean allowSpsExtensions, boolean ignoreFrameNumGaps) {
        this.output = output;
        this.allowSpsExtensions = allowSpsExtensions;
        this.allowFrameNumGaps = ignoreFrameNumGaps;
        this.sparsePpsArray = new SparseArray();
        this.sparseSpsArray = new SparseArray();
        this.currentSps = new NalParameterSet();
        this.currentPps = new NalParameterSet();
        // The BitArray wraps this same 128-byte array, starting at offset 0 with no readable
        // bytes, so both views share one backing array.
        byte[] bytes = new byte[128];
        this.scratchBuffer = bytes;
        this.bitArray = new BitArray(bytes, 0, 0);
        this.isFilling = false;
        this.isFrameStarted = false;

        // Both PPS flags are cleared here explicitly, before any NAL unit has been seen.
        NalParameterSet result = currentPps;
        result.complete = false;
        result.valid = false;
    }
}
