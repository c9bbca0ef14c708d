package unnamed;

/**
 * One row of the metric_contexts table (id, eventCount, segmentCount, referrer): written by
 * MetricContextInsertAdapter, deleted by id (MetricContextDelete), read back in id order by
 * DispatchFunction2 kind 7. An id of 0 lets the database assign one (the insert stores it as NULL).
 */
public final class MetricContext {
    public final long id;
    public final String referrer;
    public final int eventCount;
    public final int segmentCount;

    public MetricContext(long id, String referrer, int eventCount, int segmentCount) {
        this.id = id;
        this.referrer = referrer;
        this.eventCount = eventCount;
        this.segmentCount = segmentCount;
    }
}
