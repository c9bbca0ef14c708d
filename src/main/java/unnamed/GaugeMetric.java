package unnamed;

/**
 * A state of a video engagement measure that holds a measured value; like CounterMetric it has a
 * viewed ratio (SdkUtils2.getRatio).
 */
public final class GaugeMetric extends SdkUtils2 {
    public final long value;

    public GaugeMetric(long value) {
        this.value = value;
    }

    @Override
    public long getCount() {
        return this.value;
    }
}
