// Stand-in for Firebase Performance Monitoring's AndroidMemoryReading message (com.google.firebase.perf.v1, firebase-perf,
// not served) under the name the unnamed R8 copy MemoryMetricsCollector uses; plain Java, members the tree calls only.
package unnamed;

/**
 * One heap sample of the performance sampler (MemoryMetricsCollector.buildSnapshot, kept in its samples
 * queue): when it was taken (the trace timer's absolute time) and the app's used Java heap in kilobytes.
 * Built through newBuilder(); a built sample is not changed again (the builder copies before writing).
 */
public final class MemoryMetrics {
    public long timestamp;
    public int usedMemoryKb;

    public static MemoryMetricsBuilder newBuilder() {
        return new MemoryMetricsBuilder(new MemoryMetrics());
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setUsedMemoryKb(int usedMemoryKb) {
        this.usedMemoryKb = usedMemoryKb;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getUsedMemoryKb() {
        return this.usedMemoryKb;
    }
}
