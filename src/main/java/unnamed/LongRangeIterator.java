/*
 * Chunk iterator over the inclusive range start to end; next advances current, and validateCurrent
 * rejects positions outside the range.
 */
package unnamed;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;

public abstract class LongRangeIterator implements MediaChunkIterator {
    public final long start;
    public final long end;
    public long current;

    public LongRangeIterator(long start, long end) {
        this.start = start;
        this.end = end;
        // Starting one below start makes the first next() land on start; start=2 and end=3 give
        // true, true, then false.
        this.current = start - 1L;
    }

    public final void validateCurrent() {
        if (current < start || current > end) {
            PrebidSdkHelper.throwNoSuchElement();
        }
    }

    @Override // unnamed.MediaChunkIterator
    public final boolean next() {
        current++;
        return !(current > end);
    }
}
