/*
 * Maps between byte positions and playback times using a 100-entry table. Each entry is a byte
 * offset, scaled to 0–256 of the data size, at one percent of the duration. getTimeUs finds the
 * surrounding entries for a position and interpolates; getSeekPoints does the reverse and clamps
 * the result inside the data. Without a table, every position reads as time zero and every seek
 * goes to the first byte after the header frame.
 */
package unnamed;

/**
 * Provides seek information using a 100-entry seek table.
 */
public final class SeekTable implements PositionSeeker {

    public final long startPosition;
    public final int frameSize;
    public final long durationUs;
    public final long[] seekTable;
    public final long dataSize;
    public final long endPosition;

    public SeekTable(long startPosition, int frameSize, long durationUs, long dataSize, long[] seekTable) {
        this.startPosition = startPosition;
        this.frameSize = frameSize;
        this.durationUs = durationUs;
        this.seekTable = seekTable;
        this.dataSize = dataSize;
        // A data size of -1 means unknown, so the end position is unknown too.
        this.endPosition = dataSize != -1 ? startPosition + dataSize : -1;
    }

    @Override
    public boolean isSeekable() {
        return seekTable != null;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getEndPosition() {
        return endPosition;
    }

    @Override
    public long getTimeUs(long position) {
        long dataPosition = position - startPosition;
        // Positions inside the first frame map to time zero.
        if (!isSeekable() || dataPosition <= frameSize) {
            return 0L;
        }
        SharedUtils.requireNonNullValue(seekTable);
        // Scales to the table's 0–256 range. For example, 500 bytes into 1000 gives 128.0, and the
        // search takes the last entry not above it.
        double fractionPosition = (dataPosition * 256.0) / dataSize;
        int index = EmptyPayload.binarySearchFloor(seekTable, (long) fractionPosition, true);
        long previousSeekTimeUs = (durationUs * index) / 100L;
        long previousSeekPosition = seekTable[index];
        long nextSeekTimeUs = (durationUs * (index + 1)) / 100L;
        // The final interval ends at the top of the scale, 256.
        long nextSeekPosition = index == 99 ? 256L : seekTable[index + 1];
        double interpolatedFraction = previousSeekPosition == nextSeekPosition ? 0.0
                : (fractionPosition - previousSeekPosition) / (nextSeekPosition - previousSeekPosition);
        return previousSeekTimeUs + Math.round(interpolatedFraction * (nextSeekTimeUs - previousSeekTimeUs));
    }

    @java.lang.Override
    public SeekPositions getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            SeekPosition startPoint = new SeekPosition(0, startPosition + frameSize);
            return new SeekPositions(startPoint, startPoint);
        }
        timeUs = EmptyPayload.constrainValue(timeUs, 0, durationUs);
        double percent = (timeUs * 100.0) / durationUs;
        double offsetPercent = 0.0;
        if (percent <= 0.0) {
            offsetPercent = 0.0;
        } else if (percent >= 100.0) {
            offsetPercent = 256.0;
        } else {
            int startByteIndex = (int) percent;
            SharedUtils.requireNonNullValue(seekTable);
            double seekLow = seekTable[startByteIndex];
            double seekHigh = (startByteIndex == 99) ? 256.0 : seekTable[startByteIndex + 1];
            // For example, at 25.5% the index is 25; with entries 60 and 64 this gives 60 + 4 ×
            // 0.5 = 62.0.
            offsetPercent = seekLow + (seekHigh - seekLow) * (percent - startByteIndex);
        }

        // Rescales to bytes and keeps the result from frameSize through dataSize - 1; 62 / 256 ×
        // 1000 rounds to 242.
        long seekPosition = EmptyPayload.constrainValue(Math.round(offsetPercent / 256.0 * dataSize), frameSize, dataSize - 1);
        SeekPosition seekPoint = new SeekPosition(timeUs, startPosition + seekPosition);
        return new SeekPositions(seekPoint, seekPoint);
    }
}
