/*
 * Mutable transfer state bound to a TrackOutput: flags, a size and position, and header and body
 * scratch buffers.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

public final class BufferedTransfer extends CodedStateBase {
    public boolean closed;
    public int bufferSize;
    public boolean finished;
    public int position;
    public final ByteScratch header = new ByteScratch(RangeUtils.initialBytes);
    public final ByteScratch body = new ByteScratch(4);

    public BufferedTransfer(TrackOutput output) {
        super(14, output);
    }
}
