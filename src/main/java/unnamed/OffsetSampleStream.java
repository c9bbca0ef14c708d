/*
 * Wraps a stream and shifts its timeline by offsetUs: positions lose the offset before reaching
 * the inner stream, and read sample times gain it.
 */
package unnamed;

public final class OffsetSampleStream implements ResultStream {
    public final long offsetUs;
    public final ResultStream stream;

    public OffsetSampleStream(ResultStream resultStream, long offsetUs) {
        this.stream = resultStream;
        this.offsetUs = offsetUs;
    }

    @Override
    public final void maybeThrowError() {
        this.stream.maybeThrowError();
    }

    @Override
    public final int skipData(long positionUs) {
        return this.stream.skipData(positionUs - this.offsetUs);
    }

    @Override
    public final boolean isReady() {
        return this.stream.isReady();
    }

    @Override
    public final int readData(TaggedHolder taggedHolder, SampleBuffer buffer, int i) {
        int t = this.stream.readData(taggedHolder, buffer, i);
        if (t == -4) {
            // Times shift only when readData returns -4, clamped at 0; offset 1000 turns -3000
            // into 0 and 500 into 1500.
            buffer.timeUs = Math.max(0L, buffer.timeUs + this.offsetUs);
        }
        return t;
    }
}
