package unnamed;

/**
 * Frames are looked up by timestamp, alongside a total duration and an end flag.
 */
public interface TimedFrameSource {
    FrameData getFrameAt(long timestamp);

    long getDuration();

    boolean isEnded();
}
