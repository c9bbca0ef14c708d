package unnamed;

/**
 * One series of timing samples in ThreadTimingStats (the task timings or the UI-thread task
 * timings); starts empty.
 */
public final class TimingSamples {
    public long count;
    public long totalMillis;

    public TimingSamples() {
    }
}
