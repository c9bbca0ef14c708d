/*
 * Decoder input buffer that also carries a mutable offsetUs value.
 */
package unnamed;

public final class OffsetInputBuffer extends com.google.android.exoplayer2.decoder.DecoderInputBuffer {
    public long offsetUs;

    public OffsetInputBuffer(int bufferSize) {
        super(bufferSize);
    }
}
