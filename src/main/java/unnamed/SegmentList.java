/*
 * Iterates over a list of media segments by index. Chunk times are computed by adding a fixed
 * offset to each segment's relative start time.
 */
package unnamed;

import java.util.List;

public final class SegmentList extends LongRangeIterator {
    public final List segments;
    public final long startOffsetUs;

    public SegmentList(List list, long startOffsetUs) {
        // The index range runs from 0 to size-1 inclusive, so an empty list gives the range 0 to
        // -1.
        super(0L, list.size() - 1);
        this.startOffsetUs = startOffsetUs;
        this.segments = list;
    }

    @Override
    public final long getChunkStartTimeUs() {
        getCurrentFirstIndex();
        // For example, with an offset of 1000 and a segment starting at 500, the chunk starts at
        // 1500.
        return this.startOffsetUs + ((MediaSegment) this.segments.get((int) this.current)).relativeStartTimeUs;
    }

    @Override
    public final long getChunkEndTimeUs() {
        getCurrentFirstIndex();
        MediaSegment segment = (MediaSegment) this.segments.get((int) this.current);
        // Continuing that example, a duration of 2000 puts the chunk's end at 3500.
        return this.startOffsetUs + segment.relativeStartTimeUs + segment.durationUs;
    }
}
