/*
 * Wraps a sample reader so that playback stops at the clipped period's end time. While the period
 * is pending its initial discontinuity, the stream is not ready, and both reads and skips return
 * -3 without touching the delegate. Format results (-5) get their encoder padding dropped when an
 * end time is set. Once a sample reaches endUs, or the delegate has nothing and the buffered
 * position is Long.MIN_VALUE, the result becomes an end-of-stream buffer. sentEndOfStream then
 * latches for every later read.
 */
package unnamed;

public final class ClippingSampleStream implements SampleReader
{
    public boolean sentEndOfStream;
    public final ClippedPeriod clippingConfig;
    public final SampleReader delegate;
    
    public ClippingSampleStream(final ClippedPeriod clippingConfig, final SampleReader delegate) {
        this.clippingConfig = clippingConfig;
        this.delegate = delegate;
    }
    
    @Override
    public final void maybeThrowError() {
        this.delegate.maybeThrowError();
    }
    
    @Override
    public final int skipData(final long n) {
        if (this.clippingConfig.isPendingInitialDiscontinuity()) {
            return -3;
        }
        return this.delegate.skipData(n);
    }
    
    @Override
    public final boolean isReady() {
        return !this.clippingConfig.isPendingInitialDiscontinuity() && this.delegate.isReady();
    }
    
    @Override
    public final int readData(final MultiTypeHandler3 formatHolder, final SampleBuffer buffer, final int readFlags) {
        final ClippedPeriod clippingConfig = this.clippingConfig;
        if (clippingConfig.isPendingInitialDiscontinuity()) {
            return -3;
        }
        // After the end has been sent once, every later read returns -4 with flags 4, and the
        // delegate is never read again.
        if (this.sentEndOfStream) {
            buffer.flags = 4;
            return -4;
        }
        final int data = this.delegate.readData(formatHolder, buffer, readFlags);
        if (data == -5) {
            final Format3 format = (Format3)formatHolder.extra;
            format.getClass();
            final int encoderPadding = format.encoderPadding;
            final int encoderDelay = format.encoderDelay;
            // With no delay and no padding there is nothing to rewrite, so the delegate's format
            // passes through unchanged.
            if (encoderDelay == 0 && encoderPadding == 0) {
                return -5;
            }
            int clippedPadding;
            // Padding is kept only when no end time is set. For example, delay 576 and padding
            // 1000 with endUs set yield a format with delay 576 and padding 0.
            if (clippingConfig.endUs != Long.MIN_VALUE) {
                clippedPadding = 0;
            }
            else {
                clippedPadding = encoderPadding;
            }
            final FormatBuilder builder = format.buildUpon();
            builder.encoderDelay = encoderDelay;
            builder.encoderPadding = clippedPadding;
            formatHolder.extra = new Format3(builder);
            return -5;
        }
        final long endUs = clippingConfig.endUs;
        // Either of two cases ends the stream: a sample at or past endUs (endUs 5000000, timeUs
        // 5000000 ends), or a -3 result with the buffered position at Long.MIN_VALUE while the
        // buffer is not waiting for keys.
        if (endUs != Long.MIN_VALUE && ((data == -4 && buffer.timeUs >= endUs) || (data == -3 && clippingConfig.getBufferedPositionUs() == Long.MIN_VALUE && !buffer.waitingForKeys))) {
            // Clearing drops the sample's data, so the returned buffer carries only the end flag.
            buffer.clear();
            buffer.flags = 4;
            this.sentEndOfStream = true;
            return -4;
        }
        return data;
    }
}
