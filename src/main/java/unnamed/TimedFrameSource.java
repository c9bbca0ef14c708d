/*
 * Contract for a timed source giving seek points for a timestamp, its duration and whether it has
 * ended.
 */
package unnamed;

public interface TimedFrameSource {
    com.google.android.exoplayer2.extractor.SeekMap.SeekPoints getFrameAt(long timestamp);

    long getDuration();

    boolean isEnded();
}
