/*
 * Maps between time and byte offset for a stream of fixed-size frames at a constant rate, starting
 * at firstFramePosition. Times come from bytes * 8000000 / timescale, and getFrameAt inverts that,
 * snapping to a frame boundary and returning a bracketing pair when the target falls between
 * frames. An inputLength of -1 means the length is unknown, which leaves dataSize and durationUs
 * as sentinels.
 */
package unnamed;

public final class SegmentIndex implements SeekTable, PositionSeeker {
    public final long inputLength;
    public final long firstFramePosition;
    public final int frameSize;
    public final int timescale;
    public final boolean allowSeeksIfLengthUnknown;
    public final long dataSize;
    public final long durationUs;

    public SegmentIndex(long inputLength, long firstFramePosition, int timescale, int frameSize, boolean allowSeeksIfLengthUnknown) {
        this.inputLength = inputLength;
        this.firstFramePosition = firstFramePosition;
        // A frameSize of -1 becomes 1, so positions are then aligned to single bytes.
        this.frameSize = frameSize == -1 ? 1 : frameSize;
        this.timescale = timescale;
        this.allowSeeksIfLengthUnknown = allowSeeksIfLengthUnknown;
        if (inputLength == -1L) {
            this.dataSize = -1L;
            this.durationUs = -9223372036854775807L;
            return;
        }
        this.dataSize = inputLength - firstFramePosition;
        // Example: 16000 data bytes at timescale 128000 give 16000 * 8000000 / 128000 = 1000000
        // µs; a negative dataSize counts as 0.
        this.durationUs = Math.max(0L, this.dataSize) * 8000000L / timescale;
    }

    @Override
    public final long timeToPosition(long position) {
        // Converts a byte offset to microseconds after the first frame; offsets before it give 0.
        return Math.max(0L, position - this.firstFramePosition) * 8000000L / this.timescale;
    }

    @Override
    public final SeekPointPair getFrameAt(long timeUs) {
        long dataSize = this.dataSize;
        long firstFramePosition = this.firstFramePosition;
        // With unknown length and no permission to seek, every request maps to time 0 at the first
        // frame.
        if (dataSize == -1L && !this.allowSeeksIfLengthUnknown) {
            SeekPosition start = new SeekPosition(0L, firstFramePosition);
            return new SeekPointPair(start, start);
        }
        int timescale = this.timescale;
        long bytes = timescale * timeUs / 8000000L;
        long frameSize = this.frameSize;
        long aligned = bytes / frameSize * frameSize;
        // With a known length, clamp to the last whole frame (dataSize - frameSize), then to at
        // least 0, before adding the start offset.
        long position = Math.max(dataSize != -1L ? Math.min(aligned, dataSize - frameSize) : aligned, 0L) + firstFramePosition;
        long positionTimeUs = Math.max(0L, position - firstFramePosition) * 8000000L / timescale;
        SeekPosition point = new SeekPosition(positionTimeUs, position);
        // Example with firstFramePosition 100, frameSize 10, timescale 80000: timeUs 1000500 gives
        // 10005 bytes, aligned to 10000, position 10100 at 1000000 µs; being earlier than the
        // target, it pairs with 10110 if that lies before inputLength.
        if (dataSize != -1L && positionTimeUs < timeUs) {
            long nextPosition = position + frameSize;
            if (nextPosition < this.inputLength) {
                long nextTimeUs = Math.max(0L, nextPosition - firstFramePosition) * 8000000L / timescale;
                SeekPosition next = new SeekPosition(nextTimeUs, nextPosition);
                return new SeekPointPair(point, next);
            }
        }
        return new SeekPointPair(point, point);
    }

    @Override
    public final long getDataEnd() {
        return -1L;
    }

    @Override
    public final boolean isEnded() {
        // True when the length is known or seeks are allowed without it.
        return this.dataSize != -1L || this.allowSeeksIfLengthUnknown;
    }

    @Override
    public final long getDuration() {
        return this.durationUs;
    }
}
