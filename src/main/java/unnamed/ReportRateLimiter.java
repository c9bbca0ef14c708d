/*
 * Sends crash reports through a JsSandboxCallback transport and tracks a load figure based on a
 * bounded queue that feeds a single-thread executor. The constructor turns the RateConfig into a
 * capacity, a rate and an interval in milliseconds, and the queue holds the capacity truncated to
 * an int. getLoad moves the load toward 100 while the queue is full and toward 0 otherwise.
 * enqueueReport wraps each report in a HIGHEST-priority event and notes whether the send happens
 * within two seconds of construction.
 */
package unnamed;

import android.os.SystemClock;
import com.google.android.datatransport.Priority;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportRateLimiter {
    public final double replenishRate;
    public final ArrayBlockingQueue<Runnable> queue;
    public final ThreadPoolExecutor executor;
    public final JsSandboxCallback transport;
    public final DispatchHolder deliveryCallback;
    public final double maxCapacity;
    public final long replenishIntervalMs;
    public final long createdAtMs;
    public final int queueCapacity;
    public int load;
    public long lastUpdateMs;

    public ReportRateLimiter(
            JsSandboxCallback jsSandboxCallback,
            RateConfig rateConfig,
            DispatchHolder dispatchHolder
    ) {
        long millisPerSecond = 1000;
        double capacity = rateConfig.capacity;
        double rate = rateConfig.rate;
        // The interval is scaled from seconds to milliseconds; for example, 60 gives 60000.
        long intervalMs = rateConfig.intervalSeconds * millisPerSecond;
        this.maxCapacity = capacity;
        this.replenishRate = rate;
        this.replenishIntervalMs = intervalMs;
        this.transport = jsSandboxCallback;
        this.deliveryCallback = dispatchHolder;
        this.createdAtMs = SystemClock.elapsedRealtime();
        // The cast truncates the capacity: 10.9 gives a queue of 10.
        this.queueCapacity = (int) this.maxCapacity;
        this.queue = new ArrayBlockingQueue<>(this.queueCapacity);
        // With one thread and this bounded queue, at most one task runs and up to queueCapacity
        // tasks wait; any further task is rejected by the executor's default policy.
        this.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, this.queue);
        this.load = 0;
        this.lastUpdateMs = 0;
    }

    // Load rises while the queue is full and decays otherwise, one step per elapsed interval.
    public final int getLoad() {
        // A zero timestamp means getLoad has never run, so the first call starts the clock and
        // sees no elapsed intervals.
        if (this.lastUpdateMs == 0) {
            this.lastUpdateMs = System.currentTimeMillis();
        }
        long now = System.currentTimeMillis();
        // This counts whole intervals since the last change of load; for example, 130000 ms
        // elapsed with a 60000 ms interval gives 2.
        int i = (int) ((now - this.lastUpdateMs) / this.replenishIntervalMs);
        int qsize = this.queue.size();
        int before = this.load;
        int after;
        if (qsize == this.queueCapacity) {
            // For example, with a full queue and 2 intervals, a load of 99 is capped at 100; with
            // room in the queue, a load of 1 falls to 0.
            after = Math.min(100, before + i);
        } else {
            after = Math.max(0, before - i);
        }
        // The timestamp moves only when the load changes, so partial intervals keep adding up
        // until a whole step is taken.
        if (this.load != after) {
            this.load = after;
            this.lastUpdateMs = System.currentTimeMillis();
        }
        return after;
    }

    public final void enqueueReport(
            PendingReport report,
            com.google.android.gms.tasks.TaskCompletionSource callback
    ) {
        String msg = "Sending report through Google DataTransport: " + report.id;
        // Level 3 is Log.DEBUG, so the message is always built but only written when debug logging
        // is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }
        long elapsed = SystemClock.elapsedRealtime() - this.createdAtMs;
        // True when the send starts within 2000 ms of this limiter's creation, measured on the
        // elapsed-realtime clock; the callback receives this value together with the
        // TaskCompletionSource and the report.
        var tlc = elapsed < 2000;
        JsSandboxCallback transport = this.transport;
        SessionReport sessionReport = report.report;
        PayloadEvent event = new PayloadEvent(sessionReport, Priority.HIGHEST, null);
        ReportSendCallback sendCallback = new ReportSendCallback(this, callback, tlc, report);
        transport.send(event, sendCallback);
    }
}
