package unnamed;

/**
 * Seek map for a stream made of fixed-size blocks.
 *
 * <p>Seek points are computed from the block index, the block size and the rate of the format.
 */
public final class ConstantBitrateSeekMap implements Source4 {

  public final BlockFormat format;
  public final long dataStart;
  public final int bytesPerFrame;
  public final long frameCount;
  public final long durationUs;

  /**
   * @param format Format of the data stream, giving the block size and the rate.
   * @param bytesPerFrame Factor applied to a block index before scaling it to microseconds.
   * @param dataStart Offset in the stream of the first block.
   * @param dataEnd Offset in the stream of the end of the data.
   */
  public ConstantBitrateSeekMap(
      BlockFormat format, int bytesPerFrame, long dataStart, long dataEnd) {
    this.format = format;
    this.bytesPerFrame = bytesPerFrame;
    this.dataStart = dataStart;
    // Integer division drops a trailing partial block: 10,000 bytes with blockSize 4096 gives 2
    // blocks.
    frameCount = (dataEnd - dataStart) / format.blockSize;
    // Duration is frameCount * bytesPerFrame / frameRateHz seconds. For example, 100 blocks,
    // bytesPerFrame 1152 and 44100 Hz give about 2,612,244 us.
    durationUs = TimeUtil.scaleLargeTimestamp(frameCount * bytesPerFrame, 1000000L, format.frameRateHz);
  }

  /** Returns whether this seek map is seekable. */
  @Override
  public boolean isReady() {
    return true;
  }

  /** Returns the duration of this stream in microseconds. */
  @Override
  public long getSize() {
    return durationUs;
  }

  /**
   * Maps a time to its block. The block index is clamped to the range 0 to frameCount - 1, so
   * times before the start or past the end land on the first or last block.
   */
  @Override
  public ZddPair getItem(long timeUs) {
    // Calculate approximate block index.
    long position = (timeUs * format.frameRateHz) / (((long) bytesPerFrame) * 1000000L);
    position = TimeUtil.constrainValue(position, 0, frameCount - 1);

    int currentFrameSize = format.blockSize;
    long currentBytePosition = dataStart + (position * currentFrameSize);
    long currentTimeUs =
        TimeUtil.scaleLargeTimestamp(position * bytesPerFrame, 1000000L, format.frameRateHz);
    SeekPosition seekPoint = new SeekPosition(currentTimeUs, currentBytePosition);

    // A single point is returned when the block starts at or after timeUs, or when it is the last
    // block. Otherwise the next block is added so the two points lie on either side of timeUs.
    if (currentTimeUs >= timeUs || position == frameCount - 1) {
      return new ZddPair(seekPoint, seekPoint);
    }

    long nextBytePosition = dataStart + ((position + 1) * currentFrameSize);
    long nextTimeUs =
        TimeUtil.scaleLargeTimestamp(
            (position + 1) * bytesPerFrame, 1000000L, format.frameRateHz);
    SeekPosition nextSeekPoint = new SeekPosition(nextTimeUs, nextBytePosition);

    return new ZddPair(seekPoint, nextSeekPoint);
  }
}
