/*
 * Track output wrapper that forwards formats, sample data and sample metadata to activeOutput.
 * Once a sample's time reaches switchTimeUs, all later calls go to a DummyTrackOutput instead.
 * Formats are merged with sourceFormat when one was given, and the last forwarded format is kept
 * in pendingOutput. The constructor leaves activeOutput unset, so it must be assigned before the
 * first call.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.DummyTrackOutput;

public final class TrackOutputSwitcher implements TrackOutput2 {
    public TrackOutput2 activeOutput;
    public Format4 pendingOutput;
    public final Format4 sourceFormat;
    /**
     * The value -9223372036854775807 means no switch time, so every sample keeps going to
     * activeOutput.
     */
    public long switchTimeUs;
    public final int trackId;
    public final DummyTrackOutput fallbackOutput = new DummyTrackOutput();

    /**
     * The first argument is not stored.
     */
    public TrackOutputSwitcher(int i, int i2, Format4 format) {
        this.trackId = i2;
        this.sourceFormat = format;
    }

    @Override
    public final void appendBytes(int i, BoxReader boxReader) {
        int value = CodecConstants.VALUE;
        this.activeOutput.appendBytes(i, boxReader);
    }

    @Override
    public final void format(Format4 format) {
        Format4 withSourceFormat;
        Format4 format2 = this.sourceFormat;
        if (format2 != null) {
            // With a source format present, the incoming format is combined with it before being
            // stored and forwarded.
            withSourceFormat = format.withSourceFormat(format2);
        } else {
            withSourceFormat = format;
        }
        this.pendingOutput = withSourceFormat;
        int value = CodecConstants.VALUE;
        this.activeOutput.format(withSourceFormat);
    }

    @Override
    public final int sampleData(ByteSource2 byteSource2, int i, boolean z) {
        int value = CodecConstants.VALUE;
        // Forwards to appendData on the active output, passing the length and flag through
        // unchanged.
        return this.activeOutput.appendData(byteSource2, i, z);
    }

    @Override
    public final void sampleMetadata(long j, int i, int i2, int i3, CryptoData cryptoData) {
        long j2 = this.switchTimeUs;
        // Past the switch time every sample goes to the fallback output
        if (j2 != -9223372036854775807L && j >= j2) {
            // Nothing in this class restores the previous output, so after the swap even samples
            // with earlier timestamps go to the fallback; the check is inclusive, e.g. switch time
            // 1000 with a sample at 1000 already swaps.
            this.activeOutput = this.fallbackOutput;
        }
        int value = CodecConstants.VALUE;
        this.activeOutput.sampleMetadata(j, i, i2, i3, cryptoData);
    }
}
