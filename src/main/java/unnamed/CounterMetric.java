package unnamed;

/**
 * The running state of a video engagement measure (VideoEngagementTracker): value is the count
 * it started with; stopping the tracker turns it into a StoppedState with the same value.
 */
public final class CounterMetric extends SdkUtils2 {
    public final long value;

    public CounterMetric(long value) {
        this.value = value;
    }

    @Override
    public long getCount() {
        return this.value;
    }
}
