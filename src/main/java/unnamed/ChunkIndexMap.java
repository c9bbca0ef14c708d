/*
 * Maps playback times onto a table of chunks held as parallel arrays of start times, durations,
 * byte offsets and lengths. A fixed timeOffsetUs is added to a time before the table is searched
 * and subtracted from any table time handed back, so callers work in their own time base while the
 * table keeps its own.
 */
package unnamed;

public final class ChunkIndexMap implements SegmentIndex {
    public final ChunkTable chunkTable;
    public final long timeOffsetUs;

    public ChunkIndexMap(ChunkTable chunkIndex, long timeOffsetUs) {
        this.chunkTable = chunkIndex;
        this.timeOffsetUs = timeOffsetUs;
    }

    @Override
    public final long getDurationOf(long timeUs) {
        // Returns the number of entries in timesUs whatever timeUs is; getLastSampleIndex returns
        // the same count.
        return this.chunkTable.timesUs.length;
    }

    @Override
    public final long getLastSampleIndex(long timeUs, long durationUs) {
        return this.chunkTable.timesUs.length;
    }

    @Override
    public final long getFirstSampleIndex() {
        return 0L;
    }

    @Override
    public final long getChunkIndex(long timeUs, long durationUs) {
        // Moves the caller's time into the table's time base before the lookup in timesUs.
        long shiftedTimeUs = timeUs + this.timeOffsetUs;
        return CodecConstants.binarySearchFloor(this.chunkTable.timesUs, shiftedTimeUs, true);
    }

    @Override
    public final long getTimeUs(long index) {
        // Undoes the shift applied in getChunkIndex, e.g. timesUs[1] = 5000 with an offset of 1000
        // reports 4000.
        return this.chunkTable.timesUs[(int) index] - this.timeOffsetUs;
    }

    @Override
    public final long getDurationUs(long index, long segmentDurationUs) {
        return this.chunkTable.durations[(int) index];
    }

    @Override
    public final RangedUri getSegment(long index) {
        int i = (int) index;
        ChunkTable table = this.chunkTable;
        return new RangedUri(null, table.offsets[i], table.lengths[i]);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getMinimumOffset(long timeUs, long durationUs) {
        return 0L;
    }

    @Override
    public final long getLatestTimeUs(long timeUs, long durationUs) {
        return -9223372036854775807L;
    }
}
