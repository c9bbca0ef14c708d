/*
 * Samples used heap on a single-thread scheduler and builds MemoryMetrics records. startCollecting
 * remembers the interval and schedules a TaskRunner3 at a fixed rate with no initial delay.
 * buildSnapshot turns a TraceTimer's time and the current used heap into one record.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MemoryMetricsCollector {
    public static final Logger2 LOG;
    public ScheduledFuture collectorTask;
    public long lastIntervalMs;
    public final Runtime runtime;
    public final ScheduledExecutorService scheduler;
    public final ConcurrentLinkedQueue samples;

    static {
        LOG = Logger2.getInstance();
    }

    public MemoryMetricsCollector() {
        super();
        this.collectorTask = null;
        // -1 marks that collecting has not yet been started.
        this.lastIntervalMs = -1L;
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        this.samples = new ConcurrentLinkedQueue<>();
        this.runtime = Runtime.getRuntime();
    }

    public final synchronized void startCollecting(long intervalMs, TraceTimer timer) {
        this.lastIntervalMs = intervalMs;
        try {
            this.collectorTask = this.scheduler.scheduleAtFixedRate(new TaskRunner3(8, this, timer), 0L, intervalMs, TimeUnit.MILLISECONDS);
        }
        catch(RejectedExecutionException exception) {
            // On rejection the failure is only logged, and collectorTask keeps its earlier value.
            MemoryMetricsCollector.LOG.warn("FirebasePerformance", "Unable to start collecting Memory Metrics: " + exception.getMessage());
        }
    }

    public final MemoryMetrics buildSnapshot(TraceTimer timer) {
        // Without a timer there is no timestamp, so no record is built.
        if(timer == null) {
            return null;
        }

        long startTime = timer.startTime;
        // The timestamp is the timer's start time plus the time elapsed since then.
        long timestamp = timer.elapsed() + startTime;
        MemoryMetricsBuilder builder = MemoryMetrics.newBuilder();
        builder.copyOnWrite();
        builder.instance.setTimestamp(timestamp);
        Runtime runtime = this.runtime;
        // Used heap is total minus free memory of the runtime.
        long usedBytes = runtime.totalMemory() - runtime.freeMemory();
        // The byte count is scaled by SystemInfo.unitSize(5), divided by 1024 and clamped to fit
        // an int.
        int usedKb = MathUtil.clampToInt(SystemInfo.unitSize(5) * usedBytes / 1024L);
        builder.copyOnWrite();
        builder.instance.setUsedMemoryKb(usedKb);
        return builder.build();
    }
}
